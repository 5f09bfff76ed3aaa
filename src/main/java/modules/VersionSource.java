/*
 * Both methods return an integer version; forceStaging reaches only the remote lookup.
 */
package modules;

import android.content.Context;

/** Tells the versions of a module; handed in by loadModule's caller. */
public interface VersionSource {
    int getLocalVersion(Context context, String name);

    int getRemoteVersion(Context context, String name, boolean forceStaging);
}
