/*
 * Declares the steps one HTTP exchange goes through: writing request headers, streaming a body
 * through a Sink, flushing and finishing the request, reading response headers and opening the
 * body as a Source. It also covers cancelling and reaching the underlying connection.
 */
package net.solsalio;

import okio.Sink;
import okio.Source;

import okhttp3.internal.connection.RealConnection;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import web.ResponseBuilder;

public interface ExchangeCodec {
    public abstract Sink createRequestBody(Request request, long contentLength);
    public abstract void finishRequest() throws IOException;
    public abstract void cancel();
    public abstract long reportedContentLength(Response response);
    public abstract ResponseBuilder readResponseHeaders(boolean expectContinue);
    public abstract RealConnection connection();
    public abstract Source openResponseBody(Response response);
    public abstract void writeRequestHeaders(Request request);
    public abstract void flushRequest() throws IOException;
}
