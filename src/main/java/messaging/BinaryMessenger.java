/*
 * Contract for channel messaging: send bytes with or without a reply callback, and register
 * handlers with or without a task queue from makeBackgroundTaskQueue.
 */
package messaging;

import java.nio.ByteBuffer;

import config.ConfigOptions;

public interface BinaryMessenger {
    ConfigOptions makeBackgroundTaskQueue();

    void send(String channel, ByteBuffer message);

    void send(String channel, ByteBuffer message, BinaryReply reply);

    void setMessageHandler(String channel, MessageHandler handler);

    void setMessageHandler(String channel, MessageHandler handler, ConfigOptions taskQueue);
}
