/*
 * Continuation object that, when resumed, records the result and re-enters
 * PlayerCommandHandler.handleState with null and itself as the continuation.
 */
package app.player4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaybackStateResumer extends ContinuationImpl {
    public int label;
    public final PlayerCommandHandler owner;
    public Object result;

    public PlaybackStateResumer(PlayerCommandHandler playerCommandHandler, Continuation continuation) {
        super(continuation);
        this.owner = playerCommandHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets the sign bit of label and leaves its low bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleState(null, this);
    }
}
