/*
 * Callbacks a Stream drives: the subscription handle, each item, and an error.
 */
package reactive;

import disposables.Subscription;

public interface Subscriber {
    void onSubscribe(Subscription subscription);

    void onNext(Object item);

    void onError(Throwable error);
}
