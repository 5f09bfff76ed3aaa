/*
 * Immutable holder of one name string set at construction.
 */
package encoding;

/** Names how an event's payload is encoded. */
public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
