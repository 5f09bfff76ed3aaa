/*
 * loadModule returns a Selection for the named module, using the VersionSource.
 */
package modules;

import android.content.Context;

public interface SelectionPolicy {
    Selection loadModule(Context context, String name, VersionSource loader);
}
