/*
 * run works with a provider and emitter; wrapDeadObject converts a DeadObjectException into
 * another Throwable.
 */
package operation;

import android.os.DeadObjectException;

import app.dispatch.Provider;
import emitter.Emitter;

public interface QueueOperation {
    void run(Provider provider, Emitter emitter) throws DeadObjectException;

    Throwable wrapDeadObject(DeadObjectException error);
}
