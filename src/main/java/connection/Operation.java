/*
 * Record holding one integer kind; BufferedStream keeps one as onOverflow.
 */
package connection;

public record Operation(int kind) {}
