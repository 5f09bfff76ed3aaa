/*
 * Ties a stored event to its database row id and to the EventContext it was read under;
 * EventReader builds these from cursor rows.
 */
package storage;

import transport.EventContext;

public final class PersistedEvent {
    public final long id;
    public final EventContext context;
    public final StoredEvent event;

    public PersistedEvent(long id, EventContext context, StoredEvent event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
