/*
 * Bundles what a connection needs: a scheduler, a timer source, the GATT callback and an events
 * holder whose error stream can be viewed as a Source.
 */
package connection;

import java.util.concurrent.TimeUnit;

import reactive.Publisher;
import reactive.Source;
import reactive.Stream;

public record ConnectionContext(Publisher scheduler, TimeSource timeSource, GattCallback gattCallback,
        GattEvents gattEvents) {
    public interface TimeSource {
        Stream timer(long delay, TimeUnit unit, Publisher scheduler);
    }

    public interface ErrorStream {
        Source asSource();
    }

    public record GattEvents(ErrorStream errors) {}
}
