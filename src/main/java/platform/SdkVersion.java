/*
 * Holds one integer value, fixed at construction.
 */
package platform;

public final class SdkVersion {
    public final int value;

    public SdkVersion(int value) {
        this.value = value;
    }
}
