/*
 * Finishes a pending result with an Outcome or an error, each returning a boolean.
 */
package futures;

import outcome.Outcome;

/** The receiving end of a pending result, handed in by the caller that waits for it. */
public interface Completer {
    boolean set(Outcome outcome);

    boolean setException(Throwable error);
}
