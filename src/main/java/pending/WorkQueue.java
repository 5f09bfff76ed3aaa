/*
 * Concurrent queue of pending Runnables; hasWork is only a snapshot while other threads add or
 * drain.
 */
package pending;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class WorkQueue {
    public final Queue<Runnable> work = new ConcurrentLinkedQueue<>();

    public boolean hasWork() {
        return !work.isEmpty();
    }
}
