/*
 * Empty configuration object; the factory test builds a BluetoothComponentFactory from one.
 */
package setup;

public final class Configuration {
}
