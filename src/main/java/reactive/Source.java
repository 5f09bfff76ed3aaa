/*
 * A Stream subtype that marks a source; it adds no methods.
 */
package reactive;

public interface Source extends Stream {}
