/*
 * Emitter that also accepts the Subscription it should hold.
 */
package observers;

import disposables.Subscription;

public interface Emitter extends emitter.Emitter {
    void setSubscription(Subscription subscription);
}
