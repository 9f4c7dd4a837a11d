/*
 * Coroutine body that cancels every renderer of a VideoPlayerController that is not yet stopped,
 * then empties the controller's renderer list. Each such decoder has its waiter signalled, gets a
 * CancelEvent carrying its current playback id, and reports its status. The list is cleared
 * afterwards under the controller's renderers lock.
 */
package luma.player;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import player2.CancelEvent;
import player2.VideoDecoder;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import java.util.ArrayList;

public final class ClearFinishedTasks extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoPlayerController worker;

    public ClearFinishedTasks(VideoPlayerController videoPlayerController, Continuation continuation) {
        super(2, continuation);
        this.worker = videoPlayerController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearFinishedTasks(this.worker, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given scope and runs its body at once with Unit, so the
        // call finishes before invoke returns.
        ClearFinishedTasks clearFinishedTasks = (ClearFinishedTasks) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clearFinishedTasks.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failed result, its exception is rethrown here before any
        // renderer is touched.
        ResultKt.throwOnFailure(obj);
        // Decoders are first gathered into a separate list, so the cancel steps below do not
        // iterate the controller's own list.
        ArrayList arrayList = new ArrayList();
        for (Object next : this.worker.renderers) {
            if (!((VideoDecoder) next).stopped.get()) {
                arrayList.add(next);
            }
        }
        for (VideoDecoder videoDecoder : (ArrayList<VideoDecoder>) arrayList) {
            videoDecoder.signalWaiter();
            // The event carries the decoder's playback id as it is read at this moment.
            videoDecoder.state = new CancelEvent(videoDecoder.playbackId.get());
            videoDecoder.reportStatus();
        }
        VideoPlayerController videoPlayerController = this.worker;
        // Clearing happens under the same lock that expireTimers holds while it walks the
        // renderers.
        videoPlayerController.renderersLock.lock();
        try {
            videoPlayerController.renderers.clear();
            videoPlayerController.renderersLock.unlock();
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // The lock is released on both the normal and the failing path, so a throwing clear
            // still leaves it free.
            videoPlayerController.renderersLock.unlock();
            throw th;
        }
    }
}
