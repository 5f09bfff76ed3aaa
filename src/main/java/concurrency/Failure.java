/*
 * Wraps a Throwable; getResult rethrows its cause when completed with one.
 */
package concurrency;

public record Failure(Throwable cause) {}
