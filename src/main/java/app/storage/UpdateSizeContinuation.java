/*
 * Holds a paused setFileSize call's label and resume value, with a repository, a long size and a
 * name kept between pauses.
 */
package app.storage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of MediaUriRepository.setFileSize.
public final class UpdateSizeContinuation extends ContinuationImpl {
    public int label;
    public final MediaUriRepository outer;
    public Object result;
    public MediaUriRepository repository;

    public long size;

    public String name;

    public UpdateSizeContinuation(MediaUriRepository mediaUriRepository, Continuation continuation) {
        super(continuation);
        this.outer = mediaUriRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // 0L and null fill the argument slots on re-entry, so the real inputs must already be in
        // fields.
        return this.outer.setFileSize(0L, null, this);
    }
}
