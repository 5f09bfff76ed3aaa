/*
 * Holds a fixed table of packed code pairs, each built by IdPair.pack from two numbers, and sorts
 * it once when the class initializes, giving ascending order of the packed long value. The class
 * is abstract and has no other members, so the public array is its whole use.
 */
package app.lookup;

import util.IdPair;

import java.util.Arrays;

public abstract class CodeTableLarge {
    /**
     * Source order carries no meaning: pack(9221, 3) is written among the 4292 entries and
     * pack(6408, 8977) after a 16700 entry, yet the static block reorders everything. New entries
     * can go anywhere in the list. final fixes only the array reference, not its elements, which
     * is what lets the static block sort in place.
     */
    public static final long SORTED_CODES[] = {IdPair.pack(1115, 83), IdPair.pack(1137, 1642), IdPair.pack(1161, 57344), IdPair.pack(1161, 57347), IdPair.pack(1861, 4096),
            IdPair.pack(2118, 4352), IdPair.pack(2278, 21761), IdPair.pack(2301, 10), IdPair.pack(3053, 4352), IdPair.pack(3053, 4353),
            IdPair.pack(4047, 4099), IdPair.pack(4047, 4100), IdPair.pack(4047, 4102), IdPair.pack(4062, 51717), IdPair.pack(4262, 43558),
            IdPair.pack(4267, 4293), IdPair.pack(4277, 44144), IdPair.pack(4292, 3985), IdPair.pack(4292, 4353), IdPair.pack(4292, 5633),
            IdPair.pack(4292, 32778), IdPair.pack(4292, 32827), IdPair.pack(4292, 32836), IdPair.pack(4292, 32846), IdPair.pack(4292, 32851),
            IdPair.pack(4292, 32852), IdPair.pack(4292, 32870), IdPair.pack(4292, 32879), IdPair.pack(4292, 32890), IdPair.pack(4292, 32964),
            IdPair.pack(4292, 32970), IdPair.pack(4292, 32989), IdPair.pack(4292, 33014), IdPair.pack(4292, 33045), IdPair.pack(4292, 33085),
            IdPair.pack(4292, 33087), IdPair.pack(4292, 33098), IdPair.pack(4292, 33099), IdPair.pack(9221, 3), IdPair.pack(4292, 33110),
            IdPair.pack(4292, 33118), IdPair.pack(4292, 33119), IdPair.pack(4292, 33163), IdPair.pack(4292, 33183), IdPair.pack(4292, 33190),
            IdPair.pack(4292, 33193), IdPair.pack(4292, 33196), IdPair.pack(4292, 33197), IdPair.pack(4292, 33224), IdPair.pack(4292, 33250),
            IdPair.pack(4292, 33255), IdPair.pack(4292, 33256), IdPair.pack(4292, 33266), IdPair.pack(4292, 33304), IdPair.pack(4292, 33323),
            IdPair.pack(4292, 33387), IdPair.pack(4292, 33409), IdPair.pack(4292, 33427), IdPair.pack(4292, 33529), IdPair.pack(4292, 33601),
            IdPair.pack(4292, 33666), IdPair.pack(4292, 33704), IdPair.pack(4292, 33752), IdPair.pack(4292, 33809), IdPair.pack(4292, 33816),
            IdPair.pack(4292, 33902), IdPair.pack(4292, 33911), IdPair.pack(4292, 34282), IdPair.pack(4292, 34283), IdPair.pack(4292, 34296),
            IdPair.pack(4292, 34404), IdPair.pack(4292, 34405), IdPair.pack(4292, 34652), IdPair.pack(4292, 34980), IdPair.pack(4292, 34981),
            IdPair.pack(4292, 60000), IdPair.pack(4292, 60001), IdPair.pack(4292, 60003), IdPair.pack(4292, 60016), IdPair.pack(4292, 60017),
            IdPair.pack(4292, 60026), IdPair.pack(4292, 60027), IdPair.pack(4292, 60032), IdPair.pack(4292, 61441), IdPair.pack(4292, 61442),
            IdPair.pack(4292, 61443), IdPair.pack(4292, 61444), IdPair.pack(4293, 60001), IdPair.pack(4302, 60010), IdPair.pack(5037, 39321),
            IdPair.pack(5461, 4), IdPair.pack(5738, 513), IdPair.pack(5738, 769), IdPair.pack(5738, 771), IdPair.pack(5738, 772), IdPair.pack(5738, 773),
            IdPair.pack(5738, 1025), IdPair.pack(5738, 257), IdPair.pack(5846, 1), IdPair.pack(5852, 16), IdPair.pack(5852, 17), IdPair.pack(5852, 18),
            IdPair.pack(5852, 21), IdPair.pack(6056, 1), IdPair.pack(6056, 5), IdPair.pack(6132, 43690), IdPair.pack(6211, 512), IdPair.pack(6383, 57359),
            IdPair.pack(6875, 1), IdPair.pack(7139, 1958), IdPair.pack(7721, 258), IdPair.pack(7721, 1281), IdPair.pack(8121, 256), IdPair.pack(8121, 512),
            IdPair.pack(8121, 513), IdPair.pack(8121, 514), IdPair.pack(8121, 515), IdPair.pack(8121, 768), IdPair.pack(8121, 769), IdPair.pack(8121, 770),
            IdPair.pack(8121, 771), IdPair.pack(8121, 1024), IdPair.pack(8121, 1025), IdPair.pack(8121, 1026), IdPair.pack(8121, 1027),
            IdPair.pack(8121, 1028), IdPair.pack(8121, 1536), IdPair.pack(8121, 1537), IdPair.pack(8121, 1538), IdPair.pack(8121, 1792),
            IdPair.pack(8121, 1793), IdPair.pack(12693, 61840), IdPair.pack(12693, 62080), IdPair.pack(12693, 62081), IdPair.pack(16700, 38144),
            IdPair.pack(6408, 8977)};
    static {
        // Static initializers run in textual order, so the array is filled before this sort.
        // Because SORTED_CODES is not a compile-time constant, an outside access triggers
        // initialization first, so outside code reading the field sees it already sorted.
        // Arrays.sort on a long array orders by signed numeric value, and equal packed values end
        // up next to each other.
        Arrays.sort(SORTED_CODES);
    }
}
