/*
 * Describes how to bind to the client-telemetry service: the action that starts it, the interface
 * descriptor to expect, a minimum version and the extras sent with the request. When a binder
 * arrives, createServiceInterface returns a matching local object from this process, or else wraps
 * the binder in a new TelemetryServiceProxy. The options given at construction supply the optional
 * api string for the extras.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.internal.measurement.l3;

import com.google.android.gms.common.internal.ClientSettings;
import common.GmsClientBase;
import common.TelemetryOptions;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import connection.ConnectionFailedListener;

import com.google.android.gms.common.Feature;

public final class TelemetryServiceConnector extends GmsClientBase {
    public final TelemetryOptions telemetryOptions;

    public TelemetryServiceConnector(Context context, Looper looper, ClientSettings clientSettings, TelemetryOptions options, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        super(context, looper, 270, clientSettings, callbacks, failedListener);
        this.telemetryOptions = options;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        TelemetryServiceProxy telemetryServiceProxy;
        // A null binder gives a null interface instead of a proxy.
        if (iBinder == null) {
            telemetryServiceProxy = null;
        } else {
            // A binder in the same process can answer with its own object. Any other answer is
            // wrapped in a new proxy for calls across processes.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            if (queryLocalInterface instanceof TelemetryServiceProxy) {
                telemetryServiceProxy = (TelemetryServiceProxy) queryLocalInterface;
            } else {
                telemetryServiceProxy = new TelemetryServiceProxy(iBinder);
            }
        }
        return telemetryServiceProxy;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return l3.n;
    }

    @Override
    public final Bundle getServiceRequestExtras() {
        TelemetryOptions options = this.telemetryOptions;
        // Throws a NullPointerException here when the connector was built with null options.
        options.getClass();
        Bundle bundle = new Bundle();
        String api = options.api;
        // The api entry is left out when api is null, so the extras may be an empty bundle.
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor queried in createServiceInterface and the one passed to
        // TelemetryServiceProxy.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean requiresGooglePlayServices() {
        return true;
    }
}
