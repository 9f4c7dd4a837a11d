/*
 * Carries a paused getPresetUri call's label, resume value, repository and a name between its
 * suspension points.
 */
package app.storage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of MediaUriRepository.getPresetUri.
public final class MetadataContinuation extends ContinuationImpl {
    public int label;
    public final MediaUriRepository outer;
    public Object result;
    public MediaUriRepository repository;

    public String name;

    public MetadataContinuation(MediaUriRepository mediaUriRepository, Continuation continuation) {
        super(continuation);
        this.outer = mediaUriRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Null fills the argument slot on re-entry, so inputs needed later must already be saved
        // in fields.
        return this.outer.getPresetUri(null, this);
    }
}
