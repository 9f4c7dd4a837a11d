/*
 * Holds the suspended state of a BoxRepository.getFileList call. Each resume re-enters that method
 * with this object, which carries the last result and the step label.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.repository.BoxRepository;

public final class ClearAllContinuation extends ContinuationImpl {

    public BoxRepository pendingStore;
    public Object result;
    public final BoxRepository owner;
    public int label;

    public ClearAllContinuation(BoxRepository boxRepository, Continuation continuation) {
        super(continuation);
        this.owner = boxRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getFileList(null, this);
    }
}
