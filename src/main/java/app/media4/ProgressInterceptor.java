/*
 * An OkHttp interceptor that lets the request go through unchanged and then swaps the response
 * body for a ProgressResponseBody. Reading that body pushes percentages, through a lazily created
 * forwarder, into progressFlow, which starts at 0 and holds only the latest value.
 */
package app.media4;

import kotlin.Lazy;

import kotlin.LazyKt;
import okhttp3.Interceptor;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.datastore.DispatchLambda;


import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Response;

public final class ProgressInterceptor implements Interceptor {

    public final MutableStateFlow progressFlow = StateFlowKt.MutableStateFlow(0);
    public final Lazy progressListener = LazyKt.lazy(new DispatchLambda(this, 7));

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Response intercept = chain.proceed(chain.request());
        ResponseBody httpResponse2 = intercept.body();
        // A response without a body has nothing to count, so it is returned as it is and
        // progressFlow is left unchanged.
        if (httpResponse2 == null) {
            return intercept;
        }
        Response.Builder builder = new Response.Builder(intercept);
        builder.body(new ProgressResponseBody(httpResponse2, (DownloadProgressForwarder) this.progressListener.getValue()));
        return builder.build();
    }
}
