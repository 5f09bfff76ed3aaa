/*
 * Atomic helpers that keep at most one subscription in a slot.
 */
package disposal;

import disposables.Subscription;
import observers.SubscriptionSlot;

public final class SubscriptionHelper {
    public static void attach(SubscriptionSlot slot, Subscription subscription) {
        // A filled slot keeps its subscription and the new one is disposed.
        if (!slot.compareAndSet(null, subscription)) {
            subscription.dispose();
        }
    }

    public static void replace(SubscriptionSlot slot, Subscription subscription) {
        // Swaps first, then disposes the previous one; an empty slot disposes nothing.
        Subscription old = slot.getAndSet(subscription);
        if (old != null) {
            old.dispose();
        }
    }
}
