/*
 * Bundles what one GATT connection attempt needs; the test expects connect to publish CONNECTING
 * through the state relay and to keep the first BluetoothGatt in GattHolder's shared reference.
 */
package session;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import java.util.concurrent.atomic.AtomicReference;

import ble.GattConnector;
import connection.ConnectionContext;
import handlers.ValueHandler;

public record ConnectionSession(ConnectionContext context, StateRelay stateRelay, GattConnector connector,
        BluetoothDevice device, boolean autoConnect, GattHolder gattHolder) {
    public record StateRelay(ValueHandler relay) {}

    public record GattHolder(AtomicReference<BluetoothGatt> ref) {}
}
