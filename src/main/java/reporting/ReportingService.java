/*
 * Proxy over a remote binder, tagged "reporting.IReportingService", which the test's binder
 * enforces on each call.
 */
package reporting;

import android.os.IBinder;

import binder.BaseProxy;

public final class ReportingService extends BaseProxy {
    public ReportingService(IBinder remote) {
        super(remote, "reporting.IReportingService");
    }
}
