/*
 * Receives the error when an operation fails.
 */
package futures;

public interface Callback {
    void onFailure(Throwable error);
}
