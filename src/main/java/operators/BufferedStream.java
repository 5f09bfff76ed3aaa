/*
 * Holds a source stream and offers flatMap over it.
 */
package operators;

import connection.Mapping;
import connection.Operation;
import reactive.ForwardingSubscriber;
import reactive.Stream;
import reactive.StreamSource;

/** Passes the items on as they come (as do TransformedStream and SourceOp). */
public record BufferedStream(Stream source, Operation onOverflow, int bufferSize, int kind) {
    public StreamSource flatMap(Mapping mapping, int maxConcurrency) {
        // Nothing subscribes until the returned StreamSource does; then each item goes through the
        // mapping and that Stream's items are merged downstream.
        return subscriber -> source.subscribe(ForwardingSubscriber.merging(subscriber, mapping));
    }
}
