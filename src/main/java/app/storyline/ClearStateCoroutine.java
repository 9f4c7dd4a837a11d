/*
 * Writes a new state to the storyline view model that differs from the current one only in its
 * second property, which is set to false. It reads the current state through
 * StoryLineViewModel.stateOf, builds a copy and passes it to updateState. The work runs as a
 * one-step coroutine body with no suspension.
 */
package app.storyline;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ClearStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StoryLineViewModel viewModel;

    public ClearStateCoroutine(final StoryLineViewModel viewModel, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new ClearStateCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ClearStateCoroutine)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final StoryLineViewModel viewModel = this.viewModel;
        // The state is read inside the body rather than when the coroutine is built, so the copy
        // starts from whatever state is current when it runs.
        final ViewState stateOf = StoryLineViewModel.stateOf(viewModel);
        final boolean b = false;
        // Under Kotlin's copy$default convention, a set bit in a mask keeps the current value of
        // that parameter. The first mask, -3, has only bit 1 clear, so only the second argument,
        // false, is applied. The second mask, Integer.MAX_VALUE, keeps every parameter from 33 to
        // 62, so all the other placeholder arguments are ignored.
        final ViewState copy = ViewState.copy$default(stateOf, b, b, b, null, null, null, null, 0.0f, 0, null, null, b, null, b, null, b, 0.0f, 0.0f, 0.0, 0.0f, null, 0.0, 0.0, null, b, null, 0L, 0L, 0L, b, 0, 0, null, b, b, null, 0, 0, 0L, b, b, null, null, 0, null, null, 0L, b, null, null, b, null, null, null, null, b, b, b, b, b, b, b, -3, Integer.MAX_VALUE);
        viewModel.updateState(copy);
        return Unit.INSTANCE;
    }
}
