/*
 * invoke maps one data object to a result.
 */
package lambdas;

public interface Transform {
    Object invoke(Object data);
}
