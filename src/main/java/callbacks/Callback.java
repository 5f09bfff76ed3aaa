/*
 * Provider subtype adding nothing; get still returns an untyped object.
 */
package callbacks;

public interface Callback extends app.dispatch.Provider {
}
