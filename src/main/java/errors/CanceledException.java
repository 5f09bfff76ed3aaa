/*
 * Checked exception carrying only a message.
 */
package errors;

public final class CanceledException extends Exception {
    public CanceledException(String message) {
        super(message);
    }
}
