/*
 * Final class with no declared members; Registry.clientSupplier creates instances.
 */
package clients;

public final class Client {
}
