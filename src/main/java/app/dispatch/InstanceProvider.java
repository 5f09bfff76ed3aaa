/*
 * Supplies an untyped object each time get is called.
 */
package app.dispatch;

public interface InstanceProvider {
    Object get();
}
