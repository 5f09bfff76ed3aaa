/*
 * passThrough turns an InputStage into a Stage.
 */
package pipeline;

public interface StageMapper {
    Stage passThrough(InputStage input);
}
