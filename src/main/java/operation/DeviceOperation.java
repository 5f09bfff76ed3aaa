/*
 * Pairs a Device with a Provider; both fields are final and set once.
 */
package operation;

import app.dispatch.Provider;
import device.Device;

public final class DeviceOperation {
    public final Device device;
    public final Provider provider;

    public DeviceOperation(Device device, Provider provider) {
        this.device = device;
        this.provider = provider;
    }
}
