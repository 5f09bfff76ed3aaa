/*
 * execute receives the Emitter it may signal errors on.
 */
package listener;

import emitter.Emitter;

public interface Listener {
    void execute(Emitter emitter);
}
