/*
 * Appends one PersistedEvent per cursor row to the caller's list, tagging every row with the same
 * EventContext; the cursor is read forward from its current position to the end.
 */
package storage;

import android.database.Cursor;

import java.util.List;

import encoding.Encoding;
import transport.EventContext;

public final class EventReader implements EventListener {
    private final List<PersistedEvent> events;
    private final EventContext context;

    public EventReader(EventStore store, List<PersistedEvent> events, EventContext context, int kind) {
        this.events = events;
        this.context = context;
    }

    @Override
    public Object apply(Object value) {
        Cursor c = (Cursor) value;
        while (c.moveToNext()) {
            // Columns are read by position (0 id, 1 transport name, 2 and 3 the two times, 4
            // encoding, 5 payload, 6 code, 7 inline flag), so the query must select them in that
            // order; a null encoding becomes DEFAULT_ENCODING, a null code stays null, and any
            // nonzero column 7 counts as inline.
            events.add(new PersistedEvent(c.getLong(0), context, new StoredEvent(c.getString(1), c.getLong(2), c.getLong(3),
                    c.isNull(4) ? EventStore.DEFAULT_ENCODING : new Encoding(c.getString(4)), c.getBlob(5),
                    c.isNull(6) ? null : c.getInt(6), c.getInt(7) != 0)));
        }
        // Returns null; the rows end up in the list passed to the constructor.
        return null;
    }
}
