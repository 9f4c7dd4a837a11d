/*
 * Suspend lambda that writes one ViewState.copy of the view model's state back through setState
 * and then calls onDone. invoke creates a fresh instance for the given continuation and runs the
 * body at once; the body never suspends and returns Unit.
 */
package app.storyline;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Copies the current ViewState with its first flag set to false, then invokes the
 * completion callback.
 */
public final class ResetSelectionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StoryLineViewModel viewModel;
    /**
     * Callback with no arguments, run once per invocation after the state update.
     */
    public final Function0 onDone;

    public ResetSelectionTask(StoryLineViewModel viewModel, Function0 onDone,
                              Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.onDone = onDone;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetSelectionTask(viewModel, onDone, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ResetSelectionTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The state is read through StoryLineViewModel.stateOf when the body runs, not when the
        // lambda is created.
        this.viewModel.setState(
                ViewState.copy(StoryLineViewModel.stateOf(viewModel), false, false, false,
                        null, null, null, null, 0.0f, 0, null, null, false,
                        null, false, null, false, 0.0f, 0.0f, 0.0d, 0.0f, null, 0.0d, 0.0d, null,
                        false, null, 0L, 0L, 0L, false, 0, 0, null, false, false, null, 0, 0, 0L, false,
                        false, null, null, 0, null, null, 0L, false, null, null, false, null, null,
                        null, null, false, false, false, false, false, false, false,
                        -2, Integer.MAX_VALUE));
        // onDone runs only after setState returns; if the copy or setState throws, onDone is
        // skipped and the exception leaves the coroutine.
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
