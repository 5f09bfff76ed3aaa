/*
 * Rethrows VM, thread-death and linkage errors; any other throwable returns normally for the
 * caller to handle.
 */
package checks;

public final class ErrorReporter {
    public static void throwIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError || error instanceof ThreadDeath || error instanceof LinkageError) {
            throw (Error) error;
        }
    }
}
