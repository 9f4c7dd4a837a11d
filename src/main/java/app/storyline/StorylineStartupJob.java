/*
 * Coroutine body that sends a StopPlaybackEvent through the storyline view model's sendEvent.
 * invoke creates a new job for the same view model on each call and runs it at once, so every
 * launch sends exactly one event and returns Unit.
 */
package app.storyline;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class StorylineStartupJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StoryLineViewModel owner;
    public StorylineStartupJob(StoryLineViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StorylineStartupJob(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ((StorylineStartupJob)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The body never suspends, so the suspension marker read here goes unused.
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        this.owner.sendEvent(StopPlaybackEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
