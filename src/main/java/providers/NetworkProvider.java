/*
 * Holds one NetworkClient, fixed at construction.
 */
package providers;

import net.NetworkClient;

public final class NetworkProvider {
    public final NetworkClient client;

    public NetworkProvider(NetworkClient client) {
        this.client = client;
    }
}
