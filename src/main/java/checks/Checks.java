/*
 * Argument guards that throw at once on bad input.
 */
package checks;

public final class Checks {
    public static void verifyPositive(String name, int value) {
        // Zero fails as well as negatives: verifyPositive("size", 0) throws "size > 0 required".
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required");
        }
    }

    public static void requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
