/*
 * Anything a Subscriber can attach to, to receive its items and errors.
 */
package reactive;

public interface Stream {
    void subscribe(Subscriber subscriber);
}
