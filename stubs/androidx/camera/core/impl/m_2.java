// Stand-in (stubs/): outside camera library code under an obfuscated name that no registry serves; only what this project calls.
package androidx.camera.core.impl;

/** A camera 3A state. */
public enum m_2 {
    UNKNOWN
}
