/*
 * Clears the stored YouTube tokens as a coroutine body and passes any previous access token on.
 * create saves the caller's CoroutineScope in result. invokeSuspend reads the YouTube access
 * token, clears the tokens, and, only when the token was non-null, hands the scope, two nulls, a
 * new ConsumePurchase built from the uploader and token, and 3 to l3.R0.
 */
package app.sync;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearYouTubeTokensCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public ClearYouTubeTokensCoroutine(YoutubeUploader service, Continuation continuation) {
        super(2, continuation);
        this.service = service;
    }

    public final YoutubeUploader service;
    public Object result;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ClearYouTubeTokensCoroutine copy = new ClearYouTubeTokensCoroutine(service, continuation);
        // The scope is stored per instance so the later l3.R0 call receives the scope this body
        // was created with.
        copy.result = value;
        return copy;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ClearYouTubeTokensCoroutine copy = (ClearYouTubeTokensCoroutine) create((CoroutineScope) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        YoutubeUploader uploader = service;
        // Captured before clearYouTubeTokens so the old value survives the clear.
        String token = uploader.tokensDataSource.getYouTubeAccessToken();
        uploader.tokensDataSource.clearYouTubeTokens();
        // A null token means only the clear happens.
        if (token != null) {
            com.google.android.gms.internal.measurement.l3.R0((CoroutineScope) result, null, null, new ConsumePurchase(uploader, token, null), 3);
        }
        return Unit.INSTANCE;
    }
}
