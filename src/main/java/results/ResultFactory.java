/*
 * Produces a Result on demand; the factory test expects an EmptyResult from call.
 */
package results;

public interface ResultFactory {
    Result call();
}
