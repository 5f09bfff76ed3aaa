/*
 * Holds an address string exactly as given; it does no format check.
 */
package scanrecord;

public final class MacAddress {
    public final String address;

    public MacAddress(String address) {
        this.address = address;
    }
}
