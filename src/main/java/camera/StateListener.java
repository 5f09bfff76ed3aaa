/*
 * Called through onUpdate with an a0 argument; returns nothing.
 */
package camera;

import androidx.camera.core.impl.a0;

public interface StateListener {
    void onUpdate(a0 diff);
}
