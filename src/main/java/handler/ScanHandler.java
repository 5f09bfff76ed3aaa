/*
 * Holds a concurrent deque of Timeout values, usable across threads.
 */
package handler;

import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;

import timeout.Timeout;

public final class ScanHandler {
    public final Deque<Timeout> timeoutRelay = new ConcurrentLinkedDeque<>();
}
