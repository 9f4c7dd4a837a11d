/*
 * Continuation object that, on resume, stores the result and calls
 * PlayerViewModel.loadAudioOscillogram again with null for its two other arguments and itself as
 * the continuation.
 */
package app.player4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlayerSyncContinuation extends ContinuationImpl {
    /**
     * The three Object slots and two long slots are not written here; invokeSuspend writes only
     * result and label.
     */
    public Object L$0;
    public Object L$1;
    public long J$0;
    public long J$1;
    public Object result;
    public int label;
    public final PlayerViewModel this$0;
    public Object L$2;

    public PlayerSyncContinuation(PlayerViewModel playerViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadAudioOscillogram(null, null, this);
    }
}
