/*
 * Keeps the resume state of BoxRepository.getUserName and hands control back to it with the stored
 * result whenever the awaited step completes.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.repository.BoxRepository;

public final class ClearContinuation extends ContinuationImpl {

    public final BoxRepository owner;
    public Object result;
    public int label;

    public ClearContinuation(BoxRepository boxRepository, Continuation continuation) {
        super(continuation);
        this.owner = boxRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getUserName(this);
    }
}
