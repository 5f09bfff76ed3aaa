/*
 * Holds one untyped target, fixed at construction.
 */
package observers;

public final class ConsumerHolder {
    public final Object target;

    public ConsumerHolder(Object target) {
        this.target = target;
    }
}
