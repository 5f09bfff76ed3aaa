/*
 * Record holding one untyped context value.
 */
package coroutines;

public record ContinuationFrame(Object context) {}
