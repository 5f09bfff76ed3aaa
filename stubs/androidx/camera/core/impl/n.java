// Stand-in (stubs/): outside camera library code under an obfuscated name that no registry serves; only what this project calls.
package androidx.camera.core.impl;

import android.hardware.camera2.CaptureResult;

/** A capture result. */
public interface n {
    long e();

    m_2 g();

    l_2 t();

    k_2 u();

    i0_2 b();

    CaptureResult q();
}
