/*
 * Empty marker interface for scanning APIs; it declares no methods.
 */
package scanner;

public interface ScanApi {
}
