/*
 * Base subscriber that forwards every signal to a downstream one; subclasses override single
 * signals, as merging does to flatten streams.
 */
package reactive;

import java.util.function.Function;

import disposables.Subscription;

public class ForwardingSubscriber implements Subscriber {
    protected final Subscriber downstream;

    public ForwardingSubscriber(Subscriber downstream) {
        this.downstream = downstream;
    }

    public static Subscriber merging(Subscriber downstream, Function<Object, Object> mapper) {
        return new ForwardingSubscriber(downstream) {
            public void onNext(Object item) {
                ((Stream) mapper.apply(item)).subscribe(new ForwardingSubscriber(downstream) {
                    public void onSubscribe(Subscription subscription) {}
                });
            }
        };
    }

    public void onSubscribe(Subscription subscription) {
        downstream.onSubscribe(subscription);
    }

    public void onNext(Object item) {
        downstream.onNext(item);
    }

    public void onError(Throwable error) {
        downstream.onError(error);
    }
}
