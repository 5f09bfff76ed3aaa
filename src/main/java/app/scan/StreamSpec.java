/*
 * Final class with no fields or methods, so instances carry no state.
 */
package app.scan;

public final class StreamSpec {
}
