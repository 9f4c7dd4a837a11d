/*
 * Resume record for DownloadManager.download. invokeSuspend stores the resumed value in value
 * rather than result and sets the sign bit of label, so 1 becomes -2147483647. It then calls
 * download again with null arguments and this object.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DownloadResumeState extends ContinuationImpl {
    public Object result;
    public int label;
    public final DownloadManager owner;
    public DownloadEntry state;
    public Object value;

    public DownloadResumeState(final DownloadManager downloadManager, final Continuation completion) {
        super(completion);
        this.owner = downloadManager;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.download(null, null, this);
    }
}
