/*
 * Holds a delay amount, its TimeUnit and a Scheduler, stored as given without checks.
 */
package timeout;

import java.util.concurrent.TimeUnit;

import scheduling.Scheduler;

public final class Timeout {
    public final long time;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public Timeout(long time, TimeUnit unit, Scheduler scheduler) {
        this.time = time;
        this.unit = unit;
        this.scheduler = scheduler;
    }
}
