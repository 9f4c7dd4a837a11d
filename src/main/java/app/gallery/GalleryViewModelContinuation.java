/*
 * Holds a suspended updateSelection call of GalleryViewModel. The public fields keep its working
 * values between suspensions, and invokeSuspend resumes the call with the delivered result.
 */
package app.gallery;

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class GalleryViewModelContinuation extends ContinuationImpl {
    public boolean selectAll;
    public List items;
    public List pendingItems;
    public List selectedItems;
    public GalleryMediaModel selectedMedia;
    public GalleryViewModel model;

    public final GalleryViewModel viewModel;
    public Object result;
    public int resultState;

    public GalleryViewModelContinuation(GalleryViewModel galleryViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = galleryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of resultState flags the call as a resumption. updateSelection is
        // then re-entered with this object and placeholder null and false arguments instead of
        // fresh inputs.
        this.resultState |= Integer.MIN_VALUE;
        return this.viewModel.updateSelection(null, null, null, null, null, null, null, false, this);
    }
}
