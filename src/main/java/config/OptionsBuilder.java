/*
 * Holds a kind and its own T_2, created along with each builder.
 */
package config;

import androidx.camera.core.impl.T_2;

public final class OptionsBuilder {
    public final int kind;
    public final T_2 mutableConfig = new T_2();

    public OptionsBuilder(int kind) {
        this.kind = kind;
    }
}
