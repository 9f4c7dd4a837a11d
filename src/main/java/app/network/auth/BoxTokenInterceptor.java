/*
 * Adds a bearer Authorization header, built from a stored Box access token, to each outgoing
 * OkHttp request and passes a rebuilt copy down the chain. The token is read from the data source
 * on every call, so a refreshed token applies to the next request without rebuilding the
 * interceptor. The rebuilt request keeps the original URL, method, body and tags; only the headers
 * can change.
 */
package app.network.auth;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.data.cache.datasource.IBoxTokensDataSource;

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

public final class BoxTokenInterceptor implements Interceptor {

    public BoxTokenInterceptor(IBoxTokensDataSource dataSource) {
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        tokensDataSource = dataSource;
    }

    public final IBoxTokensDataSource tokensDataSource;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        request.getClass();
        new LinkedHashMap();
        String method = request.method();
        RequestBody body = request.body();
        Map map = request.getTags$okhttp();
        Map linkedHashMap = map.isEmpty() ? new LinkedHashMap() : MapsKt.toMutableMap(map);
        Headers.Builder headers = request.headers().newBuilder();
        // The token is fetched before the existing-header check, so the data source is queried
        // even when the request already has Authorization. A null token leaves the request without
        // one.
        String token = tokensDataSource.getBoxAccessToken();
        if (token != null) {
            String value = "Bearer ".concat(token);
            Intrinsics.checkNotNullParameter(value, "value");
            // Like the other interceptors, this leaves an Authorization header the request already
            // carries in place.
            if (request.header("Authorization") == null) {
                headers.add("Authorization", value);
            }
        }
        HttpUrl url = request.url();
        if (url != null) {
            Headers headers2 = headers.build();
            byte[] bytes = b_2.a;
            // Tags become an unmodifiable copy, or the empty map when there are none, so the
            // working map cannot change the request that is sent.
            Map tagMap = linkedHashMap.isEmpty() ? MapsKt.emptyMap() : Collections.unmodifiableMap(new LinkedHashMap(linkedHashMap));
            Intrinsics.checkNotNullExpressionValue(tagMap, "{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }");
            return chain.proceed(new Request(url, method, headers2, body, tagMap));
        }
        // Thrown instead of calling proceed, so a request without a URL never reaches the rest of
        // the chain.
        throw new IllegalStateException("url == null".toString());
    }
}
