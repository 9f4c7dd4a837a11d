/*
 * Coroutine body that marks a gallery media drag as ended in the storyline view model's state. It
 * builds a new state with copy$default, replacing only the drag state with DragEnded holding the
 * current drag's media asset list, and publishes the result through setViewState.
 */
package app.storyline;

import com.pelnodor.luma.domain.entity.GalleryMediaDragState;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class GalleryDragEndedJob extends SuspendLambda implements Function2<Object, Object, Object> {


    public final StoryLineViewModel owner;
    public GalleryDragEndedJob(StoryLineViewModel viewModel, Continuation continuation) {
        super(2, continuation);

        this.owner = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GalleryDragEndedJob(this.owner, continuation);
    }

    /**
     * Builds a fresh instance and runs its body straight away; the body never suspends, and Unit
     * is always returned.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        ((GalleryDragEndedJob)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        StoryLineViewModel viewModel = this.owner;
        // In the trailing masks a set bit keeps the current value at that argument position, and
        // the only cleared bit belongs to the drag-state argument. Editing any argument or mask
        // changes which fields are overwritten.
        viewModel.setViewState(ViewState.copy$default(StoryLineViewModel.stateOf(viewModel), false, false, false, null, null, null, null, 0.0F, 0, null, null, false, null, false, null, false, 0.0F, 0.0F, 0.0, 0.0F, null, 0.0, 0.0, null, false, null, 0L, 0L, 0L, false, 0, 0, new GalleryMediaDragState.DragEnded(((ViewState)viewModel.getCurrentValue()).galleryMediaDragState.getMediaAssetList()), false, false, null, 0, 0, 0L, false, false, null, null, 0, null, null, 0L, false, null, null, false, null, null, null, null, false, false, false, false, false, false, false, -1, 2147483646));
        return Unit.INSTANCE;
    }
}
