/*
 * Immutable pair of two untyped components, primary and secondary.
 */
package ble;

public record DeviceModule(Object primary, Object secondary) {}
