/*
 * Marks a filter as opened in the title editor's view state from inside a coroutine. The captured
 * index and tag become a new OpenedFilterState, which is written as the last value of a
 * ViewState.copy of the view model's current state. invoke builds a fresh instance through create
 * for each scope and runs invokeSuspend at once, and that call finishes without suspending.
 */
package app.title;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.videofilter2.OpenedFilterState;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ApplySelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TitleEditorViewModel viewModel;
    public final int index;
    public final String tag;

    public ApplySelectionCoroutine(TitleEditorViewModel titleEditorViewModel, int index, String tag, Continuation continuation) {
        super(2, continuation);
        this.viewModel = titleEditorViewModel;
        this.index = index;
        this.tag = tag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The view model, index and tag are carried over, so every run started through invoke
        // writes the same selection.
        return new ApplySelectionCoroutine(this.viewModel, this.index, this.tag, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ApplySelectionCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, so the view state changes
        // only on a normal start.
        ResultKt.throwOnFailure(obj);
        TitleEditorViewModel titleEditorViewModel = this.viewModel;
        // Only the last value carries data here; the trailing int is passed to copy as given, so
        // change it only together with ViewState.copy.
        titleEditorViewModel.setViewState(ViewState.copy(TitleEditorViewModel.stateOf(titleEditorViewModel), null, false, null, null, null, null, false, null, null, null, null, false, false, false, null, null, null, new OpenedFilterState(this.index, this.tag), 524287));
        return Unit.INSTANCE;
    }
}
