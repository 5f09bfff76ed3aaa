package scanrecord;

import android.os.ParcelUuid;
import android.util.SparseArray;

import java.util.List;
import java.util.Map;

public interface Filter {
    String getDeviceName2();

    List getServiceUuids2();

    List getServiceSolicitationUuids();

    Map getServiceData2();

    SparseArray getManufacturerSpecificData2();

    byte[] getBytes2();

    byte[] getServiceDataFor(ParcelUuid uuid);

    byte[] getManufacturerDataFor(int manufacturerId);
}
