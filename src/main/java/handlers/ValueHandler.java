/*
 * Accepts one value per call, returning nothing.
 */
package handlers;

public interface ValueHandler {
    void accept(Object value);
}
