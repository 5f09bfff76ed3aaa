/*
 * Supplies an untyped object each time get is called.
 */
package events;

public interface OperationQueueProvider {
    Object get();
}
