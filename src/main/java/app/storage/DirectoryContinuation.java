/*
 * Holds a paused getVideoEffectUri call's label, resume value, repository and a name string across
 * its suspension points.
 */
package app.storage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of MediaUriRepository.getVideoEffectUri.
public final class DirectoryContinuation extends ContinuationImpl {
    public int label;
    public final MediaUriRepository outer;
    public Object result;
    public MediaUriRepository repository;

    public String name;

    public DirectoryContinuation(MediaUriRepository mediaUriRepository, Continuation continuation) {
        super(continuation);
        this.outer = mediaUriRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Null replaces the argument on re-entry, so inputs needed after a pause must already be
        // in fields.
        return this.outer.getVideoEffectUri(null, this);
    }
}
