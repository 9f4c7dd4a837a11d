/*
 * Keeps the folder list and repository of GalleryFoldersRepository.groupByImportSource between its
 * suspensions.
 */
package app.media3;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ListLoadContinuation2 extends ContinuationImpl {
    public final GalleryFoldersRepository galleryRepository;
    public int label;
    public List folders;
    public GalleryFoldersRepository savedRepository;
    public Object result;

    public ListLoadContinuation2(GalleryFoldersRepository galleryFoldersRepository, Continuation continuation) {
        super(continuation);
        this.galleryRepository = galleryFoldersRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resume in the sign bit, so groupByImportSource works from these fields and
        // ignores the null argument.
        this.label |= Integer.MIN_VALUE;
        return this.galleryRepository.groupByImportSource(null, this);
    }
}
