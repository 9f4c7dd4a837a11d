package app.playback4;

import app.datastore.DispatchLambda;
import audio.player.AudioPlayerDecoder;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

/**
 * Launch block of AudioPlayerController.startPlayback (on the main dispatcher): submits the track
 * decoders, session by session (the map's order), to the controller's executor, as the video
 * player's LaunchMappedJobs / SubmitLevelTasks do per level, then reports the start through
 * onStarted. A decoder is skipped once the executor is shut down or the controller released.
 */
public final class KeyedTaskAwaiter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Map playersBySession;
    public final AudioPlayerController controller;
    public final DispatchLambda onStarted;

    public KeyedTaskAwaiter(Map playersBySession, AudioPlayerController controller, DispatchLambda onStarted,
            Continuation continuation) {
        super(2, continuation);
        this.playersBySession = playersBySession;
        this.controller = controller;
        this.onStarted = onStarted;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new KeyedTaskAwaiter(this.playersBySession, this.controller, this.onStarted, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        KeyedTaskAwaiter job = (KeyedTaskAwaiter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        for (Object group : this.playersBySession.values()) {
            for (AudioPlayerDecoder decoder : (List<AudioPlayerDecoder>) group) {
                ExecutorService executor = this.controller.executor;
                if (executor == null || executor.isShutdown() || this.controller.released.get()) {
                    continue;
                }
                executor.submit(decoder);
            }
        }
        if (this.onStarted != null) {
            this.onStarted.invoke();
        }
        return Unit.INSTANCE;
    }
}
