package app.media4;

import com.google.gson.internal.r_2;
import com.pelnodor.luma.domain.entity.storyblocks.search.DownloadProgressListener;

import kp.ByteSource;
import kp.DataBuffer;
import kp.ForwardingByteSource;

/**
 * Counts bytes as they pass through and reports a whole percentage of the body's content length
 * after every read.
 */
public final class ProgressSource extends ForwardingByteSource {

    public long totalBytesRead;
    public final ProgressResponseBody responseBody;

    public ProgressSource(
        ProgressResponseBody responseBody,
        ByteSource source
    ) {
        super(source);
        this.responseBody = responseBody;
    }

    @Override
    public long read(
        DataBuffer sink,
        long byteCount
    ) {
        r_2.m(sink, "sink");
        long bytesRead = super.read(sink, byteCount);
        // At end of stream read returns -1, which must not lower the running total.
        this.totalBytesRead += bytesRead != -1 ? bytesRead : 0;
        ProgressResponseBody progressResponseBody = this.responseBody;
        ((DownloadProgressListener) progressResponseBody.listener).update((int) ((float) this.totalBytesRead / ((float) progressResponseBody.delegate.contentLength()) * 100));
        return bytesRead;
    }

}
