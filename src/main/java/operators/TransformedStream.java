/*
 * Subscribes the subscriber straight to the source, so items arrive exactly as the source emits
 * them.
 */
package operators;

import mappers.Mapper;
import reactive.Stream;
import reactive.Subscriber;

public record TransformedStream(Stream source, Mapper mapper, int kind) implements Stream {
    public void subscribe(Subscriber subscriber) {
        source.subscribe(subscriber);
    }
}
