/*
 * Throws a NullPointerException with the given message when value is null; otherwise it does
 * nothing.
 */
package validation;

public final class NullChecks {
    public static void requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
