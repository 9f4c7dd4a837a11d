/*
 * Resumption frame for DropboxCloudService.exchangeAuthCode that keeps a DropboxRemote reference
 * alive while the call is suspended.
 */
package app.media3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExportSettingsContinuation extends ContinuationImpl {
    public app.sync.DropboxRemote remote;
    public final DropboxCloudService owner;
    public Object target;
    public int label;

    public ExportSettingsContinuation(DropboxCloudService owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.target = result;
        // The sign bit tells the re-entered exchangeAuthCode that it is resuming this frame and
        // not being called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.exchangeAuthCode(null, this);
    }
}
