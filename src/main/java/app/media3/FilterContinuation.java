/*
 * Holds id and name for PresetsRepositoryImpl.renameUserAudioFilter while it is suspended.
 */
package app.media3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FilterContinuation extends ContinuationImpl {
    public int label, id;
    public Object name;
    public final PresetsRepositoryImpl repository;
    public Object result;
    public PresetsRepositoryImpl presetsRepository;

    public FilterContinuation(PresetsRepositoryImpl presetsRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = presetsRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, renameUserAudioFilter treats this as a resume and ignores the 0
        // and null passed to it.
        this.label |= Integer.MIN_VALUE;
        return this.repository.renameUserAudioFilter(0, null, this);
    }
}
