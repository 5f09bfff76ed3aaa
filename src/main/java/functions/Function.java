/*
 * Maps one object to another through apply.
 */
package functions;

public interface Function {
    Object apply(Object value);
}
