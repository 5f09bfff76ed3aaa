/*
 * Holds the Executor that camera work is submitted to, set once at construction.
 */
package camera;

import java.util.concurrent.Executor;

/** The camera that capture options are applied to; the device itself is not rebuilt here. */
public final class CameraController {
    public final Executor executor;

    public CameraController(Executor executor) {
        this.executor = executor;
    }
}
