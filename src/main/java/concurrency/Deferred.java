/*
 * CompletableFuture whose state can be polled and whose completion resumes handlers.
 */
package concurrency;

import java.util.concurrent.CompletableFuture;

public final class Deferred extends CompletableFuture<Object> {
    public Deferred(boolean active) {}

    public void initParentJob(Object parent) {}

    public Object getState() {
        // Does not block: before completion it returns a fresh Incomplete.
        return getNow(new Incomplete());
    }

    public int startInternal(Object state) {
        return 0;
    }

    public Object invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, ResumeAwaitOnCompletion handler) {
        // thenAccept runs the handler at once if already complete, otherwise when complete is
        // called.
        return thenAccept(handler::invoke);
    }
}
