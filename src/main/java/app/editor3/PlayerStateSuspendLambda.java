/*
 * Runs a coroutine body that publishes a fresh StorylineState to the view model. The body never
 * suspends, so invoke and run both finish it in one call and return Unit.
 */
package app.editor3;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PlayerStateSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorViewModel viewModel;

    public PlayerStateSuspendLambda(EditorViewModel editorViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editorViewModel;
    }

    /** The block as EditorViewModel.startProjectListFlow builds it, to be run once with [run]. */
    public PlayerStateSuspendLambda(EditorViewModel editorViewModel) {
        this(editorViewModel, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance bound to the same view model and to the caller's
        // continuation.
        return new PlayerStateSuspendLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is dropped, and Unit is returned because the body cannot
        // suspend.
        PlayerStateSuspendLambda playerStateSuspendLambda = (PlayerStateSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        playerStateSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in on resume is rethrown here, before any state is published.
        ResultKt.throwOnFailure(obj);
        this.viewModel.publish(new StorylineState());
        return Unit.INSTANCE;
    }

    /** Runs the body once (it never suspends). */
    public final Object run() {
        return invokeSuspend(Unit.INSTANCE);
    }
}
