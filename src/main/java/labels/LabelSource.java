/*
 * Marker interface with no methods.
 */
package labels;

public interface LabelSource {
}
