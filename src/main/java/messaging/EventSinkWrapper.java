/*
 * EventSink subtype adding no methods.
 */
package messaging;

public interface EventSinkWrapper extends EventSink {}
