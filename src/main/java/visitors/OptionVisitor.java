/*
 * c_2 is the same option key type as CaptureSettings.TAG_OPTION.
 */
package visitors;

import androidx.camera.core.impl.c_2;

/** Visits the options of a config; returning false stops the visit. */
public interface OptionVisitor {
    boolean visit(c_2 option);
}
