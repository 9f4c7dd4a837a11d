/*
 * Resumption frame for YoutubeAccountRepository.getGoogleUserInfo: invokeSuspend stores the
 * delivered value and re-enters the call with this frame.
 */
package app.media3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaylistSyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final YoutubeAccountRepository owner;

    public PlaylistSyncContinuation(YoutubeAccountRepository youtubeAccountRepository, Continuation continuation) {
        super(continuation);
        this.owner = youtubeAccountRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets getGoogleUserInfo distinguish this resuming frame from a
        // caller's continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getGoogleUserInfo(this);
    }
}
