/*
 * One event's fields plus a mutable metadata map, acting as its own EventBuilder: addMetadata
 * changes this object, and build and get hand back the same instance. All other fields are final,
 * so metadata is the only thing a builder can change.
 */
package storage;

import java.util.HashMap;
import java.util.Map;

import builder.EventBuilder;
import encoding.Encoding;

/** An events row and its metadata; it is its own builder (toBuilder() copies it). */
public final class StoredEvent implements EventBuilder {
    public final String transportName;
    public final long timestampMs;
    public final long uptimeMs;
    public final Encoding encoding;
    public final byte[] payload;
    public final Integer code;
    public final boolean inline;
    /**
     * Starts empty for every new instance; EventReader's constructor call adds no metadata.
     */
    public final Map<String, String> metadata = new HashMap<>();

    public StoredEvent(String transportName, long timestampMs, long uptimeMs, Encoding encoding, byte[] payload,
            Integer code, boolean inline) {
        this.transportName = transportName;
        this.timestampMs = timestampMs;
        this.uptimeMs = uptimeMs;
        this.encoding = encoding;
        this.payload = payload;
        this.code = code;
        this.inline = inline;
    }

    public EventBuilder toBuilder() {
        // Encoding and the payload array are shared with the original, and only the metadata map
        // is a fresh copy: metadata added to the copy leaves the original unchanged, but writing
        // into the payload bytes affects both.
        StoredEvent copy = new StoredEvent(transportName, timestampMs, uptimeMs, encoding, payload, code, inline);
        copy.metadata.putAll(metadata);
        return copy;
    }

    @Override
    public void addMetadata(String name, String value) {
        // A repeated name replaces the earlier value.
        metadata.put(name, value);
    }

    @Override
    public StoredEvent build() {
        return this;
    }

    @Override
    public Object get() {
        return this;
    }
}
