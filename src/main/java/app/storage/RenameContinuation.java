/*
 * Holds a paused getVoiceoverUri call's label, resume value, repository and a name across its
 * suspension points.
 */
package app.storage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of MediaUriRepository.getVoiceoverUri.
public final class RenameContinuation extends ContinuationImpl {
    public int label;
    public final MediaUriRepository outer;
    public Object result;
    public MediaUriRepository repository;

    public String name;

    public RenameContinuation(MediaUriRepository mediaUriRepository, Continuation continuation) {
        super(continuation);
        this.outer = mediaUriRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters with null for the argument, so what the call needs after a pause must sit in
        // fields.
        return this.outer.getVoiceoverUri(null, this);
    }
}
