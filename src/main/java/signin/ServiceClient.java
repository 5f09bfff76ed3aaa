/*
 * An abstract a_2 subclass that adds no members; the sign-in test subclasses it.
 */
package signin;

import com.google.android.gms.common.internal.a_2;

public abstract class ServiceClient extends a_2 {}
