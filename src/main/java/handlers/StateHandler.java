/*
 * Receives boolean state and power changes through two callbacks.
 */
package handlers;

public interface StateHandler {
    void onStateChanged(boolean state);

    void onPowerChanged(boolean state);
}
