/*
 * Two callbacks: onListen with arguments and an EventSink, onCancel with arguments.
 */
package messaging;

public interface StreamHandler {
    void onListen(Object arguments, EventSink sink);

    void onCancel(Object arguments);
}
