/*
 * A Runnable carrying its CameraController and an integer kind that selects the work, to be run on
 * that controller's executor.
 */
package camera;

/** Work queued on the camera's executor; kind 1 updates the capture session, which here has no device to reach. */
public final class CameraTask implements Runnable {
    public final CameraController camera;
    public final int kind;

    public CameraTask(CameraController camera, int kind) {
        this.camera = camera;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
