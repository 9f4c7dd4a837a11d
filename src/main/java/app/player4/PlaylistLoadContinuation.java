/*
 * Continuation object for PlayerViewModel.updateVideoEffects. When resumed, it stores the result
 * and sets the top bit of label while keeping its lower bits. It then calls
 * updateVideoEffects(false, null, this) again, passing itself. The I$0, L$ and Z$0 fields are left
 * for that method; nothing here reads them.
 */
package app.player4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.SkippedVideoFilter;
import player.VideoPlayer;

import java.util.Iterator;

public final class PlaylistLoadContinuation extends ContinuationImpl {
    public int I$0;
    public Object result;
    public int label;
    public PlayerViewModel L$0;
    public VideoPlayer L$1;
    public Iterator L$2;
    public SkippedVideoFilter L$3;
    public boolean Z$0;
    public final PlayerViewModel this$0;

    public PlaylistLoadContinuation(PlayerViewModel playerViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateVideoEffects(false, null, this);
    }
}
