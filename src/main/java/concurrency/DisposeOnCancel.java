/*
 * Record wrapping the single handle given to invokeOnCancellation.
 */
package concurrency;

public record DisposeOnCancel(Object handle) {}
