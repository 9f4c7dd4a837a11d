/*
 * Resume state for YoutubeAccountRepository.getYoutubeChannelId, holding only label and result.
 */
package app.media3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ListContinuationB extends ContinuationImpl {
    public int label;
    public final YoutubeAccountRepository this$0;
    public Object result;

    public ListContinuationB(YoutubeAccountRepository youtubeAccountRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = youtubeAccountRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flagging the resume in the sign bit lets getYoutubeChannelId continue from its stored
        // label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getYoutubeChannelId(this);
    }
}
