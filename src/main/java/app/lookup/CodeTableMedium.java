/*
 * Holds a second table of packed code pairs built with IdPair.pack and sorts it in place at class
 * initialization, as CodeTableLarge does, so its order is ascending by packed long value whatever
 * the source order.
 */
package app.lookup;

import util.IdPair;

import java.util.Arrays;

public abstract class CodeTableMedium {
    /**
     * Duplicates are not removed: pack(1367, 8200) is listed twice and after sorting occupies two
     * adjacent slots. pack(4277, 44144) also appears in CodeTableLarge; the two arrays are
     * separate objects.
     */
    public static final long SORTED_CODES[] = {IdPair.pack(1189, 16423), IdPair.pack(1659, 8963), IdPair.pack(1659, 1211), IdPair.pack(1659, 4660),
            IdPair.pack(1659, 43680), IdPair.pack(1659, 43682), IdPair.pack(1659, 1553), IdPair.pack(1659, 1554), IdPair.pack(1659, 1545),
            IdPair.pack(1659, 13082), IdPair.pack(1659, 775), IdPair.pack(1659, 1123), IdPair.pack(1367, 8200), IdPair.pack(1351, 8200),
            IdPair.pack(1211, 2563), IdPair.pack(1211, 2574), IdPair.pack(1390, 20483), IdPair.pack(1390, 20484), IdPair.pack(3770, 4224),
            IdPair.pack(3770, 8320), IdPair.pack(3575, 1568), IdPair.pack(1412, 45056), IdPair.pack(9336, 8200), IdPair.pack(5203, 16422),
            IdPair.pack(1841, 1320), IdPair.pack(24969, 8296), IdPair.pack(4599, 735), IdPair.pack(1256, 32769), IdPair.pack(4597, 1),
            IdPair.pack(4597, 3), IdPair.pack(4597, 4), IdPair.pack(4597, 5), IdPair.pack(1861, 1), IdPair.pack(1931, 4660),
            IdPair.pack(4277, 44144), IdPair.pack(1947, 39), IdPair.pack(1043, 8449), IdPair.pack(3669, 4363), IdPair.pack(1841, 8195),
            IdPair.pack(1293, 599), IdPair.pack(1423, 38688), IdPair.pack(4598, 8193), IdPair.pack(1962, 42), IdPair.pack(1453, 4026),
            IdPair.pack(21362, 8963), IdPair.pack(1008, 2873), IdPair.pack(1008, 12601), IdPair.pack(1008, 12857), IdPair.pack(1008, 13604),
            IdPair.pack(1208, 1313), IdPair.pack(1208, 1314), IdPair.pack(1356, 1079), IdPair.pack(4525, 1), IdPair.pack(2915, 25904),
            IdPair.pack(2956, 8963), IdPair.pack(4362, 4432), IdPair.pack(1367, 8200)};
    static {
        // Runs after the array is filled because static initializers run in textual order.
        Arrays.sort(SORTED_CODES);
    }
}
