/*
 * Pairs an OperationSource with an integer kind.
 */
package connection;

public record OperationQueue(OperationSource source, int kind) {}
