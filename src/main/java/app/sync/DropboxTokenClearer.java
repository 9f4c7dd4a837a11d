/*
 * create binds the incoming CoroutineScope to a new instance that shares the same DropboxRemote.
 * invoke runs that instance's invokeSuspend straight away, and invokeSuspend does the token work
 * without suspending.
 */
package app.sync;

import kotlin.Unit;
import com.google.android.gms.internal.measurement.l3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

/**
 * Clears the stored Dropbox tokens and, if an access token was stored, launches a job with it.
 */
public final class DropboxTokenClearer extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final DropboxRemote dropboxHolder;

    public DropboxTokenClearer(DropboxRemote dropboxRemote, Continuation continuation) {
        super(2, continuation);
        this.dropboxHolder = dropboxRemote;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DropboxTokenClearer dropboxTokenClearer = new DropboxTokenClearer(this.dropboxHolder, continuation);
        dropboxTokenClearer.scope = obj;
        return dropboxTokenClearer;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        DropboxTokenClearer dropboxTokenClearer = (DropboxTokenClearer) create(o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        dropboxTokenClearer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // This is the scope bound by create; it is passed on to l3.R0 below.
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        DropboxRemote dropboxRemote = this.dropboxHolder;
        // Read first, because the next line clears the stored tokens and the revoker still needs
        // this value.
        String dropboxAccessToken = dropboxRemote.tokensSource.getDropboxAccessToken();
        dropboxRemote.tokensSource.clearDropboxTokens();
        // With a null token, only the clearing happens and no DropboxTokenRevoker is created.
        if (dropboxAccessToken != null) {
            // The revoker receives the DropboxRemote together with the token captured before
            // clearing.
            l3.R0(coroutineScope, null, null, new DropboxTokenRevoker(dropboxRemote, dropboxAccessToken, null), 3);
        }
        return Unit.INSTANCE;
    }
}
