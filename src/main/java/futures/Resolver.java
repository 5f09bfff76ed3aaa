/*
 * applyOptions receives a Completer and returns an object.
 */
package futures;

public interface Resolver {
    Object applyOptions(Completer completer);
}
