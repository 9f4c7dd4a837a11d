/*
 * Sends the shared AudioChunkBuffer instance to the view model, but only when both captured flags
 * are true. Each run builds a fresh copy with create and executes its body at once. The body has
 * no suspension point, so it always finishes in one pass and returns Unit.
 */
package app.storyline;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ApplyTransitionsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean isVisible;
    public final boolean isPlaying;
    public final StoryLineViewModel viewModel;

    /**
     * The arity passed to super is 2, matching the scope and continuation that invoke receives.
     * Note the parameter order, isPlaying before isVisible, which create keeps when it copies this
     * instance.
     */
    public ApplyTransitionsAction(final boolean isPlaying, final boolean isVisible, final StoryLineViewModel viewModel, final Continuation continuation) {
        super(2, continuation);
        this.isPlaying = isPlaying;
        this.isVisible = isVisible;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new ApplyTransitionsAction(this.isPlaying, this.isVisible, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument is cast to CoroutineScope and only checked by that cast; the new
        // instance does not keep it.
        return ((ApplyTransitionsAction)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in carries a failure, so a failed resume never reaches the
        // flag check.
        ResultKt.throwOnFailure(o);
        // If either flag is false, nothing is sent and the coroutine simply returns Unit.
        if (this.isPlaying && this.isVisible) {
            final AudioChunkBuffer instance = AudioChunkBuffer.INSTANCE;
            this.viewModel.sendChunk(instance);
        }
        return Unit.INSTANCE;
    }
}
