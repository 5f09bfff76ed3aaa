package update;

import lambdas.Lambda2;

public record UpdateBlock(Lambda2 transform, Object callerContext) {}
