package app.media3;

import kotlin.jvm.internal.Intrinsics;

public final class DataStoreHolder implements AwsRepository {
    public final app.sync.TransferHolder dataStore;

    public DataStoreHolder(app.sync.TransferHolder dataStore) {
        // A null dataStore fails here with its name.
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        this.dataStore = dataStore;
    }

    /**
     * Uploads a support file to the support bucket under [destinationFileName] (UploadFileToS3Job with the AWS SDK's
     * TransferUtility); the transfer's bytes so far against its total are the listener's progress.
     */
    @Override
    public Object tryToUploadFileToS3(java.io.File file, String destinationFileName, app.transfer.UploadProgressListener progressListener,
            kotlin.coroutines.Continuation<? super com.pelnodor.luma.domain.entity.AWSUploadResult> continuation) {
        kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> onProgress = (current, total) -> {
            long all = ((Long) total).longValue();
            progressListener.onProgress(all > 0L ? ((Long) current).floatValue() / all : 0f);
            return kotlin.Unit.INSTANCE;
        };
        return new UploadFileToS3Job(this, file, destinationFileName, (kotlin.jvm.functions.Function2) onProgress).run(continuation);
    }

    /** The data store under the name AwsRepository gives it. */
    @Override
    public app.sync.TransferHolder getTransferManager() {
        return dataStore;
    }
}
