/*
 * Marker type for results; EmptyResult implements it and ResultFactory returns it.
 */
package results;

public interface Result {
}
