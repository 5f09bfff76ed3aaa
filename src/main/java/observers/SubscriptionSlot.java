/*
 * Atomic reference to one Subscription, updated by SubscriptionHelper.
 */
package observers;

import java.util.concurrent.atomic.AtomicReference;

import disposables.Subscription;

public final class SubscriptionSlot extends AtomicReference<Subscription> {
}
