/*
 * Packs two ints into one long for sorted lookups.
 */
package util;

public final class IdPair {
    private IdPair() {}

    /** Packs a vendor and product id so that packed values sort by vendor, then product. */
    public static long pack(int vendor, int product) {
        // Vendor fills the high 32 bits; the mask stops a negative product from sign-extending
        // over them, so pack(1, -1) is 8589934591, not -1.
        return ((long) vendor << 32) | (product & 0xFFFFFFFFL);
    }
}
