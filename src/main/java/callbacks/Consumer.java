/*
 * Receives one value per accept call and returns nothing.
 */
package callbacks;

public interface Consumer {
    void accept(Object value);
}
