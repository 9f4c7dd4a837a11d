/*
 * Suspend lambda whose body rethrows a failed incoming result through throwOnFailure and otherwise
 * passes RecordingState.Ready to the view model's setPlaybackState without suspending. invoke
 * casts its first argument to CoroutineScope, builds a new instance via create for the given
 * continuation and runs it immediately.
 */
package app.storyline;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import app.scene.RecordingState;

/**
 * Sets the view model's recording state back to Ready.
 */
public final class ReadyStateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StoryLineViewModel viewModel;

    public ReadyStateTask(StoryLineViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ReadyStateTask(viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The scope itself is not used; only the continuation is carried into the new instance.
        return ((ReadyStateTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        this.viewModel.setPlaybackState(RecordingState.Ready);
        return Unit.INSTANCE;
    }
}
