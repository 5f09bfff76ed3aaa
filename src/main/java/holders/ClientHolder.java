/*
 * Holds one Client, fixed at construction.
 */
package holders;

import clients.Client;

public final class ClientHolder {
    public final Client client;

    public ClientHolder(Client client) {
        this.client = client;
    }
}
