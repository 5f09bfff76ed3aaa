/*
 * Final class with no declared fields or methods.
 */
package factories;

public final class DefaultFactory {
}
