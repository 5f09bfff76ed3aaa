/*
 * Single-method handle; SubscriptionHelper calls dispose on displaced or rejected ones.
 */
package disposables;

public interface Subscription {
    void dispose();
}
