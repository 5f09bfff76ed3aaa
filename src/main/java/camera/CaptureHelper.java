/*
 * Static-only helper; captureResult always returns null, so callers must treat the result as
 * absent.
 */
package camera;

import android.hardware.camera2.CaptureResult;

public final class CaptureHelper {
    private CaptureHelper() {}

    /** No platform capture result stands behind the results built here. */
    public static CaptureResult captureResult() {
        return null;
    }
}
