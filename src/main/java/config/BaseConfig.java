/*
 * Marker interface with no methods, held by SettingsHandler.
 */
package config;

public interface BaseConfig {
}
