/*
 * When run, hands the map to the EventSinkWrapper that the TaskHolder holds at that moment.
 */
package runnables;

import java.util.Map;

import app.dispatch.TaskHolder;
import messaging.EventSinkWrapper;

public record MainRunnable(int kind, TaskHolder holder, Map map) implements Runnable {
    public void run() {
        // The sink is read at run time, so if it is cleared before the task runs, the map is
        // dropped and nothing is called.
        EventSinkWrapper sink = (EventSinkWrapper) holder.getField();
        if (sink != null) {
            sink.success(map);
        }
    }
}
