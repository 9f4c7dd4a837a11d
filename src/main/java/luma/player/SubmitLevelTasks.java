/*
 * Coroutine body that submits the decoders listed for one level to the worker's executor. It looks
 * the level up in the map and walks the listed decoders. Each decoder is submitted only while the
 * executor exists, is not shut down and the worker is not stopped, and every returned future is
 * added to worker.futures. These checks are repeated for each decoder, so a shutdown or stop
 * part-way through skips the rest. A level missing from the map submits nothing.
 */
package luma.player;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import player2.VideoDecoder;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class SubmitLevelTasks extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Map levelAssets;
    public final int level;
    public final VideoPlayerController worker;

    public SubmitLevelTasks(Map map, int i, VideoPlayerController worker, Continuation continuation) {
        super(2, continuation);
        this.levelAssets = map;
        this.level = i;
        this.worker = worker;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubmitLevelTasks(this.levelAssets, this.level, this.worker, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SubmitLevelTasks submitLevelTasks = (SubmitLevelTasks) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        submitLevelTasks.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The level is boxed to an Integer, so map keys must be Integer objects with an equal
        // value.
        Iterable<VideoDecoder> iterable = (List) this.levelAssets.get(new Integer(this.level));
        if (iterable != null) {
            for (VideoDecoder future : iterable) {
                VideoPlayerController videoPlayerController = this.worker;
                ExecutorService executorService = videoPlayerController.executor;
                boolean z;
                if (executorService != null) {
                    // A null executor counts as unusable, the same as one that is shut down.
                    z = !executorService.isShutdown();
                } else {
                    z = false;
                }
                if (z) {
                    if (!this.worker.stopped.get()) {
                        ExecutorService executorService2 = this.worker.executor;
                        if (executorService2 != null) {
                            Future submit = executorService2.submit(future);
                            if (submit != null) {
                                // Futures are recorded on the worker, which makes the submitted
                                // decoders reachable through worker.futures.
                                this.worker.futures.add(submit);
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
