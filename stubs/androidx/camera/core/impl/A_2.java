// Stand-in (stubs/): outside camera library code under an obfuscated name that no registry serves; only what this project calls.
package androidx.camera.core.impl;

/** A config that holds its options itself. */
public interface A_2 extends o_2 {
}
