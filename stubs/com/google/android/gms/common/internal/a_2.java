// Stand-in (stubs/): outside services client code under an obfuscated name that no registry serves; only what this project calls.
package com.google.android.gms.common.internal;

/** A client bound to a remote service. */
public abstract class a_2 {
    /** The proxy of the bound service. */
    public abstract Object q();
}
