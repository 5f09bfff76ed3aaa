/*
 * Record wrapping a single OperationQueue.
 */
package connection;

public record QueueAdapter(OperationQueue queue) {}
