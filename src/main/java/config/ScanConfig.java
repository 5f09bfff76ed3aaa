/*
 * Marker interface with no methods, held by PolicyHandler.
 */
package config;

public interface ScanConfig {
}
