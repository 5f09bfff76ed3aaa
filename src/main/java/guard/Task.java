/*
 * Provider that also exposes queryEvents, returning an object.
 */
package guard;

import app.dispatch.Provider;

public interface Task extends Provider {
    Object queryEvents();
}
