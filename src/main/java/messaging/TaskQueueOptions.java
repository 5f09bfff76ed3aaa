/*
 * Empty options class passed to makeBackgroundTaskQueue.
 */
package messaging;

public final class TaskQueueOptions {}
