/*
 * Immutable pairing of a StreamSpec with its ResolutionInfo; the constructor's CaptureHelper
 * argument is not stored.
 */
package app.scan;

import camera.CaptureHelper;

public final class StreamPair {
	public final StreamSpec streamSpec;
	public final ResolutionInfo resolutionInfo;

	public StreamPair(final StreamSpec streamSpec, final ResolutionInfo resolutionInfo, final CaptureHelper helper) {
		this.streamSpec = streamSpec;
		this.resolutionInfo = resolutionInfo;
	}
}
