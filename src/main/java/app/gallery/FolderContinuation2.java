/*
 * Saved frame for a suspended GalleryViewModel.loadFolder call. The folder, input, scope,
 * folderName and stateIndex fields keep that call's locals between suspensions, repository holds a
 * second view-model reference, and owner is the one that resumption calls back into.
 */
package app.gallery;

import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class FolderContinuation2 extends ContinuationImpl {
    public StoryblocksModel.Folder folder;
    public Object input;
    public ObjectRef scope;
    public String folderName;
    public int stateIndex;
    public Object result;
    public int labelBits;
    public GalleryViewModel repository;
    public final GalleryViewModel owner;

    public FolderContinuation2(GalleryViewModel repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the resume in labelBits before re-entering loadFolder with this frame.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.loadFolder(null, this);
    }
}
