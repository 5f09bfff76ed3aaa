/*
 * Stage subtype adding no methods.
 */
package pipeline;

public interface InputStage extends Stage {
}
