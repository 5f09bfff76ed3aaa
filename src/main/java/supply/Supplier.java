/*
 * Empty marker interface; it declares no methods.
 */
package supply;

public interface Supplier {}
