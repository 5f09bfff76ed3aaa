// Stand-in (stubs/): outside camera library code under an obfuscated name that no registry serves; only what this project calls.
package androidx.camera.core.impl;

/** An option priority. */
public enum z_2 {
    OPTIONAL
}
