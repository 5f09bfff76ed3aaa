/*
 * Static shortcuts over a configuration: every method calls config.L() afresh and forwards its
 * remaining arguments unchanged to one method of the returned object, returning that method's
 * result. Nothing is cached or checked here, so null handling and defaults are whatever the
 * underlying calls do.
 */
package configs;

import java.util.Set;

import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.o_2;
import androidx.camera.core.impl.z_2;
import visitors.OptionVisitor;

public final class ConfigDefaults {
    public static Set getPriorities(o_2 config, c_2 option) {
        return config.L().B(option);
    }

    public static z_2 getOptionPriority(o_2 config, c_2 option) {
        return config.L().U(option);
    }

    public static Object retrieveOptionOrDefault(o_2 config, c_2 option, Object defaultValue) {
        return config.L().V(option, defaultValue);
    }

    public static Object retrieveOption(o_2 config, c_2 option) {
        return config.L().c(option);
    }

    public static void findOptions(o_2 config, OptionVisitor visitor) {
        config.L().e(visitor);
    }

    public static Set listOptions(o_2 config) {
        return config.L().k();
    }

    public static boolean containsOption(o_2 config, c_2 option) {
        return config.L().m(option);
    }

    public static Object retrieveOptionWithPriority(o_2 config, c_2 option, z_2 priority) {
        return config.L().z(option, priority);
    }
}
