// Stand-in (stubs/): outside camera library code under an obfuscated name that no registry serves; only what this project calls.
package androidx.camera.core.impl;

/** The tags attached to a capture request. */
public final class i0_2 {
}
