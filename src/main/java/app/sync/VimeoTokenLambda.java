/*
 * Suspend block run in a CoroutineScope that takes the stored Vimeo access token, clears the
 * stored Vimeo tokens and hands the old token to a new BearerTokenRefresh. create binds the scope
 * to a fresh copy, and invoke runs that copy immediately and returns Unit whatever invokeSuspend
 * returns.
 */
package app.sync;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class VimeoTokenLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TokenRepository owner;

    /**
     * The CoroutineScope passed to create; null on an instance made only by the constructor.
     */
    public Object scope;

    public VimeoTokenLambda(TokenRepository tokenRepository, Continuation continuation) {
        super(2, continuation);
        this.owner = tokenRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        VimeoTokenLambda vimeoTokenLambda = new VimeoTokenLambda(this.owner, continuation);
        vimeoTokenLambda.scope = obj;
        return vimeoTokenLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        VimeoTokenLambda vimeoTokenLambda = (VimeoTokenLambda) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        vimeoTokenLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any token is touched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        TokenRepository tokenRepository = this.owner;
        // Read before clearVimeoTokens so the value passed on to BearerTokenRefresh is the one
        // that was stored.
        String vimeoAccessToken = tokenRepository.tokenStore.getVimeoAccessToken();
        tokenRepository.tokenStore.clearVimeoTokens();
        // the cleared token is still revoked in the background
        if (vimeoAccessToken != null) {
            com.google.android.gms.internal.measurement.l3.R0(coroutineScope, null, null, new BearerTokenRefresh(tokenRepository, vimeoAccessToken, null), 3);
        }
        return Unit.INSTANCE;
    }
}
