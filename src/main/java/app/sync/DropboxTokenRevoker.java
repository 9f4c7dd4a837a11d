/*
 * Runs one suspending DropboxRemote.revokeToken call as a coroutine body. invoke builds a fresh
 * instance through create, with the same remote and token, and starts it through invokeSuspend.
 * label records whether the call has begun, so a resume after suspension returns Unit and does not
 * call again.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * Revokes the Dropbox access token that DropboxTokenClearer read before it cleared the stored tokens
 * (DropboxRemote.revokeToken), launched into the sign-out's scope.
 */
public final class DropboxTokenRevoker extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final DropboxRemote dropboxHolder;
    public final String accessToken;

    public DropboxTokenRevoker(DropboxRemote dropboxRemote, String accessToken, Continuation continuation) {
        super(2, continuation);
        this.dropboxHolder = dropboxRemote;
        this.accessToken = accessToken;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DropboxTokenRevoker(this.dropboxHolder, this.accessToken, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((DropboxTokenRevoker) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // On resume, obj holds revokeToken's outcome; a failure is rethrown here and ends the
        // coroutine with that exception.
        ResultKt.throwOnFailure(obj);
        if (this.label == 0) {
            // Set before the call, so a resumed frame skips this branch and the token is revoked
            // only once.
            this.label = 1;
            if (this.dropboxHolder.revokeToken(this.accessToken, this) == suspended) return suspended;
        }
        return Unit.INSTANCE;
    }
}
