/*
 * Owns one TaskImpl, created along with the source; callers complete it through task.
 */
package tasks;

public final class TaskSource {
    public final TaskImpl task = new TaskImpl();
}
