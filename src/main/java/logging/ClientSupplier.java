/*
 * Supplies an untyped object through get.
 */
package logging;

public interface ClientSupplier {
    Object get();
}
