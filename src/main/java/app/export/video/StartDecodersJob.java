package app.export.video;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import player3.VideoDecoder;
import kotlin.ResultKt;

/**
 * Launch block of VideoEncodeController.prepare: submits every decoder, group by group (the map's
 * order), to the controller's decoder pool, as the player's SubmitLevelTasks does for one level.
 * A decoder is skipped once the pool is shut down or the controller released.
 */
public final class StartDecodersJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Map decoderGroups;
    public final VideoEncodeController controller;

    public StartDecodersJob(Map decoderGroups, VideoEncodeController controller, Continuation continuation) {
        super(2, continuation);
        this.decoderGroups = decoderGroups;
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartDecodersJob(this.decoderGroups, this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StartDecodersJob job = (StartDecodersJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        for (Object group : this.decoderGroups.values()) {
            for (VideoDecoder decoder : (List<VideoDecoder>) group) {
                ExecutorService executor = this.controller.executor;
                if (executor == null || executor.isShutdown() || this.controller.released.get()) {
                    continue;
                }
                executor.submit(decoder);
            }
        }
        return Unit.INSTANCE;
    }
}
