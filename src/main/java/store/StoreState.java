/*
 * Wraps the store's current data; record equality lets tests compare states by value.
 */
package store;

public record StoreState(Object data) {}
