/*
 * Stream that applies a Mapping to each item before it reaches the subscriber.
 */
package operators;

import connection.Mapping;
import reactive.ForwardingSubscriber;
import reactive.Stream;
import reactive.StreamSource;
import reactive.Subscriber;

public record MappedStream(Stream source, Mapping mapping, int kind) implements StreamSource {
    public void subscribe(Subscriber subscriber) {
        source.subscribe(new ForwardingSubscriber(subscriber) {
            public void onNext(Object item) {
                // onSubscribe and onError pass through untouched; an exception from the mapping
                // propagates out of onNext to the source.
                downstream.onNext(mapping.apply(item));
            }
        });
    }
}
