/*
 * Static wrappers over android.util.Log that use TAG for every entry.
 */
package logging;

import android.util.Log;

/** Writes the library's messages to the platform log under one tag. */
public final class Logger {
    public static final String TAG = "Bluetooth";

    private Logger() {}

    public static void log(String message) {
        Log.d(TAG, message);
    }

    /**
     * priority is a Log level such as Log.ERROR; message and stack trace form one entry split by a
     * newline.
     */
    public static void log(int priority, Throwable error, String message) {
        Log.println(priority, TAG, message + '\n' + Log.getStackTraceString(error));
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
