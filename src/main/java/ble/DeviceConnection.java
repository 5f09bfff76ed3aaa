/*
 * Immutable pair of two untyped components, primary and secondary.
 */
package ble;

public record DeviceConnection(Object primary, Object secondary) {}
