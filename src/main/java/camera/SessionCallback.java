/*
 * Immutable pair of an integer kind and an untyped control object.
 */
package camera;

public final class SessionCallback {
    public final int kind;
    public final Object control;

    public SessionCallback(int kind, Object control) {
        this.kind = kind;
        this.control = control;
    }
}
