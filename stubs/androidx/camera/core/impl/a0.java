// Stand-in (stubs/): outside camera library code under an obfuscated name that no registry serves; only what this project calls.
package androidx.camera.core.impl;

/** A camera state change handed to state listeners. */
public final class a0 {
}
