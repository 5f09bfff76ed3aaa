/*
 * Removes a PendingTask from whatever holds this registration.
 */
package tasks;

public interface Registration {
    void unregister(PendingTask task);
}
