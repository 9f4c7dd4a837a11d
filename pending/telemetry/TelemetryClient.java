/*
 * Sends telemetry data through the API object built once in the static block. requestTelemetry
 * packs the data into a call with a fixed feature list and auto-resolve off, then runs it through
 * the inherited execute.
 */
package telemetry;

import android.content.Context;

import api.ApiClient;
import api.ApiSettings;

import builders.ClientBuilder;

import calls.ApiCall;

import com.google.android.gms.internal.measurement.l3;

import com.google.android.gms.common.internal.TelemetryData;
import common.TelemetryOptions;

import editor.ExportCancelled;

import com.google.android.gms.common.Feature;

import com.google.android.gms.common.api.Api.ClientKey;

import com.google.android.gms.tasks.Task;

public final class TelemetryClient extends ApiClient {
    public static final com.google.android.gms.common.api.Api API;

    static {
        ClientKey clientKey = new ClientKey();
        ClientBuilder clientBuilder = new ClientBuilder(3);
        // Built once per class load and shared by every instance through the constructor.
        API = new com.google.android.gms.common.api.Api("ClientTelemetry.API", clientBuilder, clientKey);
    }

    public TelemetryClient(Context context) {
        super(context, API, TelemetryOptions.DEFAULT, ApiSettings.DEFAULT);
    }

    public final Task requestTelemetry(TelemetryData data) {
        ApiCall builder = new ApiCall((Object) null);
        builder.features = new Feature[]{l3.m};
        builder.autoResolve = false;
        builder.remoteCall = new ExportCancelled(data, 20);
        // The builder's features, auto-resolve flag and method key are copied into a fresh
        // ApiCall, and that call is the one executed.
        return execute(2, new ApiCall(builder, (Feature[]) builder.features, builder.autoResolve, builder.methodKey));
    }
}
