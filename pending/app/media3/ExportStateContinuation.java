package app.media3;

/**
 * Resumption frame for listFolderAll; cloudService keeps the service reference across suspension.
 */
public final class ExportStateContinuation extends hl.ContinuationImpl {
    public DropboxCloudService cloudService;
    public int label;
    public final DropboxCloudService owner;
    public Object target;

    public ExportStateContinuation(DropboxCloudService owner, fl.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.target = obj;
        // The sign bit marks a resume so listFolderAll reuses this frame and ignores the null
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.listFolderAll(null, this);
    }
}
