/*
 * Clears the stored Google Drive tokens as a coroutine body and hands any previous access token to
 * a follow-up step. create keeps the caller's CoroutineScope in result. invokeSuspend reads the
 * access token, clears the tokens, and then, only if a token existed, passes that scope, two
 * nulls, a new AcknowledgePurchase holding the repository and token, and 3 to l3.R0.
 */
package app.sync;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearGoogleDriveTokensCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public ClearGoogleDriveTokensCoroutine(GoogleDriveTokenRepository service, Continuation continuation) {
        super(2, continuation);
        this.service = service;
    }

    public final GoogleDriveTokenRepository service;
    public Object result;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ClearGoogleDriveTokensCoroutine copy = new ClearGoogleDriveTokensCoroutine(service, continuation);
        // The scope must be kept on this instance because invokeSuspend needs it later for the
        // l3.R0 call.
        copy.result = value;
        return copy;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ClearGoogleDriveTokensCoroutine copy = (ClearGoogleDriveTokensCoroutine) create((CoroutineScope) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        GoogleDriveTokenRepository repository = service;
        // Read before the clear call, so the old value is captured whatever clearing does to the
        // stored copy.
        String token = repository.tokensDataSource.getGoogleDriveAccessToken();
        repository.tokensDataSource.clearGoogleDriveTokens();
        // When no access token was stored, only the clear runs and nothing further is started.
        if (token != null) {
            com.google.android.gms.internal.measurement.l3.R0((CoroutineScope) result, null, null, new AcknowledgePurchase(repository, token, null), 3);
        }
        return Unit.INSTANCE;
    }
}
