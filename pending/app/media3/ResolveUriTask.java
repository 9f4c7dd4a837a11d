package app.media3;

import android.net.Uri;

import app.session.CloseableSession;
import app.session.ResourceSession;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend block that maps a Uri to source media through the resolver, then closes the session it
 * was given.
 */
public final class ResolveUriTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Uri uri;
    public final ResourceSession session;
    public final DeviceFileRepository resolver;

    public ResolveUriTask(Uri uri, ResourceSession resourceSession, DeviceFileRepository deviceFileRepository, Continuation continuation) {
        super(2, continuation);
        this.uri = uri;
        this.session = resourceSession;
        this.resolver = deviceFileRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ResourceSession session = this.session;
        DeviceFileRepository resolver = this.resolver;
        return new ResolveUriTask(this.uri, session, resolver, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResolveUriTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResourceSession session = this.session;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The finally block closes the session whether mapping returns or throws, so it is never
        // left open. The session must be a CloseableSession or the cast fails.
        try {
            return ImportedFilesLoader.mapToSourceMedia(this.resolver, this.uri);
        } finally {
            ((CloseableSession) session).close();
        }
    }
}
