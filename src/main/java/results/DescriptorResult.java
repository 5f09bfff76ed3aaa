/*
 * Wraps a GATT descriptor, which may be null, as a result value.
 */
package results;

import android.bluetooth.BluetoothGattDescriptor;

public record DescriptorResult(BluetoothGattDescriptor descriptor) {}
