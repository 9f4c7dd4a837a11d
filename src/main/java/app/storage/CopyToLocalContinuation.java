/*
 * Holds a paused addMediaFile call's label and resume value along with a size, a name, a path and
 * a repository that persist between pauses.
 */
package app.storage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of MediaUriRepository.addMediaFile.
public final class CopyToLocalContinuation extends ContinuationImpl {
    public int label;
    public final MediaUriRepository outer;
    public Object result;
    public MediaUriRepository repository;

    public long size;

    public String name;

    public String path;

    public CopyToLocalContinuation(MediaUriRepository mediaUriRepository, Continuation continuation) {
        super(continuation);
        this.outer = mediaUriRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // 0L and two nulls fill the argument slots on re-entry, so the real values must already be
        // stored in fields.
        return this.outer.addMediaFile(0L, null, null, this);
    }
}
