/*
 * A Parcelable marker; in the test the Sink implements it and parcels as the int 42.
 */
package signin;

import android.os.Parcelable;

public interface Request extends Parcelable {}
