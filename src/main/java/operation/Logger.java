/*
 * Logs a throwable at Log.ERROR through logging.Logger.
 */
package operation;

import android.util.Log;

public final class Logger {
    public static void error(Throwable error, String message) {
        logging.Logger.log(Log.ERROR, error, message);
    }
}
