/*
 * Holds an int request template with its T_2 options; TAG_OPTION is the shared key, and the tests
 * read the snapshot's tag through options.c with it.
 */
package request;

import androidx.camera.core.impl.T_2;
import androidx.camera.core.impl.c_2;

/** A capture request template with its options. */
public final class CaptureSettings {
    public static final c_2 TAG_OPTION = new c_2("camera2.captureRequest.tag");

    public final int template;
    public final T_2 options;

    public CaptureSettings(int template, T_2 options) {
        this.template = template;
        this.options = options;
    }
}
