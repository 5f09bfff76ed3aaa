/*
 * Emits each array element as an item, synchronously and in order, after a no-op subscription; an
 * empty array emits nothing.
 */
package flows;

import reactive.Source;
import reactive.Subscriber;

public record ArraySource(int kind, Source[] sources) implements Source {
    public void subscribe(Subscriber subscriber) {
        subscriber.onSubscribe(() -> {});
        for (Source source : sources) {
            subscriber.onNext(source);
        }
    }
}
