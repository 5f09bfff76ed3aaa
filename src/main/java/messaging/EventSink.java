/*
 * Receives one event per success call.
 */
package messaging;

public interface EventSink {
    void success(Object event);
}
