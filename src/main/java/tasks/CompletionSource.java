/*
 * Lets a holder fail a pending completion with an exception.
 */
package tasks;

public interface CompletionSource {
    void fail(Exception error);
}
