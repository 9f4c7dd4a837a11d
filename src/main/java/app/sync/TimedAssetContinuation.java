/*
 * Suspension frame for ProjectCacheRepository.getAudioOscillogram. A resume saves the delivered
 * result, flags label and re-enters getAudioOscillogram with this frame. The asset field holds a
 * repository reference across the suspension.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimedAssetContinuation extends ContinuationImpl {
    public TimedAssetContinuation(ProjectCacheRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    public Object result;
    public int label;
    public final ProjectCacheRepository repository;
    public ProjectCacheRepository asset;

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // sign bit marks a resumed call so the suspend function reuses this frame
        label |= Integer.MIN_VALUE;
        // The null and zero arguments are not the real inputs on this path; the frame's saved
        // state drives the resumed call.
        return repository.getAudioOscillogram(null, 0L, 0L, this);
    }
}
