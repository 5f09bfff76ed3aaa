/*
 * Pairs an optional Size with a state: 1 when built from a size, 0 otherwise, as in the shared
 * DEFAULT whose size is null.
 */
package app.scan;

import android.util.Size;

public final class ResolutionInfo {
    public static final ResolutionInfo DEFAULT;
    public Size size;
    public int state;

    static {
        ResolutionInfo info = new ResolutionInfo();
        info.size = null;
        info.state = 0;
        DEFAULT = info;
    }

    public ResolutionInfo (final Size size) {
        this.size = size;
        state = 1;
    }

    public ResolutionInfo () {}
}
