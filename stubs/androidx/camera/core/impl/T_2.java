// Stand-in (stubs/): outside camera library code under an obfuscated name that no registry serves; only what this project calls.
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import visitors.OptionVisitor;

/** An option bundle; every option has the one priority OPTIONAL. */
public class T_2 implements A_2 {
    public static final T_2 L = new T_2();

    private final Map<c_2, Object> options = new LinkedHashMap<>();

    public static T_2 b(o_2 config) {
        T_2 copy = new T_2();
        for (Object option : config.k()) {
            copy.options.put((c_2) option, config.c((c_2) option));
        }
        return copy;
    }

    public void r(c_2 option, Object value) {
        options.put(option, value);
    }

    @Override
    public Set B(c_2 option) {
        return m(option) ? Collections.singleton(z_2.OPTIONAL) : Collections.emptySet();
    }

    @Override
    public A_2 L() {
        return this;
    }

    @Override
    public z_2 U(c_2 option) {
        c(option);
        return z_2.OPTIONAL;
    }

    @Override
    public Object V(c_2 option, Object defaultValue) {
        return m(option) ? options.get(option) : defaultValue;
    }

    @Override
    public Object c(c_2 option) {
        if (!m(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option.id);
        }
        return options.get(option);
    }

    @Override
    public void e(OptionVisitor visitor) {
        for (c_2 option : options.keySet()) {
            if (!visitor.visit(option)) {
                return;
            }
        }
    }

    @Override
    public Set k() {
        return Collections.unmodifiableSet(options.keySet());
    }

    @Override
    public boolean m(c_2 option) {
        return options.containsKey(option);
    }

    /**
     * The priority argument is ignored and every option reports OPTIONAL, unlike CameraX's
     * OptionsBundle, which stores a value for each priority.
     */
    @Override
    public Object z(c_2 option, z_2 priority) {
        return c(option);
    }
}
