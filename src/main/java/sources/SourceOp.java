/*
 * Subscribing passes the same subscriber straight on to the wrapped TransformedStream and adds no
 * work of its own.
 */
package sources;

import observers.Action;
import operators.TransformedStream;
import reactive.Source;
import reactive.Subscriber;

public record SourceOp(int kind, Action action, TransformedStream source) implements Source {
    public void subscribe(Subscriber subscriber) {
        source.subscribe(subscriber);
    }
}
