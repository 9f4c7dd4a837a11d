/*
 * Wraps another ResponseBody, passing content length and type straight through, and replaces only
 * its source. With the listener constructor (variant 0), the first source() call builds a
 * ProgressSource over the delegate's source and caches it, so later reads keep adding to one
 * running count. With the one-argument constructor (variant 1), a BodySource is built right away
 * and returned as it is.
 */
package app.media4;

import kotlin.jvm.internal.Intrinsics;

import okio.RealBufferedSource;
import okio.BufferedSource;

import sp.BodySource;

import okhttp3.ResponseBody;
import okhttp3.MediaType;

public final class ProgressResponseBody extends ResponseBody {

    // 0: reports read progress to the listener; 1: wraps the delegate's source right away
    public final int variant;
    public final ResponseBody delegate;
    /**
     * Stays null in variant 0 until the first source() call; after that every call returns this
     * same buffer, so no bytes or progress counts are lost between callers.
     */
    public RealBufferedSource bufferedSource;
    /**
     * Typed as Object but read by ProgressSource through a cast to DownloadProgressListener; the
     * variant 1 constructor never sets it.
     */
    public Object listener;

    public ProgressResponseBody(
        ResponseBody delegate,
        DownloadProgressForwarder listener
    ) {
        Intrinsics.checkNotNullParameter(listener, "downloadProgressListener");
        this.variant = 0;
        this.delegate = delegate;
        this.listener = listener;
    }

    public ProgressResponseBody(ResponseBody delegate) {
        this.variant = 1;
        this.delegate = delegate;
        BodySource bodySource = new BodySource(this, delegate.source());
        this.bufferedSource = new RealBufferedSource(bodySource);
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public void close() {
        // Variant 1 closes the delegate directly; variant 0 falls back to ResponseBody.close,
        // which closes whatever source() returns and so builds the progress source first if it
        // does not exist yet.
        if (variant == 1) {
            delegate.close();
        } else {
            super.close();
        }
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public BufferedSource source() {
        if (variant != 0) {
            return this.bufferedSource;
        }

        // Built only on the first call; rebuilding it would start a new byte count and drop any
        // data already buffered.
        if (this.bufferedSource == null) {
            BufferedSource responseBodySource = this.delegate.source();
            Intrinsics.checkNotNullExpressionValue(responseBodySource, "responseBody.source()");
            ProgressSource progressSource = new ProgressSource(this, responseBodySource);
            this.bufferedSource = new RealBufferedSource(progressSource);
        }

        RealBufferedSource result = this.bufferedSource;
        Intrinsics.checkNotNull(result);
        return result;
    }

}
