/*
 * Holds a base configuration together with its timeout settings, both final and set at
 * construction.
 */
package handler;

import config.BaseConfig;
import timeout.TimeoutSettings;

public final class SettingsHandler {
    public final BaseConfig config;
    public final TimeoutSettings settings;

    public SettingsHandler(BaseConfig config, TimeoutSettings settings) {
        this.config = config;
        this.settings = settings;
    }
}
