/*
 * Collects name/value metadata, then build produces a StoredEvent.
 */
package builder;

import storage.StoredEvent;

public interface EventBuilder {
    void addMetadata(String name, String value);

    StoredEvent build();

    Object get();
}
