/*
 * Supplies a target SDK level, boxed as an Integer.
 */
package sdk;

public interface TargetSdkProvider {
    Integer get();
}
