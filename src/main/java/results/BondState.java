/*
 * Reports a bonded flag; Deferral.get returns it boxed as its result.
 */
package results;

public interface BondState {
    boolean isBonded();
}
