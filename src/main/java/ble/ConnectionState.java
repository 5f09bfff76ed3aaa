/*
 * Connection states; only CONNECTING is declared.
 */
package ble;

public enum ConnectionState {
    CONNECTING
}
