/*
 * A CompletableFuture with two ways to complete it: trySetResult reports whether it was first,
 * setResult throws if anything completed the task before, normally or exceptionally.
 */
package tasks;

import java.util.concurrent.CompletableFuture;

public final class TaskImpl extends CompletableFuture<Object> {
    public boolean trySetResult(Object value) {
        return complete(value);
    }

    public void setResult(Object value) {
        if (!complete(value)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
