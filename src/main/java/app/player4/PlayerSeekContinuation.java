/*
 * Continuation object that, on resume, stores the result and re-enters the static
 * PlayerViewModel.applyScoringData with the same view model and itself.
 */
package app.player4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlayerSeekContinuation extends ContinuationImpl {
    /**
     * Typed slot for a view model reference; not assigned in this class.
     */
    public PlayerViewModel L$0;
    public Object result;
    public int label;
    public final PlayerViewModel this$0;

    public PlayerSeekContinuation(PlayerViewModel playerViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlayerViewModel.applyScoringData(this.this$0, this);
    }
}
