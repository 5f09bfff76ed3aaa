/*
 * Holds an integer kind; MessageDispatcher creates one with kind 1.
 */
package config;

public class ConfigOptions {
    public final int kind;

    public ConfigOptions(int kind) {
        this.kind = kind;
    }
}
