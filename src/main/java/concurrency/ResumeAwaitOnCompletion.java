/*
 * Completion handler whose invoke completes the continuation with the finished state.
 */
package concurrency;

public record ResumeAwaitOnCompletion(int kind, CancellableContinuation continuation) {
    public void invoke(Object state) {
        continuation.complete(state);
    }
}
