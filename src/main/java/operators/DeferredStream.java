/*
 * Calls deferral.get() anew for every subscriber and emits that single value after a no-op
 * subscription.
 */
package operators;

import reactive.Stream;
import reactive.Subscriber;
import sources.Deferral;

public record DeferredStream(Deferral deferral, int kind) implements Stream {
    public void subscribe(Subscriber subscriber) {
        subscriber.onSubscribe(() -> {});
        subscriber.onNext(deferral.get());
    }
}
