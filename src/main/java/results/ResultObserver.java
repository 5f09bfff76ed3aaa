/*
 * Keeps the upstream subscription, passes only errors on to the Emitter, and lets the caller
 * cancel upstream through dispose.
 */
package results;

import disposables.Subscription;
import observers.Emitter;
import reactive.Subscriber;

public final class ResultObserver implements Subscriber, Subscription {
    private final Emitter emitter;
    private Subscription upstream;

    public ResultObserver(Emitter emitter, int kind) {
        this.emitter = emitter;
    }

    public void onSubscribe(Subscription subscription) {
        upstream = subscription;
    }

    /**
     * Items are ignored; only an error reaches the emitter.
     */
    public void onNext(Object item) {}

    public void onError(Throwable error) {
        emitter.signalError(error);
    }

    /**
     * Must follow onSubscribe: before that upstream is null and this throws a
     * NullPointerException.
     */
    public void dispose() {
        upstream.dispose();
    }
}
