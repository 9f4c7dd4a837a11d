package app.network.auth;

import cl.c0_2;
import cl.w_2;

import com.google.gson.internal.r_2;
import com.pelnodor.luma.data.cache.datasource.IOneDriveTokensDataSource;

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
 * Adds the stored OneDrive token as a bearer Authorization header, with an opt-out marker header.
 */
public final class OneDriveTokenInterceptor implements u_2 {

    public OneDriveTokenInterceptor(IOneDriveTokensDataSource dataSource) {
        r_2.m(dataSource, "dataSource");
        tokensDataSource = dataSource;
    }

    public final IOneDriveTokensDataSource tokensDataSource;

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
        // With an Authorization header present, nothing changes, and any Auth-Requires marker is
        // left in place.
        if (request.c.s("Authorization").isEmpty()) {
            // A request carrying an Auth-Requires header gets no token; the marker is removed so
            // it never reaches the server.
            if (request.c.s("Auth-Requires").isEmpty()) {
                token = tokensDataSource.getOneDriveAccessToken();
                // A null token sends the request without authorization rather than failing.
                if (token != null) {
                    headers.a("Authorization", "Bearer ".concat(token));
                }
            } else {
                headers.d("Auth-Requires");
            }
        }
        t_2 url = request.a;
        if (url != null) {
            xo.r_2 headers2 = headers.c();
            byte[] bytes = b_2.a;
            // Tags are frozen in a fresh unmodifiable copy, or the shared empty map when none
            // exist.
            Map tagMap = linkedHashMap.isEmpty() ? w_2.q : Collections.unmodifiableMap(new LinkedHashMap(linkedHashMap));
            r_2.l(tagMap, "{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }");
            return chain.b(new e0_2(url, method, headers2, body, tagMap));
        }
        throw new IllegalStateException("url == null".toString());
    }
}
