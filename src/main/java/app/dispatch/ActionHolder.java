/*
 * Record of a kind and a target; the one-argument constructor supplies a new TaskImpl.
 */
package app.dispatch;

import tasks.TaskImpl;

public record ActionHolder(int kind, Object target) {
    public ActionHolder(int kind) {
        this(kind, new TaskImpl());
    }
}
