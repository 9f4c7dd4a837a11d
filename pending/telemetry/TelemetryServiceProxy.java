/*
 * Wraps a remote binder for the client-telemetry service under the same descriptor that
 * TelemetryServiceConnector queries.
 */
package telemetry;

import android.os.IBinder;

import binder.BaseBinderProxy;

public final class TelemetryServiceProxy extends BaseBinderProxy {
    public TelemetryServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 2);
    }
}
