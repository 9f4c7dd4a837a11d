/*
 * Gives each outgoing OkHttp request a bearer Authorization header from the stored Dropbox access
 * token, unless the request already has one. It then rebuilds the request with the same URL,
 * method, body and tags plus the possibly extended headers, and calls proceed with it. The token
 * is looked up again on every request.
 */
package app.network.auth;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.data.cache.datasource.IDropboxTokensDataSource;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import okhttp3.Interceptor;
import yo.b_2;

public final class DropboxTokenInterceptor implements Interceptor {

    public DropboxTokenInterceptor(IDropboxTokensDataSource dataSource) {
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        tokensDataSource = dataSource;
    }

    public final IDropboxTokensDataSource tokensDataSource;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        String dropboxAccessToken;
        Request request = chain.request();
        request.getClass();
        new LinkedHashMap();
        String method = request.method();
        RequestBody body = request.body();
        Map tags = request.getTags$okhttp();
        // A mutable copy of the tags is taken, or a new empty map if there are none, then frozen
        // again before the rebuilt request is built.
        Map map = tags.isEmpty() ? new LinkedHashMap() : MapsKt.toMutableMap(tags);
        Headers headers = request.headers();
        Headers.Builder builder = headers.newBuilder();
        // The && short-circuits, so the token is read only when no Authorization value exists. A
        // null token adds nothing. Example: a request that arrives with "Authorization: Basic x"
        // leaves with that single value unchanged.
        if (headers.values("Authorization").isEmpty() && (dropboxAccessToken = tokensDataSource.getDropboxAccessToken()) != null) {
            String value = "Bearer ".concat(dropboxAccessToken);
            Intrinsics.checkNotNullParameter(value, "value");
            builder.add("Authorization", value);
        }
        HttpUrl url = request.url();
        if (url != null) {
            Headers build = builder.build();
            byte[] bytes = b_2.a;
            // The shared empty map is used for no tags; otherwise a fresh unmodifiable copy is
            // used, so the sent request does not share the working map.
            Map unmodifiableMap = map.isEmpty() ? MapsKt.emptyMap() : Collections.unmodifiableMap(new LinkedHashMap(map));
            Intrinsics.checkNotNullExpressionValue(unmodifiableMap, "{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }");
            return chain.proceed(new Request(url, method, build, body, unmodifiableMap));
        }
        // Only reached when the request has no URL, in which case nothing is sent.
        throw new IllegalStateException("url == null".toString());
    }
}
