/*
 * Resumption frame for GalleryFoldersRepository.removeFolder, keeping the folder model and an int
 * index across suspension points.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GalleryFolderContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GalleryFoldersRepository owner;
    /**
     * Slots for locals that the suspended removeFolder needs after it resumes; owner is the fixed
     * receiver.
     */
    public GalleryFoldersRepository repository;
    public GalleryMediaModel.GalleryFolderModel folder;
    public int index;

    public GalleryFolderContinuation(GalleryFoldersRepository galleryFoldersRepository, Continuation continuation) {
        super(continuation);
        this.owner = galleryFoldersRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells removeFolder that this frame is resuming, so it continues
        // from label instead of starting with a new folder.
        this.label |= Integer.MIN_VALUE;
        return this.owner.removeFolder(null, this);
    }
}
