/*
 * Coroutine body that submits every decoder stored under one position key to an
 * AudioPlayerController's executor. Each returned Future is appended to the controller's futures
 * list while its listLock is held, so other code using that lock sees whole updates. The body
 * never suspends and always finishes with Unit.
 */
package app.playback4;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import audio.player.AudioPlayerDecoder;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.locks.ReentrantLock;

public final class TaskSubmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Map $decoders;
    public final int $position;
    public final AudioPlayerController this$0;

    /**
     * Captures the position key, the owning controller and the key-to-decoders map; the 2 passed
     * to the superclass is the lambda's arity.
     */
    public TaskSubmitter(int i, AudioPlayerController audioPlayerController, Map map, Continuation continuation) {
        super(2, continuation);
        this.$decoders = map;
        this.$position = i;
        this.this$0 = audioPlayerController;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TaskSubmitter(this.$position, this.this$0, this.$decoders, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Runs the body directly on the caller's thread and returns Unit.
        TaskSubmitter taskSubmitter = (TaskSubmitter) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        taskSubmitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object sender) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any decoder is submitted.
        ResultKt.throwOnFailure(sender);

        // The key is boxed to match the map's Integer keys; if there is no entry, nothing is
        // submitted.
        List<AudioPlayerDecoder> list = (List<AudioPlayerDecoder>) this.$decoders.get(new Integer(this.$position));
        if (list != null) {
            for (AudioPlayerDecoder decodeTask : list) {
                AudioPlayerController controller = this.this$0;
                ExecutorService executor = controller.executor;
                // Without an executor the decoder is skipped and no Future is recorded.
                if (executor != null) {
                    Future submit = executor.submit(decodeTask);
                    if (submit != null) {
                        final ReentrantLock lock = controller.listLock;
                        lock.lock();
                        try {
                            controller.futures.add(submit);
                        } finally {
                            lock.unlock();
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
