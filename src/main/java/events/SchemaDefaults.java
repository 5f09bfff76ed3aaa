/*
 * VERSION is a Provider whose get always returns 4.
 */
package events;

import app.dispatch.Provider;

public final class SchemaDefaults {
    public static final Provider VERSION = () -> 4;

    private SchemaDefaults() {}
}
