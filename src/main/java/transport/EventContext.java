/*
 * backendName must equal transport_contexts.backend_name for EventStore.findContextId to find the
 * row.
 */
package transport;

/** The transport that events are stored for, found by its backend name. */
public final class EventContext {
    public final String backendName;

    public EventContext(String backendName) {
        this.backendName = backendName;
    }
}
