package app.media3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Holds suspended state for renameUserVeldaDexFilter, keeping id and name across a suspension.
 */
public final class FilterUpdateContinuation extends ContinuationImpl {
    public int label, id;
    public Object name;
    public final PresetsRepositoryImpl repository;
    public Object result;
    public PresetsRepositoryImpl savedRepository;

    public FilterUpdateContinuation(PresetsRepositoryImpl presetsRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = presetsRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume so renameUserVeldaDexFilter ignores the zero and
        // null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.repository.renameUserVeldaDexFilter(0, null, this);
    }
}
