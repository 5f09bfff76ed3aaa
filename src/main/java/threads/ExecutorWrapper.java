/*
 * Adds only an int kind tag; execute forwards straight to the ExecutorService, so rejection after
 * shutdown and threading follow that service.
 */
package threads;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/** Runs the tasks given to it on the executor it wraps. */
public final class ExecutorWrapper implements Executor {
    public final int kind;
    public final ExecutorService executor;

    public ExecutorWrapper(int kind, ExecutorService executor) {
        this.kind = kind;
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
