/*
 * Reasons an AdapterException can carry; only UNAVAILABLE is declared.
 */
package adapter;

public enum ErrorCode {
    UNAVAILABLE
}
