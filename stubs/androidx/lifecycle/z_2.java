// Stand-in (stubs/): outside lifecycle library code under an obfuscated name that no registry serves; only what this project calls.
package androidx.lifecycle;

/** Lifecycle state holder. */
public final class z_2 {
}
