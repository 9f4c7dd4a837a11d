/*
 * Coroutine body that submits the decoders listed under trackId in tasksById to the controller's
 * decodeExecutor and records each returned Future in the controller's futures list. The whole
 * lookup and submission holds executorLock, and each add to futures also takes listLock, nested
 * inside. It returns Unit without suspending.
 */
package app.playback4;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import audio.player.AudioPlayerDecoder;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.locks.ReentrantLock;

public final class SubmitTasksSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioPlayerController controller;
    /**
     * Maps a track id to its list of AudioPlayerDecoder tasks; only the entry for trackId is read.
     */
    public final Map tasksById;
    public final int trackId;

    public SubmitTasksSuspend(int trackId, AudioPlayerController controller, Map tasksById, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.tasksById = tasksById;
        this.trackId = trackId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Map map = this.tasksById;
        return new SubmitTasksSuspend(this.trackId, this.controller, map, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance bound to the scope and runs the body at once, returning Unit.
        SubmitTasksSuspend submitTasksSuspend = (SubmitTasksSuspend) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        submitTasksSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Future submit;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AudioPlayerController audioPlayerController = this.controller;
        ReentrantLock reentrantLock = audioPlayerController.executorLock;
        Map map = this.tasksById;
        int i3 = this.trackId;
        reentrantLock.lock();
        try {
            // Map.get compares keys with equals, so a freshly boxed Integer finds an entry keyed
            // by the same int value; a missing entry yields null, and then nothing is submitted.
            List<AudioPlayerDecoder> list = (List) map.get(new Integer(i3));
            if (list != null) {
                for (AudioPlayerDecoder decoder : list) {
                    ExecutorService executorService = audioPlayerController.decodeExecutor;
                    // A null decodeExecutor skips the decoder, so no future is recorded for it.
                    if (executorService != null && (submit = executorService.submit(decoder)) != null) {
                        ReentrantLock reentrantLock2 = audioPlayerController.listLock;
                        // listLock is taken while executorLock is already held; other code that
                        // takes both locks keeps clear of deadlock only by using this same order.
                        reentrantLock2.lock();
                        try {
                            audioPlayerController.futures.add(submit);
                        } finally {
                            reentrantLock2.unlock();
                        }
                    }
                }
            }
            return Unit.INSTANCE;
        } finally {
            reentrantLock.unlock();
        }
    }
}
