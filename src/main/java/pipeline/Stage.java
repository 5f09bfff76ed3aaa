/*
 * Marker interface; InputStage extends it.
 */
package pipeline;

public interface Stage {
}
