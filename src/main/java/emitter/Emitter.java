/*
 * Receives an error signal through signalError.
 */
package emitter;

public interface Emitter {
    void signalError(Throwable error);
}
