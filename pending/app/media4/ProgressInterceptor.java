package app.media4;

import kotlin.Lazy;

import cp.InterceptorChain;

import eo.AudioFormatter;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.datastore.DispatchLambda;

import vl.LazyKt;

import xo.EffectHolder;
import xo.FetchTokensContinuation;
import xo.HttpResponse2;
import xo.StorageRepository;

/**
 * Wraps every response body so reading it reports download progress into progressFlow, which
 * starts at 0.
 */
public final class ProgressInterceptor implements EffectHolder {

    public final MutableStateFlow progressFlow = AudioFormatter.stateFlowOf(0);
    /**
     * Built lazily, so every wrapped body made by this interceptor shares one forwarder.
     */
    public final Lazy progressListener = LazyKt.lazy(new DispatchLambda(this, 7));

    @Override
    public FetchTokensContinuation intercept(InterceptorChain chain) {
        FetchTokensContinuation intercept = chain.proceed(chain.request);
        HttpResponse2 httpResponse2 = intercept.body;
        // A response without a body has nothing to track and is returned as it is.
        if (httpResponse2 == null) {
            return intercept;
        }
        StorageRepository builder = new StorageRepository(intercept);
        // Only the body is swapped; the rest of the response is copied by the builder.
        builder.body = new ProgressResponseBody(httpResponse2, (DownloadProgressForwarder) this.progressListener.getValue());
        return builder.build();
    }
}
