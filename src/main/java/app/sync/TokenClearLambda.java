/*
 * Suspend block, run in a CoroutineScope, that signs a BoxFileRepository out of Box. It reads the
 * stored Box access token and clears the saved Box tokens. Only if a token was stored does it
 * start a BindViewCoroutine in the same scope. create carries the repository and accessToken into
 * a new instance and keeps the scope, and invoke runs that instance at once with Unit.
 */
package app.sync;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TokenClearLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed on to BindViewCoroutine; it is separate from the token read from tokensDataSource,
     * which only decides whether the job starts.
     */
    public final String accessToken;
    /**
     * Holds the CoroutineScope passed to create; the follow-up job is started in it.
     */
    public Object scope;
    /**
     * Supplies tokensDataSource and is handed to BindViewCoroutine.
     */
    public final BoxFileRepository owner;

    public TokenClearLambda(BoxFileRepository boxFileRepository, String str, Continuation continuation) {
        super(2, continuation);
        this.owner = boxFileRepository;
        this.accessToken = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TokenClearLambda tokenClearLambda = new TokenClearLambda(this.owner, this.accessToken, continuation);
        tokenClearLambda.scope = obj;
        return tokenClearLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, so another type throws before any token is
        // read or cleared; Unit is always returned.
        TokenClearLambda tokenClearLambda = (TokenClearLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        tokenClearLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        BoxFileRepository boxFileRepository = this.owner;
        // The stored token is read before the tokens are cleared; the follow-up job only starts if one was present.
        String boxAccessToken = boxFileRepository.tokensDataSource.getBoxAccessToken();
        // The tokens are cleared whether or not a token was stored.
        boxFileRepository.tokensDataSource.clearBoxTokens();
        if (boxAccessToken != null) {
            // BindViewCoroutine receives the accessToken field, not boxAccessToken, so a stored
            // token that differs from the field is not passed on.
            com.google.android.gms.internal.measurement.l3.R0(coroutineScope, null, null, new BindViewCoroutine(boxFileRepository, this.accessToken, null), 3);
        }
        return Unit.INSTANCE;
    }
}
