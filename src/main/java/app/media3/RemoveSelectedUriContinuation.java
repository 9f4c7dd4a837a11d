/*
 * Holds the resume state of GalleryFoldersRepository.removeSelectedUri, with path, page and
 * ownerRef kept across suspension. invokeSuspend saves the result, sets the sign bit of label and
 * calls removeSelectedUri again with a null argument and this object.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoveSelectedUriContinuation extends ContinuationImpl {

    public final GalleryFoldersRepository owner;
    public GalleryFoldersRepository ownerRef;
    public String path;
    public int label;
    public Object result;
    public int page;

    public RemoveSelectedUriContinuation(GalleryFoldersRepository repository, Continuation<Object> completion) {
        super(completion);

        this.owner = repository;
    }

    @Override 
    public final Object invokeSuspend(Object result) {

        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.removeSelectedUri(null, this);
    }
}
