/*
 * Proxy over a remote binder, tagged with the descriptor "signin.IService".
 */
package signin;

import android.os.IBinder;

import binder.BaseProxy;

public final class ServiceProxy extends BaseProxy {
    public ServiceProxy(IBinder remote) {
        super(remote, "signin.IService");
    }
}
