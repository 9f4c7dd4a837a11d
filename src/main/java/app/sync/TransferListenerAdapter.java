/*
 * Adapts the S3 transfer utility's listener to four callbacks. COMPLETED and CANCELED state
 * changes fire onComplete and onCanceled, progress reports are passed on as byte counts, and every
 * error becomes one localized IllegalStateException handed to onFailure. Any other state change is
 * ignored.
 */
package app.sync;

import app.mapping2.AwsUploadContinuation;
import app.mapping2.ContinuationCallback;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TransferListenerAdapter implements TransferListener {
    public final Function0 onCanceled;
    public final Function0 onComplete;
    public final Function1 onFailure;
    public final Function2 onProgress;

    /**
     * Supplies the Context, which is used here only to look up the error message string.
     */
    public final TransferHolder holder;

    public TransferListenerAdapter(AwsUploadContinuation awsUploadContinuation, AwsUploadContinuation awsUploadContinuation2, Function2 function2, ContinuationCallback continuationCallback, TransferHolder transferHolder) {
        this.onComplete = awsUploadContinuation;
        this.onCanceled = awsUploadContinuation2;
        this.onProgress = function2;
        this.onFailure = continuationCallback;
        this.holder = transferHolder;
    }

    @Override
    public final void onError(int id, Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "error");
        // The original exception is only printed; onFailure receives a new exception with a fixed
        // message, so the original type and cause do not reach it.
        exc.printStackTrace();
        IllegalStateException exception = new IllegalStateException(this.holder.context.getResources().getString(R.string.error__aws_upload_error));
        this.onFailure.invoke(exception);
    }

    @Override
    public final void onProgressChanged(int id, long j, long j2) {
        // The two counts are boxed as Longs, current first and total second; the transfer id is
        // not passed on.
        this.onProgress.invoke(Long.valueOf(j), Long.valueOf(j2));
    }

    @Override
    public final void onStateChanged(int id, TransferState transferState) {
        Intrinsics.checkNotNullParameter(transferState, "state");
        // Only two states trigger a callback. Nothing here stops a repeated COMPLETED report from
        // invoking onComplete a second time.
        switch (transferState) {
            case COMPLETED:
                this.onComplete.invoke();
                break;
            case CANCELED:
                this.onCanceled.invoke();
                break;
            default:
                break;
        }
    }
}
