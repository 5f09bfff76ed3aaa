/*
 * Queue-like contract: offer, poll, isEmpty and clear over untyped values.
 */
package fusion;

public interface Cancellable {
    boolean offer(Object value);

    Object poll();

    boolean isEmpty();

    void clear();
}
