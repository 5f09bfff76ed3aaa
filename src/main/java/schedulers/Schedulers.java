/*
 * DEFAULT runs tasks on a cached thread pool; BACKGROUND runs them one at a time, in submission
 * order, on a single thread.
 */
package schedulers;

import java.util.concurrent.Executors;

import scheduling.Scheduler;

public final class Schedulers {
    public static final Scheduler DEFAULT = Executors.newCachedThreadPool()::execute;
    public static final Scheduler BACKGROUND = Executors.newSingleThreadExecutor()::execute;

    private Schedulers() {}
}
