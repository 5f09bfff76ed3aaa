/*
 * A shared instance sits in INSTANCE; the class declares nothing else.
 */
package availability;

public final class AvailabilityChecker {
    public static final AvailabilityChecker INSTANCE = new AvailabilityChecker();
}
