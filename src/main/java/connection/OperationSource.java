/*
 * Stateless final class; each Mapper creates and returns one instance.
 */
package connection;

public final class OperationSource {}
