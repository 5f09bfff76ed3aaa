// Stand-in (stubs/): outside camera library code under an obfuscated name that no registry serves; only what this project calls.
package androidx.camera.core.impl;

import java.util.Set;

import visitors.OptionVisitor;

/** A readable camera config. */
public interface o_2 {
    Set B(c_2 option);

    A_2 L();

    z_2 U(c_2 option);

    Object V(c_2 option, Object defaultValue);

    Object c(c_2 option);

    void e(OptionVisitor visitor);

    Set k();

    boolean m(c_2 option);

    Object z(c_2 option, z_2 priority);
}
