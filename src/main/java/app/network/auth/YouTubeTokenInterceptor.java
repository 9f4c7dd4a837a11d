/*
 * Attaches a bearer Authorization header from the stored YouTube access token to outgoing OkHttp
 * requests that lack one, then sends on a rebuilt request. The rebuilt request has the same URL,
 * method, body and tags as the original, and its headers differ at most by the added Authorization
 * value. The data source is consulted on each call, not cached here.
 */
package app.network.auth;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.data.cache.datasource.IYoutubeTokensDataSource;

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

public final class YouTubeTokenInterceptor implements Interceptor {

    public YouTubeTokenInterceptor(IYoutubeTokensDataSource dataSource) {
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        tokensDataSource = dataSource;
    }

    public final IYoutubeTokensDataSource tokensDataSource;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        String token;
        Request request = chain.request();
        request.getClass();
        new LinkedHashMap();
        String method = request.method();
        RequestBody body = request.body();
        Map map = request.getTags$okhttp();
        // The tags are copied so the rebuilt request does not share the original's map.
        Map linkedHashMap = map.isEmpty() ? new LinkedHashMap() : MapsKt.toMutableMap(map);
        Headers.Builder headers = request.headers().newBuilder();
        // The token is looked up only when Authorization is missing, because the && stops at the
        // first failed check. A null token leaves the headers unchanged.
        if (request.headers().values("Authorization").isEmpty() && (token = tokensDataSource.getYouTubeAccessToken()) != null) {
            String value = "Bearer ".concat(token);
            Intrinsics.checkNotNullParameter(value, "value");
            headers.add("Authorization", value);
        }
        HttpUrl url = request.url();
        if (url != null) {
            Headers headers2 = headers.build();
            byte[] bytes = b_2.a;
            // The empty map is used for no tags, otherwise a frozen copy of the working map.
            Map tagMap = linkedHashMap.isEmpty() ? MapsKt.emptyMap() : Collections.unmodifiableMap(new LinkedHashMap(linkedHashMap));
            Intrinsics.checkNotNullExpressionValue(tagMap, "{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }");
            return chain.proceed(new Request(url, method, headers2, body, tagMap));
        }
        // Only a request without a URL ends here, and it is not sent.
        throw new IllegalStateException("url == null".toString());
    }
}
