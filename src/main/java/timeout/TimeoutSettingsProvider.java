/*
 * Supplies a value through get, typed only as Object.
 */
package timeout;

public interface TimeoutSettingsProvider {
    Object get();
}
