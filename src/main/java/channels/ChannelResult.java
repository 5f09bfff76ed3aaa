/*
 * Single-method callback; success takes the answer, which may be any object.
 */
package channels;

/** Answers a channel call. */
public interface ChannelResult {
    void success(Object result);
}
