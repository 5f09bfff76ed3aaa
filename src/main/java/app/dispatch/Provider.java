/*
 * Supplies an untyped object through get; several interfaces extend it.
 */
package app.dispatch;

public interface Provider {
    Object get();
}
