package scheduling;

import java.util.concurrent.Executor;

/** Runs work on its own thread or threads. */
public interface Scheduler extends Executor {
}
