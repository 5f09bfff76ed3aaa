// Stand-in (stubs/): outside camera library code under an obfuscated name that no registry serves; only what this project calls.
package androidx.camera.core.impl;

/** An option key. */
public final class c_2 {
    public final String id;

    public c_2(String id) {
        this.id = id;
    }
}
