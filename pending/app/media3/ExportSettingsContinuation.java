package app.media3;

/**
 * Resumption frame for Dropbox exchangeAuthCode; remote is kept across suspension.
 */
public final class ExportSettingsContinuation extends hl.ContinuationImpl {
    public app.sync.DropboxRemote remote;
    public final DropboxCloudService owner;
    public Object target;
    public int label;

    public ExportSettingsContinuation(DropboxCloudService owner, fl.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.target = result;
        // The sign bit marks a resume so exchangeAuthCode reuses this frame and ignores the null
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.exchangeAuthCode(null, this);
    }
}
