/*
 * A flow collector that reacts to each new media list. It stores the list on the view model, then
 * takes action based on the current main media source. For Storyblocks it sets the gallery models
 * to a filtered copy of the current galleryList. For Media it clears the gallery models. For Files
 * or Imported it loads folder sources. Any other source does nothing more.
 */
package app.gallery;

import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource;
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MediaSourceListCollector implements FlowCollector {
    public final GalleryViewModel this$0;

    public MediaSourceListCollector(GalleryViewModel galleryViewModel) {
        this.this$0 = galleryViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        List list = (List) obj;
        GalleryViewModel galleryViewModel = this.this$0;
        // The list is stored for every source, even one that leads to no further action.
        galleryViewModel.mediaList = list;
        MainMediaSource source = galleryViewModel.mainMediaSource();
        boolean isStoryblocks = Intrinsics.areEqual(source, MainMediaSource.Storyblocks.INSTANCE);
        Object result = Unit.INSTANCE;
        Object outcome;
        if (isStoryblocks) {
            // The filter works on the list already in the state, not on the newly emitted list.
            outcome = GalleryViewModel.setGalleryModels$default(galleryViewModel,
                    GalleryModel.Companion.filterStoryblocks(((GalleryUiState) galleryViewModel.getCurrentValue()).galleryList),
                    false, false, false, continuation, 8);
            // The suspend marker is passed up only when setGalleryModels actually suspended.
            // Otherwise emit completes with Unit.
            if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else {
            if (Intrinsics.areEqual(source, MainMediaSource.Media.INSTANCE)) {
                // Clearing does not suspend here, so emit returns Unit at once.
                GalleryViewModel.clearGalleryModels$default(galleryViewModel, null, null, 15);
                return result;
            }
            // This is true for any source other than Files or Imported. For example, an unlisted
            // source returns here without loading anything.
            if (Intrinsics.areEqual(source, MainMediaSource.Files.INSTANCE) ? false
                    : !Intrinsics.areEqual(source, MainMediaSource.Imported.INSTANCE)) {
                return result;
            }
            // Files and Imported both reach this load. Its suspend marker is passed up the same
            // way as in the Storyblocks branch.
            outcome = GalleryViewModel.loadFolderSources$default(this.this$0, null, null, null, false, continuation, 255);
            if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return outcome;
    }
}
