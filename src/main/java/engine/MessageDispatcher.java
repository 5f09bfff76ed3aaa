/*
 * Routes byte messages to handlers registered per channel name, optionally moving handling onto
 * Schedulers.BACKGROUND.
 */
package engine;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import config.ConfigOptions;
import messaging.BinaryReply;
import messaging.MessageHandler;
import messaging.TaskQueueOptions;
import schedulers.Schedulers;

public final class MessageDispatcher {
    private final Map<String, MessageHandler> handlers = new ConcurrentHashMap<>();

    public ConfigOptions makeBackgroundTaskQueue(TaskQueueOptions options) {
        // Each call returns a new ConfigOptions; setMessageHandler only checks whether a queue is
        // non-null.
        return new ConfigOptions(1);
    }

    public void setMessageHandler(String channel, MessageHandler handler, ConfigOptions taskQueue) {
        // A later registration replaces the earlier one for that channel; with no queue the
        // handler runs on the sender's thread.
        handlers.put(channel, taskQueue == null ? handler
                : (message, reply) -> Schedulers.BACKGROUND.execute(() -> handler.onMessage(message, reply)));
    }

    public void send(String channel, ByteBuffer message, BinaryReply reply) {
        MessageHandler handler = handlers.get(channel);
        if (handler != null) {
            handler.onMessage(message, reply);
        } else if (reply != null) {
            reply.reply(null);
        }
    }
}
