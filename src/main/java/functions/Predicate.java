/*
 * Tests one value, returning true or false.
 */
package functions;

public interface Predicate {
    boolean test(Object value);
}
