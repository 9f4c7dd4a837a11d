/*
 * Continuation object that, on resume, saves the result and calls PlayerViewModel.getAudioEffect
 * again with null for its first two arguments and itself as the continuation.
 */
package app.player4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlayerPauseContinuation extends ContinuationImpl {
    public int label;
    public final PlayerViewModel owner;
    public Object result;

    public PlayerPauseContinuation(PlayerViewModel playerViewModel, Continuation continuation) {
        super(continuation);
        this.owner = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the low bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getAudioEffect(null, null, this);
    }
}
