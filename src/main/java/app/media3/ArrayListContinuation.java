/*
 * Suspension frame for GalleryFoldersRepository.loadRootLinkFolders: source and items keep that
 * method's working state, and on resume invokeSuspend stores the result, flags label and calls the
 * method again with this frame.
 */
package app.media3;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArrayListContinuation extends ContinuationImpl {
    public GalleryFoldersRepository source;
    public ArrayList items;
    public Object result;
    public int label;

    public final GalleryFoldersRepository owner;

    public ArrayListContinuation(GalleryFoldersRepository galleryFoldersRepositoryImpl, Continuation continuation) {
        super(continuation);

        this.owner = galleryFoldersRepositoryImpl;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.loadRootLinkFolders(this);
    }
}
