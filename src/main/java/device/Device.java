/*
 * Marker interface with no methods, referenced by DeviceOperation.
 */
package device;

public interface Device {
}
