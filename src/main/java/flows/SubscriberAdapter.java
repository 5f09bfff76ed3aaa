/*
 * Forwards every signal to a ResultObserver, which therefore must be a Subscriber.
 */
package flows;

import reactive.ForwardingSubscriber;
import results.ResultObserver;

public final class SubscriberAdapter extends ForwardingSubscriber {
    public SubscriberAdapter(ResultObserver observer) {
        super(observer);
    }
}
