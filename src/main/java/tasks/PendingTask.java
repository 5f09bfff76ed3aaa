/*
 * Empty marker type for tasks that Registration.unregister accepts.
 */
package tasks;

public interface PendingTask {
}
