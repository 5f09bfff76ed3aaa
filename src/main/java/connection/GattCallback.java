/*
 * BluetoothGattCallback subclass overriding nothing; GattConnector passes it to connectGatt.
 */
package connection;

import android.bluetooth.BluetoothGattCallback;

public class GattCallback extends BluetoothGattCallback {}
