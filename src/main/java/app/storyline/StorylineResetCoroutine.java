/*
 * Coroutine body that copies the storyline view state with one flag set to true and publishes it
 * through the view model, returning Unit without ever suspending. invoke builds a fresh instance
 * through create, which ignores the passed value and keeps only the view model, then runs
 * invokeSuspend directly.
 */
package app.storyline;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StorylineResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The view model whose state is updated; create passes it to every new instance.
     */
    public final StoryLineViewModel viewModel;

    public StorylineResetCoroutine(StoryLineViewModel storyLineViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = storyLineViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StorylineResetCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        StorylineResetCoroutine coroutine = (StorylineResetCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so the state is written only after a successful
        // resume.
        kotlin.ResultKt.throwOnFailure(result);
        StoryLineViewModel storyLineViewModel = this.viewModel;
        // 2147221503 is Integer.MAX_VALUE without bit 18, so only argument 50 becomes true; the
        // first mask, -1, keeps arguments 0 to 31.
        storyLineViewModel.setViewState(ViewState.copy$default(StoryLineViewModel.stateOf(storyLineViewModel), false, false, false, null, null, null, null, 0.0f, 0, null, null, false, null, false, null, false, 0.0f, 0.0f, 0.0d, 0.0f, null, 0.0d, 0.0d, null, false, null, 0L, 0L, 0L, false, 0, 0, null, false, false, null, 0, 0, 0L, false, false, null, null, 0, null, null, 0L, false, null, null, true, null, null, null, null, false, false, false, false, false, false, false, -1, 2147221503));
        return Unit.INSTANCE;
    }
}
