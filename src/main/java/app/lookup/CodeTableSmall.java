/*
 * Sorts its four packed code pairs in place at class initialization, giving ascending packed order
 * just as the larger tables do.
 */
package app.lookup;

import util.IdPair;

import java.util.Arrays;

public abstract class CodeTableSmall {
    public static final long SORTED_CODES[] = {IdPair.pack(17224, 21795), IdPair.pack(6790, 29987), IdPair.pack(6790, 21795), IdPair.pack(6790, 1093)};

    static {
        Arrays.sort(SORTED_CODES);
    }
}
