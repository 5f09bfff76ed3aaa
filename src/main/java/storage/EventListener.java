/*
 * Store methods pass the database or the cursor here and return whatever apply returns.
 */
package storage;

/** Work on a value the store hands in: a database inside a transaction, or a cursor to read. */
public interface EventListener {
    Object apply(Object value);
}
