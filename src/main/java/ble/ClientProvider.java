/*
 * Supplies an untyped object through get.
 */
package ble;

public interface ClientProvider {
    Object get();
}
