/*
 * Wraps each task in a deque and hands the head to the inner executor only after the previous one
 * finishes; active is non-null while a task is in flight. With a direct executor such as
 * Runnable::run, the whole queue runs on the caller's thread.
 */
package threads;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs its tasks one at a time, in order, on the executor it wraps. */
public final class SerialExecutor implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable task) {
        // The wrapper's finally starts the next task even if this one throws; without it a failure
        // would stall the queue.
        tasks.add(() -> {
            try {
                task.run();
            } finally {
                next();
            }
        });
        // Only a task arriving while nothing is in flight is dispatched here; later ones wait for
        // the running task's finally.
        if (active == null) {
            next();
        }
    }

    /**
     * Synchronized like execute, so active and the queue change together; an empty queue sets
     * active to null and the next execute restarts dispatch.
     */
    private synchronized void next() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
