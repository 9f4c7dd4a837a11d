/*
 * Performs the network exchange for one call. It writes the request headers and sends the body,
 * unless the method allows none, the body is null, or a 100-continue wait already produced a
 * response. It then finishes the request and reads the response. One informational header block is
 * read past. A WebSocket 101 gets an empty body, and other responses get a body opened through the
 * transmitter. A request-side IOException is held back when the transmitter records a failure, so
 * a response can still be read; if that read fails too, its error is attached as suppressed.
 */
package net.solsalio;

import okio.BufferedSink;
import okio.Sink;

import com.google.gson.internal.r_2;

import okhttp3.Call;
import okhttp3.internal.connection.RealConnection;
import connection.RequestBodySink;

import kotlin.ExceptionsKt;

import okhttp3.internal.connection.RouteException;

import okhttp3.internal.http.HttpMethod;

import java.io.IOException;
import java.net.ProtocolException;

import text.TextMatching;

import transfer.Transmitter;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import web.ResponseBuilder;

import okhttp3.internal.Util;

public final class ServerExchangeInterceptor implements Interceptor {
  /**
   * When true, a 101 response is returned with an empty body instead of one opened from the
   * exchange.
   */
  public final boolean forWebSocket;

  public ServerExchangeInterceptor(boolean forWebSocket) {
    this.forWebSocket = forWebSocket;
  }

  @Override
  public final Response intercept(InterceptorChain chain) {
    try {
      Transmitter transmitter = chain.transmitter;
      r_2.j(transmitter);
      Request request = chain.request;
      RequestBody requestBody = request.body;
      // Taken before the headers are written, so sentRequestAtMillis covers the whole send.
      long sentRequestMillis = System.currentTimeMillis();
      ResponseBuilder responseBuilder = null;
      // Records whether noMoreExchanges has yet to be called. Both the 100-continue path and the
      // first header read clear it, so the transmitter is told once.
      boolean noMoreExchangesPending = true;
      // A request-side failure kept aside and rethrown only if reading the response fails as well.
      IOException requestException = null;
      try {
        ((ExchangeCodec) transmitter.exchange).writeRequestHeaders(request);
        // No body goes out when the method permits none (such as GET or HEAD) or there is none, so
        // the request side of the exchange ends here.
        if (!HttpMethod.permitsRequestBody(request.method)
            || requestBody == null) {
          ((Call) transmitter.call).exitExchange(transmitter, true, false, null);
        } else {
          // With Expect: 100-continue, the headers are flushed and the reply read before any body
          // bytes are written. A null builder leads to sending the body below; a non-null one
          // skips it.
          if (TextMatching.equalsIgnoreCase("100-continue", request.headers.get("Expect"), true)) {
            try {
              ((ExchangeCodec) transmitter.exchange).flushRequest();
            } catch (IOException e) {
              transmitter.exceptionFromExchange(e);
              throw e;
            }
            responseBuilder = transmitter.readResponseHeaders(true);
            transmitter.noMoreExchanges();
            noMoreExchangesPending = false;
          }
          if (responseBuilder == null) {
            // Cleared before any body byte is written.
            transmitter.canRetry = false;
            RequestBody body = request.body;
            r_2.j(body);
            long contentLength = body.contentLength();
            ExchangeCodec codec = (ExchangeCodec) transmitter.exchange;
            Sink sink = codec.createRequestBody(request, contentLength);
            // Body writes pass through a RequestBodySink, built with the transmitter and the
            // declared length, before reaching the codec's sink.
            RequestBodySink requestBodySink = new RequestBodySink(transmitter, sink, contentLength);
            BufferedSink bufferedSink = new BufferedSink(requestBodySink);
            requestBody.writeTo(bufferedSink);
            // Closing flushes any buffered bytes through the wrapper chain.
            bufferedSink.close();
          } else {
            ((Call) transmitter.call).exitExchange(transmitter, true, false, null);
            // The response came back without the body being sent. A connection without an HTTP/2
            // session is then barred from new exchanges.
            RealConnection realConnection = (RealConnection) transmitter.connection;
            if (realConnection.http2Connection == null) {
              ExchangeCodec exchangeCodec = (ExchangeCodec) transmitter.exchange;
              exchangeCodec.connection().noNewExchanges();
            }
          }
        }

        try {
          ExchangeCodec exchangeCodec = (ExchangeCodec) transmitter.exchange;
          exchangeCodec.finishRequest();
        } catch (IOException e) {
          transmitter.exceptionFromExchange(e);
          throw e;
        }
      } catch (IOException e) {
        // A RouteException, or a failure the transmitter has not recorded, propagates at once.
        // Otherwise the error is kept and the response is still read.
        if (e instanceof RouteException) {
          throw e;
        }
        if (!transmitter.hasFailure) {
          throw e;
        }
        // Keep the request failure and still try to read a response
        requestException = e;
      }

      try {
        if (responseBuilder == null) {
          responseBuilder = transmitter.readResponseHeaders(false);
          r_2.j(responseBuilder);
          if (noMoreExchangesPending) {
            transmitter.noMoreExchanges();
            noMoreExchangesPending = false;
          }
        }
        // The request, the TLS handshake and both timestamps are set on the builder before
        // building.
        responseBuilder.request = request;
        responseBuilder.handshake = ((RealConnection) transmitter.connection).handshake;
        responseBuilder.sentRequestAtMillis = sentRequestMillis;
        responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();
        Response response = responseBuilder.build();
        int code = response.code;
        // Informational 1xx response: read the headers once more
        if (code == 100 || (102 <= code && code < 200)) {
          ResponseBuilder nextBuilder = transmitter.readResponseHeaders(false);
          r_2.j(nextBuilder);
          if (noMoreExchangesPending) {
            transmitter.noMoreExchanges();
          }
          nextBuilder.request = request;
          nextBuilder.handshake = ((RealConnection) transmitter.connection).handshake;
          nextBuilder.sentRequestAtMillis = sentRequestMillis;
          nextBuilder.receivedResponseAtMillis = System.currentTimeMillis();
          response = nextBuilder.build();
          code = response.code;
        }
        // Example: with forWebSocket true and code 101, the headers are kept but the body becomes
        // Util.EMPTY_RESPONSE. With forWebSocket false, a 101 takes the else branch and gets an
        // opened body.
        if (this.forWebSocket && code == 101) {
          ResponseBuilder responseBuilder2 = new ResponseBuilder(response);
          responseBuilder2.body = Util.EMPTY_RESPONSE;
          response = responseBuilder2.build();
        } else {
          ResponseBuilder builder = new ResponseBuilder(response);
          builder.body = transmitter.openResponseBody(response);
          response = builder.build();
        }

        // Connection: close on either the request or the response stops the connection from
        // carrying further exchanges.
        if (TextMatching.equalsIgnoreCase("close", response.request.headers.get("Connection"), true)
                || TextMatching.equalsIgnoreCase("close", Response.header(response, "Connection"), true)) {
          ExchangeCodec oldCodec = (ExchangeCodec) transmitter.exchange;
          oldCodec.connection().noNewExchanges();
        }

        long bodyLenth;
        // 204 and 205 may carry no body. A missing body counts as -1, which passes. A positive
        // length such as 12 throws "HTTP 204 had non-zero Content-Length: 12".
        if (code == 204 || code == 205) {
          ResponseBody body = response.body;
          if (body == null) {
            bodyLenth = -1L;
          } else {
            bodyLenth = body.contentLength();
          }
          if (bodyLenth > 0L) {
            StringBuilder sb = new StringBuilder();
            sb.append("HTTP ");
            sb.append(code);
            sb.append(" had non-zero Content-Length: ");
            sb.append(body != null ? Long.valueOf(body.contentLength()) : null);
            throw new ProtocolException(sb.toString());
          }
        }
        return response;
      } catch (IOException e) {
        // If the request had already failed, that error is thrown, with this read error added as
        // suppressed.
        if (requestException != null) {
          ExceptionsKt.addSuppressed(requestException, e);
          throw requestException;
        }
        throw e;
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast is erased, so the original throwable is thrown unchanged. The RuntimeException
    // return type only lets callers write throw.
    throw (T) thrown;
  }
}
