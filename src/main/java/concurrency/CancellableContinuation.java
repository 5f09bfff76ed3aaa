/*
 * A CompletableFuture completed with a state value or with a Failure.
 */
package concurrency;

import java.util.concurrent.CompletableFuture;

/** Completed with the awaited state; getResult blocks until then. Nothing cancels it here. */
public class CancellableContinuation extends CompletableFuture<Object> {
    public void initCancellability() {}

    public void invokeOnCancellation(DisposeOnCancel handler) {}

    public Object getResult() throws Throwable {
        Object value = join();
        if (value instanceof Failure) {
            // A Failure is unwrapped and its cause thrown; any other value, null included, is
            // returned as is.
            throw ((Failure) value).cause();
        }
        return value;
    }
}
