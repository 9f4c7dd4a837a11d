/*
 * Keeps the label, resume value and a repository slot for a paused getUserMediaFolder call.
 */
package app.storage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of MediaUriRepository.getUserMediaFolder.
public final class ReadFolderContinuation extends ContinuationImpl {
    public int label;
    public final MediaUriRepository outer;
    public Object result;
    public MediaUriRepository repository;

    public ReadFolderContinuation(MediaUriRepository mediaUriRepository, Continuation continuation) {
        super(continuation);
        this.outer = mediaUriRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the rest, so a label of 2 turns into -2147483646, which
        // flags a resumption by the Kotlin convention.
        this.label |= Integer.MIN_VALUE;
        return this.outer.getUserMediaFolder(this);
    }
}
