/*
 * Opens a GATT connection either directly through connectGatt or by reaching hidden platform
 * members reflectively. The reflective path has to run in order: getBluetoothManager on the
 * default adapter, getBluetoothGatt on that result, createGattViaReflection with what it returns,
 * then connectViaReflection, each step feeding the next.
 */
package ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import connection.GattCallback;

/** Connects to a device's gatt server (no Context needed); the reflection helpers serve autoConnect below API 24. */
public class GattConnector {
    public BluetoothGatt connect(GattCallback callback, BluetoothDevice device, boolean autoConnect) {
        return device.connectGatt(null, autoConnect, callback);
    }

    public static Object getBluetoothManager() throws ReflectiveOperationException {
        return call(BluetoothAdapter.getDefaultAdapter(), "getBluetoothManager");
    }

    public static Object getBluetoothGatt(Object manager) throws ReflectiveOperationException {
        return call(manager, "getBluetoothGatt");
    }

    public BluetoothGatt createGattViaReflection(Object gatt, BluetoothDevice device) throws ReflectiveOperationException {
        // Takes whichever constructor reflection lists first; newInstance throws if that one does
        // not accept (null, gatt, device, TRANSPORT_LE).
        Constructor<?> constructor = BluetoothGatt.class.getDeclaredConstructors()[0];
        constructor.setAccessible(true);
        return (BluetoothGatt) constructor.newInstance(null, gatt, device, BluetoothDevice.TRANSPORT_LE);
    }

    public static boolean connectViaReflection(BluetoothGatt gatt, GattCallback callback) throws ReflectiveOperationException {
        // The parameter is looked up as boxed Boolean, so only a method declared with that exact
        // type matches; true is always passed.
        Method method = BluetoothGatt.class.getDeclaredMethod("connect", Boolean.class, BluetoothGattCallback.class);
        method.setAccessible(true);
        return (Boolean) method.invoke(gatt, true, callback);
    }

    private static Object call(Object target, String name) throws ReflectiveOperationException {
        // getDeclaredMethod searches the runtime class alone, not its superclasses, and throws
        // NoSuchMethodException when the name is absent.
        Method method = target.getClass().getDeclaredMethod(name);
        method.setAccessible(true);
        return method.invoke(target);
    }
}
