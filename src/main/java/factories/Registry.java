/*
 * clientSupplier is a mutable static Provider that starts out creating a new Client.
 */
package factories;

import app.dispatch.Provider;
import clients.Client;

public final class Registry {
    public static Provider clientSupplier = Client::new;

    private Registry() {}
}
