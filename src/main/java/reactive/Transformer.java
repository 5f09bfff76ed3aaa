/*
 * Turns one Stream into a StreamSource, as a reusable stream step.
 */
package reactive;

public interface Transformer {
    StreamSource apply(Stream stream);
}
