/*
 * Holds the EventStore it was given in a final field.
 */
package app.dispatch;

import storage.EventStore;

public final class EventSource {
    public final EventStore store;

    public EventSource(EventStore store) {
        this.store = store;
    }
}
