/*
 * Stands for an unfinished Deferred; getState returns a fresh one each time.
 */
package concurrency;

public final class Incomplete {}
