/*
 * Supplies an untyped object each time get is called.
 */
package di;

public interface BondProvider {
    Object get();
}
