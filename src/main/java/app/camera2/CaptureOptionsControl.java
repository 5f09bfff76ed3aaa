/*
 * Keeps the capture request options most recently supplied as a completer and turns them into
 * capture settings. updateOptions swaps in the new completer and fails the one it replaces. When a
 * session is active, it also posts a camera task on the camera's executor and clears
 * updatePending. getOptionsSnapshot builds settings under the lock from the options builder's
 * config, tagged with the current completer's hash code.
 */
package app.camera2;

import config.OptionsBuilder;

import futures.Completer;

import androidx.camera.core.impl.T_2;

import camera.CameraController;
import camera.CameraTask;
import camera.SessionCallback;

import errors.CanceledException;

import request.CaptureSettings;

import threads.SerialExecutor;

public final class CaptureOptionsControl {

    public boolean sessionActive = false;
    public Completer currentOptions;

    public final Object lock = new Object();
    public final CameraController camera;
    public final SerialExecutor executor;
    public boolean updatePending = false;
    public OptionsBuilder optionsBuilder = new OptionsBuilder(1);
    public final SessionCallback sessionCallback = new SessionCallback(1, this);

    public CaptureOptionsControl(CameraController camera, SerialExecutor executor) {
        this.camera = camera;
        this.executor = executor;
    }

    public final CaptureSettings getOptionsSnapshot() {
        synchronized (lock) {
            Completer options = currentOptions;
            // With no completer set, no tag is written and the settings are built from the
            // builder's config as it stands.
            if (options != null) {
                optionsBuilder.mutableConfig.r(CaptureSettings.TAG_OPTION, options.hashCode());
            }
            return new CaptureSettings(28, T_2.b(optionsBuilder.mutableConfig));
        }
    }

    public final void updateOptions(Completer options) {
        updatePending = true;
        Completer prevOptions = currentOptions;
        currentOptions = options;
        // Without an active session nothing is scheduled and updatePending stays true.
        if (sessionActive) {
            camera.executor.execute(new CameraTask(camera, 1));
            updatePending = false;
        }
        // The previous request is replaced, so its completer is failed.
        if (prevOptions != null) {
            prevOptions.setException(new CanceledException("Camera2CameraControl was updated with new options."));
        }
    }
}
