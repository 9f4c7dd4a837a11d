/*
 * Resume state of VimeoRepository.getUserInfo. invokeSuspend keeps the awaited outcome and
 * re-enters getUserInfo with this continuation.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation2 extends ContinuationImpl {

    public final VimeoRepository owner;
    public Object result;
    public int label;

    public SyncContinuation2(VimeoRepository vimeoRepository, Continuation continuation) {
        super(continuation);
        this.owner = vimeoRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getUserInfo(this);
    }
}
