/*
 * Cancels the coroutine job stored for one view key in a MediaCache. invoke builds a fresh copy
 * through create and runs invokeSuspend at once. invokeSuspend reads the Pair held in host.entries
 * under viewKey and cancels the Job in its second slot. It never suspends and returns Unit.
 */
package app.gallery;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import java.util.concurrent.CancellationException;

public final class CancelViewJobCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the entries map; its values are Pairs whose second element is the Job to cancel.
     */
    public final MediaCache host;
    public final GalleryMarker2 viewKey;

    public CancelViewJobCoroutine(MediaCache mediaCache, GalleryMarker2 marker2, Continuation continuation) {
        super(2, continuation);
        this.host = mediaCache;
        this.viewKey = marker2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CancelViewJobCoroutine(this.host, this.viewKey, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CancelViewJobCoroutine cancelViewJobCoroutine = (CancelViewJobCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        cancelViewJobCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(p0);
        // A missing key or a null Job leaves nothing to cancel, so the call ends quietly with
        // Unit.
        Pair entry = (Pair) this.host.entries.get(this.viewKey);
        if (entry != null) {
            Job job = (Job) entry.getSecond();
            if (job != null) {
                CancellationException e = new CancellationException("View cancel job");
                // The cause is set to null explicitly, so the cancellation carries only its
                // message.
                e.initCause(null);
                job.cancel(e);
            }
        }
        return Unit.INSTANCE;
    }
}
