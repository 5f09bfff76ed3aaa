/*
 * Unchecked exception that carries an ErrorCode; its message is the code's name.
 */
package adapter;

public class AdapterException extends RuntimeException {
    public final ErrorCode reason;

    public AdapterException(ErrorCode reason) {
        super(reason.name());
        this.reason = reason;
    }
}
