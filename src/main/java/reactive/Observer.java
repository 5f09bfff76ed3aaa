/*
 * Subscriber subtype adding no methods.
 */
package reactive;

public interface Observer extends Subscriber {
}
