/*
 * Marker interface with no methods; LegacyPlatformStatus implements it.
 */
package bluetooth;

public interface PlatformStatus {
}
