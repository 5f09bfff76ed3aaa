/*
 * Empty marker interface; it declares no methods.
 */
package timeout;

public interface TimeoutPolicy {
}
