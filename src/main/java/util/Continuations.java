/*
 * intercepted returns the given frame itself; no interception takes place.
 */
package util;

import coroutines.ContinuationFrame;

public final class Continuations {
    public static Object intercepted(ContinuationFrame frame) {
        return frame;
    }
}
