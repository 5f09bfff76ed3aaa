/*
 * Parcelable marker, so payloads can be written through ParcelWriter.
 */
package payload;

import android.os.Parcelable;

public interface LogPayload extends Parcelable {}
