/*
 * An abstract a_2 subclass that adds no members of its own.
 */
package reporting;

import com.google.android.gms.common.internal.a_2;

public abstract class ReportingClient extends a_2 {}
