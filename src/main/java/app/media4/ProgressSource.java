package app.media4;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.storyblocks.search.DownloadProgressListener;

import okio.BufferedSource;
import okio.Buffer;
import okio.ForwardingSource;

/**
 * Counts bytes as they pass through and reports a whole percentage of the body's content length
 * after every read, when that content length is known.
 */
public final class ProgressSource extends ForwardingSource {

    public long totalBytesRead;
    public final ProgressResponseBody responseBody;

    public ProgressSource(
        ProgressResponseBody responseBody,
        BufferedSource source
    ) {
        super(source);
        this.responseBody = responseBody;
    }

    @Override
    public long read(
        Buffer sink,
        long byteCount
    ) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        long bytesRead = super.read(sink, byteCount);
        // At end of stream read returns -1, which must not lower the running total.
        this.totalBytesRead += bytesRead != -1 ? bytesRead : 0;
        ProgressResponseBody progressResponseBody = this.responseBody;
        long contentLength = progressResponseBody.delegate.contentLength();
        if (contentLength > 0) {
            ((DownloadProgressListener) progressResponseBody.listener).update((int) ((float) this.totalBytesRead / ((float) contentLength) * 100));
        }
        return bytesRead;
    }

}
