/*
 * Tests one value, returning true or false.
 */
package filters;

public interface Filter {
    boolean test(Object value);
}
