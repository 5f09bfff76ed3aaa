/*
 * Holds a scan configuration together with its timeout policy, both final and set at construction.
 */
package handler;

import config.ScanConfig;
import timeout.TimeoutPolicy;

public final class PolicyHandler {
    public final ScanConfig config;
    public final TimeoutPolicy policy;

    public PolicyHandler(ScanConfig config, TimeoutPolicy policy) {
        this.config = config;
        this.policy = policy;
    }
}
