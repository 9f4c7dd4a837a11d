/*
 * Keeps the suspended state of PresetsRepositoryImpl.deleteUserAudioFilter as a Kotlin
 * continuation, with audioFilter$1 holding a repository local. invokeSuspend records the resume
 * value in rowId$1 and calls deleteUserAudioFilter on owner$1 with 0 and this object.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public PresetsRepositoryImpl audioFilter$1;
    public int lutFilter$1;
    public final PresetsRepositoryImpl owner$1;
    public Object rowId$1;

    public StepContinuation(PresetsRepositoryImpl audioFilterRepository, Continuation continuation) {
        super(continuation);
        this.owner$1 = audioFilterRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.rowId$1 = obj;
        // flag the frame as resumed and re-enter the owner's call
        this.lutFilter$1 |= Integer.MIN_VALUE;
        return this.owner$1.deleteUserAudioFilter(0, this);
    }
}
