/*
 * Sends errors that have no other handler to Logger at level 6.
 */
package util;

import logging.Logger;

public final class ErrorReporter {
    public static void report(Throwable error) {
        Logger.log(6, error, "Undeliverable error");
    }
}
