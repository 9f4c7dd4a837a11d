/*
 * Maps one Uri to source media through ImportedFilesLoader.mapToSourceMedia inside a coroutine,
 * then releases a permit on the given Semaphore. Only release appears here, so the permit must
 * already be held by the time the task runs.
 */
package app.media3;

import android.net.Uri;

import kotlinx.coroutines.sync.Semaphore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResolveUriTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Uri uri;
    public final Semaphore session;
    public final GalleryFoldersRepository resolver;

    public ResolveUriTask(Uri uri, Semaphore resourceSession, GalleryFoldersRepository deviceFileRepository, Continuation continuation) {
        super(2, continuation);
        this.uri = uri;
        this.session = resourceSession;
        this.resolver = deviceFileRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create builds a fresh task with the same Uri, semaphore and repository, and the scope
        // argument is dropped.
        Semaphore session = this.session;
        GalleryFoldersRepository resolver = this.resolver;
        return new ResolveUriTask(this.uri, session, resolver, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the other actions here, invoke returns the body's result, which is the mapped
        // media.
        return ((ResolveUriTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Semaphore session = this.session;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resume value is rethrown before the try is entered, so no permit is
        // released in that case.
        ResultKt.throwOnFailure(result);
        // The finally block gives the permit back whether mapping returns or throws, so it is never
        // left held.
        try {
            return ImportedFilesLoader.mapToSourceMedia(this.resolver, this.uri);
        } finally {
            session.release();
        }
    }
}
