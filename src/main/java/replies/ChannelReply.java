/*
 * Subclasses supply success; send passes its argument on to it unchanged, including null.
 */
package replies;

import channels.ChannelResult;

/** The reply to a channel call; send answers it with a success. */
public abstract class ChannelReply implements ChannelResult {
    public void send(Object result) {
        success(result);
    }
}
