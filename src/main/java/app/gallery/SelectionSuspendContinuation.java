/*
 * Saves the state of a suspended GalleryViewModel.updateSelection call, with public fields for a
 * view model, two model lists and two selection flags. On resumption it stores the resumed value
 * and calls updateSelection again with this object.
 */
package app.gallery;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.util.List;

public final class SelectionSuspendContinuation extends ContinuationImpl {
    public boolean savedFlag;
    public Object getSize;
    public int result;
    public GalleryViewModel project;
    public List islandUiModels;
    public List markerStatesUiModels;
    public boolean isAllMediaSelected;
    public boolean isDeleteButtonShown;
    public final GalleryViewModel viewModel;

    public SelectionSuspendContinuation(GalleryViewModel galleryViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = galleryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.getSize = obj;
        // flags the call as a resumption
        this.result |= Integer.MIN_VALUE;
        return GalleryViewModel.updateSelection(this.viewModel, this);
    }
}
