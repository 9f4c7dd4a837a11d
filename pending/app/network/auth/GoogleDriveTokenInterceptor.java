package app.network.auth;

import cl.c0_2;
import cl.w_2;

import com.google.gson.internal.r_2;
import com.pelnodor.luma.data.cache.datasource.IGoogleDriveTokensDataSource;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import xo.e0_2;
import xo.h0_2;
import xo.j0_2;
import xo.q_2;
import xo.t_2;
import xo.u_2;

import cp.f_2;
import yo.b_2;

/**
 * Adds the stored Google Drive token as a bearer Authorization header unless the caller set one
 * already.
 */
public final class GoogleDriveTokenInterceptor implements u_2 {

    public GoogleDriveTokenInterceptor(IGoogleDriveTokensDataSource dataSource) {
        r_2.m(dataSource, "dataSource");
        tokensDataSource = dataSource;
    }

    public final IGoogleDriveTokensDataSource tokensDataSource;

    @Override
    public final j0_2 a(f_2 chain) {
        String token;
        e0_2 request = chain.e;
        request.getClass();
        new LinkedHashMap();
        String method = request.b;
        h0_2 body = request.d;
        Map map = request.e;
        Map linkedHashMap = map.isEmpty() ? new LinkedHashMap() : c0_2.J0(map);
        q_2 headers = request.c.n();
        // The check reads the original headers, not the builder, and the token is fetched only
        // when no Authorization header exists; null leaves the request unchanged.
        if (request.c.s("Authorization").isEmpty() && (token = tokensDataSource.getGoogleDriveAccessToken()) != null) {
            String value = "Bearer ".concat(token);
            r_2.m(value, "value");
            headers.a("Authorization", value);
        }
        t_2 url = request.a;
        if (url != null) {
            xo.r_2 headers2 = headers.c();
            byte[] bytes = b_2.a;
            // An empty tag map becomes the shared empty map; otherwise tags are copied so the
            // rebuilt request is isolated from the source map.
            Map tagMap = linkedHashMap.isEmpty() ? w_2.q : Collections.unmodifiableMap(new LinkedHashMap(linkedHashMap));
            r_2.l(tagMap, "{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }");
            return chain.b(new e0_2(url, method, headers2, body, tagMap));
        }
        throw new IllegalStateException("url == null".toString());
    }
}
