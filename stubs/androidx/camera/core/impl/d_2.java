// Stand-in (stubs/): outside camera library code under an obfuscated name that no registry serves; only what this project calls.
package androidx.camera.core.impl;

/** Guards camera state with the lock it is given. */
public final class d_2 {
    public final Object lock;

    public d_2(Object lock) {
        this.lock = lock;
    }
}
