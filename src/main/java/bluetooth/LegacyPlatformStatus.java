/*
 * Implements PlatformStatus and declares no members of its own.
 */
package bluetooth;

public final class LegacyPlatformStatus implements PlatformStatus {
}
