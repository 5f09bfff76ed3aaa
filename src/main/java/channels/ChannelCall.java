package channels;

/** A call that arrives on a channel. */
public class ChannelCall {
}
