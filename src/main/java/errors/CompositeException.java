/*
 * The first error becomes getCause and supplies the message; the second appears in getSuppressed.
 */
package errors;

/** Two errors together: the first as the cause, the second suppressed. */
public final class CompositeException extends RuntimeException {
    public CompositeException(Throwable first, Throwable second) {
        super(first);
        addSuppressed(second);
    }
}
