/*
 * startWith gives a stream emitting just the given value, once per subscriber, after a no-op
 * subscription.
 */
package operators;

public final class EmptyStream {
    public static final EmptyStream INSTANCE = new EmptyStream();

    public BaseStream startWith(Object value) {
        return subscriber -> {
            subscriber.onSubscribe(() -> {});
            subscriber.onNext(value);
        };
    }
}
