/*
 * Suspended-call frame for GalleryViewModel.filterStoryblocks. The iterator, model, items and
 * collected fields keep the loop state of that call, the four include flags keep its type choices,
 * and result receives the value the call resumes with.
 */
package app.gallery;

import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MediaSelectionContinuation extends ContinuationImpl {
    public Iterator iterator;
    public StoryblocksModel model;
    public List items;
    public Collection collected;
    public Object result;
    public int labelBits;
    public GalleryViewModel repositoryRef;
    public boolean includeVideos;
    public boolean includeAudio;
    public boolean includeImages;
    public boolean includeOthers;
    public final GalleryViewModel repository;

    public MediaSelectionContinuation(GalleryViewModel galleryViewModel, Continuation continuation) {
        super(continuation);
        this.repository = galleryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in labelBits marks a resumption; filterStoryblocks is then re-entered with
        // null and false arguments and this frame.
        this.labelBits |= Integer.MIN_VALUE;
        return this.repository.filterStoryblocks(null, false, false, false, this);
    }
}
