/*
 * CancellableContinuation subtype built from a delegate object and a Deferred.
 */
package concurrency;

public final class AwaitContinuation extends CancellableContinuation {
    public AwaitContinuation(Object delegate, Deferred deferred) {}
}
