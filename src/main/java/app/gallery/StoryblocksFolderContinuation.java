/*
 * Saves the state of a suspended GalleryViewModel.loadFolder call: a folder model, a view model
 * and an item slot, plus the resumed value and the result int. On resumption it records the value
 * in data and calls loadFolder again with this object.
 */
package app.gallery;

import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StoryblocksFolderContinuation extends ContinuationImpl {
    public StoryblocksModel.Folder caller;
    public Object data;
    public GalleryViewModel folder;
    public Object item;
    public int result;
    public final GalleryViewModel viewModel;

    public StoryblocksFolderContinuation(GalleryViewModel galleryViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = galleryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // flags the call as a resumption
        this.result |= Integer.MIN_VALUE;
        return this.viewModel.loadFolder(null, this);
    }
}
