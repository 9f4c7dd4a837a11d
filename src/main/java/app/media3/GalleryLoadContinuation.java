/*
 * Resumption frame for GalleryFoldersRepository.loadImportedFolders, holding a list and the
 * repository across suspension points.
 */
package app.media3;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GalleryLoadContinuation extends ContinuationImpl {
    public final GalleryFoldersRepository owner;
    public GalleryFoldersRepository repository;
    public List list;
    public Object result;
    public int label;

    public GalleryLoadContinuation(GalleryFoldersRepository repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, and loadImportedFolders takes only this frame, so its
        // other state comes from the fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadImportedFolders(this);
    }
}
