/*
 * Parses a raw advertising record into its service solicitation UUIDs, collected in a Record.
 */
package bluetooth;

import android.os.ParcelUuid;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.UUID;

public final class ScanRecordParser {
    public static final class Record {
        public final ArrayList<ParcelUuid> serviceSolicitationUuids = new ArrayList<>();
    }

    public Record parse(byte[] bytes) {
        Record record = new Record();
        int i = 0;
        // Each AD structure: a length byte, a type byte, then length - 1 data bytes.
        while (i < bytes.length - 1 && bytes[i] != 0 && i + (bytes[i] & 0xFF) < bytes.length) {
            // The loop stops at a zero length byte or a structure that would run past the array,
            // keeping what was already read.
            int length = bytes[i] & 0xFF;
            int type = bytes[i + 1];
            // Values are 2, 4 or 16 bytes wide by type; any other type gives 0 and is skipped.
            int size = type == 0x14 ? 2 : type == 0x1F ? 4 : type == 0x15 ? 16 : 0;
            ByteBuffer data = ByteBuffer.wrap(bytes, i + 2, length - 1).order(ByteOrder.LITTLE_ENDIAN);
            while (size > 0 && data.remaining() >= size) {
                long value = size == 2 ? data.getShort() & 0xFFFFL : size == 4 ? data.getInt() & 0xFFFFFFFFL : data.getLong();
                // Bytes 0D 18 read as 0x180D give a high half of 0x0000180D00001000; for 16 bytes
                // the second long read is the high half.
                UUID uuid = size == 16 ? new UUID(data.getLong(), value) : new UUID(value << 32 | 0x1000L, 0x800000805F9B34FBL);
                record.serviceSolicitationUuids.add(new ParcelUuid(uuid));
            }
            i += length + 1;
        }
        return record;
    }
}
