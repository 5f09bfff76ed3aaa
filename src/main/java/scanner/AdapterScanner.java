/*
 * Holds the BluetoothHolder and PlatformStatus a scan needs; both are fixed at construction.
 */
package scanner;

import bluetooth.BluetoothHolder;
import bluetooth.PlatformStatus;

public final class AdapterScanner {
    public final BluetoothHolder holder;
    public final PlatformStatus status;

    public AdapterScanner(BluetoothHolder holder, PlatformStatus status) {
        this.holder = holder;
        this.status = status;
    }
}
