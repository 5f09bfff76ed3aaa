/*
 * Pairs the transform that LocalStore runs with the caller's context object.
 */
package update;

import lambdas.Transform;

public record UpdateBlock(Transform transform, Object callerContext) {}
