/*
 * Checks that the three code tables are already in ascending order, which Arrays.binarySearch
 * needs to give a defined answer, and that looking up IdPair.pack values finds listed pairs and
 * misses close unlisted ones.
 */
package app.lookup;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import util.IdPair;

public class CodeTableTest {

    @Test
    public void tablesAreSortedAndFindListedPairsOnly() {
        for (long[] table : new long[][]{CodeTableLarge.SORTED_CODES, CodeTableMedium.SORTED_CODES, CodeTableSmall.SORTED_CODES}) {
            // Only the clone is sorted, so the table itself is never reordered, and equal arrays
            // prove it was ascending already.
            long[] sorted = table.clone();
            Arrays.sort(sorted);
            assertArrayEquals(sorted, table);
        }
        assertTrue(Arrays.binarySearch(CodeTableLarge.SORTED_CODES, IdPair.pack(4292, 33110)) >= 0);
        assertTrue(Arrays.binarySearch(CodeTableLarge.SORTED_CODES, IdPair.pack(9221, 3)) >= 0);
        assertTrue(Arrays.binarySearch(CodeTableLarge.SORTED_CODES, IdPair.pack(16700, 38144)) >= 0);
        assertTrue(Arrays.binarySearch(CodeTableMedium.SORTED_CODES, IdPair.pack(1367, 8200)) >= 0);
        assertTrue(Arrays.binarySearch(CodeTableSmall.SORTED_CODES, IdPair.pack(6790, 1093)) >= 0);
        // A negative index means absent: (4292, 1) shares its first id with the listed (4292,
        // 33110), so only the second id decides the miss.
        assertTrue(Arrays.binarySearch(CodeTableLarge.SORTED_CODES, IdPair.pack(4292, 1)) < 0);
        assertTrue(Arrays.binarySearch(CodeTableLarge.SORTED_CODES, IdPair.pack(4293, 0)) < 0);
    }
}
