/*
 * Resumption frame for YoutubeAccountRepository.exchangeAuthCode, keeping the repository, an
 * uploader and a title across suspension points.
 */
package app.media3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExportJobContinuation extends ContinuationImpl {
    /**
     * Mutable slots that hold locals of the suspended call while it waits; owner is the instance
     * the call runs on.
     */
    public YoutubeAccountRepository repository;
    public Object target;
    public app.sync.YoutubeUploader uploader;
    public final YoutubeAccountRepository owner;
    public int label;
    public String title;

    public ExportJobContinuation(YoutubeAccountRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.target = result;
        // The sign bit marks the frame as resuming for the re-entered exchangeAuthCode.
        this.label |= Integer.MIN_VALUE;
        return this.owner.exchangeAuthCode(null, this);
    }
}
