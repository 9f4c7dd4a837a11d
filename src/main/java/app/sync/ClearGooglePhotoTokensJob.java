/*
 * Clears the stored Google Photos tokens. When an access token was present, it also starts a
 * separate coroutine in the given scope that runs ProjectRemovalJob with that token. create binds
 * the CoroutineScope into result, and invoke runs a fresh copy. invokeSuspend does the work and
 * returns Unit without waiting for the launched job.
 */
package app.sync;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearGooglePhotoTokensJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope passed to create; invokeSuspend uses it as the parent scope for the
     * launched removal job.
     */
    public Object result;
    public final GooglePhotosUploader owner;

    public ClearGooglePhotoTokensJob(final GooglePhotosUploader owner, final Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(final Object result, final Continuation continuation) {
        final ClearGooglePhotoTokensJob clearGooglePhotoTokensJob = new ClearGooglePhotoTokensJob(this.owner, continuation);
        clearGooglePhotoTokensJob.result = result;
        return (Continuation)clearGooglePhotoTokensJob;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ClearGooglePhotoTokensJob)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final CoroutineScope coroutineScope = (CoroutineScope)this.result;
        final GooglePhotosUploader owner = this.owner;
        // The token is read before the clear, so the removal job still receives it after the store
        // is emptied.
        final String googlePhotoAccessToken = owner.tokensDataSource.getGooglePhotoAccessToken();
        owner.tokensDataSource.clearGooglePhotoTokens();
        // With a null token nothing is launched, and only the clear takes place.
        if (googlePhotoAccessToken != null) {
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2)new ProjectRemovalJob(owner, googlePhotoAccessToken, (Continuation)null));
        }
        return Unit.INSTANCE;
    }
}
