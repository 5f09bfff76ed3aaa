/*
 * Handles one ChannelCall and answers through the supplied ChannelResult.
 */
package channels;

public interface ChannelCallHandler {
    void onMethodCall(ChannelCall call, ChannelResult result);
}
