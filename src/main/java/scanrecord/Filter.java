/*
 * Getters over a scan record's fields and raw bytes; getServiceDataFor and getManufacturerDataFor
 * fetch one entry by UUID or by manufacturer id.
 */
package scanrecord;

import android.os.ParcelUuid;
import android.util.SparseArray;

import java.util.List;
import java.util.Map;

public interface Filter {
    String getDeviceName();

    List getServiceUuids();

    List getServiceSolicitationUuids();

    Map getServiceData();

    SparseArray getManufacturerSpecificData();

    byte[] getBytes();

    byte[] getServiceDataFor(ParcelUuid uuid);

    byte[] getManufacturerDataFor(int manufacturerId);
}
