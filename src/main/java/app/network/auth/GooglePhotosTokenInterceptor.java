/*
 * Sets a bearer Authorization header from the stored Google Photos access token on outgoing OkHttp
 * requests that do not already carry one, then forwards a rebuilt copy. The copy reuses the URL,
 * method, body and a frozen copy of the tags, so only the header set can differ from the original.
 * Because the token is read per request, changes in the data source apply on the next call.
 */
package app.network.auth;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.data.cache.datasource.IGooglePhotosTokensDataSource;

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

public final class GooglePhotosTokenInterceptor implements Interceptor {

    public GooglePhotosTokenInterceptor(IGooglePhotosTokensDataSource dataSource) {
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        tokensDataSource = dataSource;
    }

    public final IGooglePhotosTokensDataSource tokensDataSource;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        String googlePhotoAccessToken;
        Request request = chain.request();
        request.getClass();
        new LinkedHashMap();
        String method = request.method();
        RequestBody body = request.body();
        Map map = request.getTags$okhttp();
        Map linkedHashMap = map.isEmpty() ? new LinkedHashMap() : MapsKt.toMutableMap(map);
        Headers.Builder headers = request.headers().newBuilder();
        // The token is fetched only if Authorization is absent, because the && stops at the first
        // false check. A null token leaves the builder unchanged, so an existing value is never
        // replaced or doubled.
        if (request.headers().values("Authorization").isEmpty() && (googlePhotoAccessToken = tokensDataSource.getGooglePhotoAccessToken()) != null) {
            String value = "Bearer ".concat(googlePhotoAccessToken);
            Intrinsics.checkNotNullParameter(value, "value");
            headers.add("Authorization", value);
        }
        HttpUrl url = request.url();
        if (url != null) {
            Headers headers2 = headers.build();
            byte[] bytes = b_2.a;
            // With no tags the empty map is used; otherwise a new unmodifiable copy is used, so
            // later edits to the working map cannot alter the request.
            Map tagMap = linkedHashMap.isEmpty() ? MapsKt.emptyMap() : Collections.unmodifiableMap(new LinkedHashMap(linkedHashMap));
            Intrinsics.checkNotNullExpressionValue(tagMap, "{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }");
            return chain.proceed(new Request(url, method, headers2, body, tagMap));
        }
        // A request without a URL stops here and is not forwarded.
        throw new IllegalStateException("url == null".toString());
    }
}
