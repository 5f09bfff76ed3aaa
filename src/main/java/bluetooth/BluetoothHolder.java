/*
 * Holds a BluetoothAdapter; UNAVAILABLE is one exception created at class load, so every throw of
 * it shares that stack trace.
 */
package bluetooth;

import android.bluetooth.BluetoothAdapter;

import adapter.AdapterException;
import adapter.ErrorCode;

public final class BluetoothHolder {
    public static final AdapterException UNAVAILABLE = new AdapterException(ErrorCode.UNAVAILABLE);

    public final BluetoothAdapter adapter;

    public BluetoothHolder(BluetoothAdapter adapter) {
        this.adapter = adapter;
    }
}
