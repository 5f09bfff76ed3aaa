/*
 * A plain Binder; the sign-in test expects one as the first strong binder in the call.
 */
package signin;

import android.os.Binder;

import tasks.TaskSource;

public final class ResultCallback extends Binder {
    public ResultCallback(TaskSource source, int kind) {}
}
