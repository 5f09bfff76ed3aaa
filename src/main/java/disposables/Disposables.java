/*
 * attach hands the observer to the emitter as its subscription, so ResultObserver is a
 * Subscription.
 */
package disposables;

import observers.Emitter;
import results.ResultObserver;

public final class Disposables {
    public static void attach(Emitter emitter, ResultObserver observer) {
        emitter.setSubscription(observer);
    }
}
