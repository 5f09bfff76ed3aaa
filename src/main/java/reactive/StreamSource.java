/*
 * A Stream subtype that Transformer.apply returns; it adds no methods.
 */
package reactive;

public interface StreamSource extends Stream {}
