/*
 * A yes/no check; the test expects TaskHolder.test to be true exactly when isMet is false.
 */
package results;

public interface Condition {
    boolean isMet();
}
