/*
 * Flattens an ArraySource: each emitted source goes through the identity mapper and its items
 * reach the subscriber.
 */
package flows;

import observers.IdentityFunction;
import reactive.Flow;
import reactive.ForwardingSubscriber;

public record FlatMapFlow(ArraySource source, IdentityFunction mapper, int bufferSize) implements Flow {
    public void subscribe(SubscriberAdapter subscriber) {
        source.subscribe(ForwardingSubscriber.merging(subscriber, mapper));
    }
}
