/*
 * Yields an untyped value through get.
 */
package lazy;

public interface LazyValue {
    Object get();
}
