/*
 * unboxState returns its argument unchanged, so states pass through as they are.
 */
package concurrency;

public final class States {
    public static Object unboxState(Object state) {
        return state;
    }
}
