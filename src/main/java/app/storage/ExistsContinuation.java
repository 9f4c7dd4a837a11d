/*
 * Carries a paused getAudioEffectUri call: label, resume value, and a repository and name kept
 * alive across suspension points.
 */
package app.storage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of MediaUriRepository.getAudioEffectUri.
public final class ExistsContinuation extends ContinuationImpl {
    public int label;
    public final MediaUriRepository outer;
    public Object result;
    public MediaUriRepository repository;

    public String name;

    public ExistsContinuation(MediaUriRepository mediaUriRepository, Continuation continuation) {
        super(continuation);
        this.outer = mediaUriRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored first so that the value or failure the coroutine resumed with is in place before
        // getAudioEffectUri runs again.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.getAudioEffectUri(null, this);
    }
}
