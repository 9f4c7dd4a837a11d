/*
 * Clears the filter selection in the title editor's view state from inside a coroutine.
 * invokeSuspend writes NoneFilterState.INSTANCE as the last value of a ViewState.copy of the
 * current state and returns Unit without suspending. invoke creates a new instance bound to the
 * same view model for each call and runs it at once.
 */
package app.title;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.videofilter2.NoneFilterState;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ResetStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TitleEditorViewModel viewModel;

    public ResetStateCoroutine(TitleEditorViewModel titleEditorViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = titleEditorViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetStateCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResetStateCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed on resumption is rethrown here, so in that case the view state
        // is left unchanged.
        ResultKt.throwOnFailure(obj);
        TitleEditorViewModel titleEditorViewModel = this.viewModel;
        // The trailing int is passed to copy as given and must match the value slot being set.
        titleEditorViewModel.setViewState(ViewState.copy(TitleEditorViewModel.stateOf(titleEditorViewModel), null, false, null, null, null, null, false, null, null, null, null, false, false, false, null, null, null, NoneFilterState.INSTANCE, 524287));
        return Unit.INSTANCE;
    }
}
