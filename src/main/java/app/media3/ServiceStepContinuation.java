/*
 * Frame for OneDriveRepository.exchangeAuthCode that keeps a OneDriveTokensResponse while the
 * method is suspended. On resumption it saves the outcome and calls exchangeAuthCode again with
 * this frame.
 */
package app.media3;

import com.pelnodor.luma.data.network.model.onedrive.OneDriveTokensResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceStepContinuation extends ContinuationImpl {
    public OneDriveTokensResponse L$0;
    public Object result;
    public int labelBits;
    public final OneDriveRepository this$0;

    public ServiceStepContinuation(OneDriveRepository oneDriveRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = oneDriveRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the call as a resumption so the state machine reuses this frame
        this.labelBits |= Integer.MIN_VALUE;
        // The re-entered call's result is passed back as is, so a further pause propagates.
        return this.this$0.exchangeAuthCode(null, this);
    }
}
