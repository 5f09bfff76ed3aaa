/*
 * Reads metadata rows from a cursor into the caller's map, grouped by event id.
 */
package metadata;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import storage.EventListener;
import storage.Metadata;

public final class MetadataLoader implements EventListener {
    private final Map<Long, Set<Metadata>> byEvent;

    public MetadataLoader(Map<Long, Set<Metadata>> byEvent) {
        this.byEvent = byEvent;
    }

    @Override
    public Object apply(Object value) {
        Cursor c = (Cursor) value;
        // Consumes every remaining row: column 0 is the event id, 1 and 2 name and value; an id's
        // first row creates its set.
        while (c.moveToNext()) {
            byEvent.computeIfAbsent(c.getLong(0), id -> new HashSet<>()).add(new Metadata(c.getString(1), c.getString(2)));
        }
        return null;
    }
}
