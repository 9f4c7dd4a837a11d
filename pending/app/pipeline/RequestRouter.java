/*
 * Pairs a RequestHandler with a map of entries that starts empty. The Context argument is accepted
 * but not kept.
 */
package app.pipeline;

import android.content.Context;

import java.util.HashMap;

import com.amazonaws.handlers.RequestHandler;

public final class RequestRouter {
    public final HashMap entries = new HashMap();
    public final RequestHandler handler;

    public RequestRouter(Context context, RequestHandler requestHandler) {
        this.handler = requestHandler;
    }
}
