/*
 * Adds a bearer Authorization header from the stored OneDrive access token to outgoing OkHttp
 * requests, with an opt-out marker header. A request that already has Authorization is left alone.
 * One that carries "Auth-Requires" gets no token, and the marker is stripped before sending.
 * Otherwise the stored token, if any, is added. The rebuilt request keeps the original URL,
 * method, body and tags.
 */
package app.network.auth;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.data.cache.datasource.IOneDriveTokensDataSource;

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

public final class OneDriveTokenInterceptor implements Interceptor {

    public OneDriveTokenInterceptor(IOneDriveTokensDataSource dataSource) {
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        tokensDataSource = dataSource;
    }

    public final IOneDriveTokensDataSource tokensDataSource;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        String token;
        Request request = chain.request();
        request.getClass();
        new LinkedHashMap();
        String method = request.method();
        RequestBody body = request.body();
        Map map = request.getTags$okhttp();
        Map linkedHashMap = map.isEmpty() ? new LinkedHashMap() : MapsKt.toMutableMap(map);
        Headers.Builder headers = request.headers().newBuilder();
        // The marker is checked only when Authorization is absent, so a request with both headers
        // still sends "Auth-Requires".
        if (request.headers().values("Authorization").isEmpty()) {
            // Example: a request with "Auth-Requires" and no Authorization leaves with neither
            // header, and the data source is not queried.
            if (request.headers().values("Auth-Requires").isEmpty()) {
                token = tokensDataSource.getOneDriveAccessToken();
                if (token != null) {
                    headers.add("Authorization", "Bearer ".concat(token));
                }
            } else {
                // The marker is removed from the builder copied from the original headers, so it
                // does not reach the server.
                headers.removeAll("Auth-Requires");
            }
        }
        HttpUrl url = request.url();
        if (url != null) {
            Headers headers2 = headers.build();
            byte[] bytes = b_2.a;
            // The tags are frozen as an unmodifiable copy, or the empty map when there are none.
            Map tagMap = linkedHashMap.isEmpty() ? MapsKt.emptyMap() : Collections.unmodifiableMap(new LinkedHashMap(linkedHashMap));
            Intrinsics.checkNotNullExpressionValue(tagMap, "{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }");
            return chain.proceed(new Request(url, method, headers2, body, tagMap));
        }
        // A request with no URL is rejected here and never sent.
        throw new IllegalStateException("url == null".toString());
    }
}
