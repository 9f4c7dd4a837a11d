package app.network.auth;

import cl.c0_2;
import cl.w_2;

import com.google.gson.internal.r_2;
import com.pelnodor.luma.data.cache.datasource.IDropboxTokensDataSource;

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
 * Adds the stored Dropbox token as a bearer Authorization header when the request does not already
 * have one.
 */
public final class DropboxTokenInterceptor implements u_2 {

    public DropboxTokenInterceptor(IDropboxTokensDataSource dataSource) {
        r_2.m(dataSource, "dataSource");
        tokensDataSource = dataSource;
    }

    public final IDropboxTokensDataSource tokensDataSource;

    @Override
    public final j0_2 a(f_2 chain) {
        String dropboxAccessToken;
        e0_2 request = chain.e;
        request.getClass();
        new LinkedHashMap();
        String method = request.b;
        h0_2 body = request.d;
        Map tags = request.e;
        Map map = tags.isEmpty() ? new LinkedHashMap() : c0_2.J0(tags);
        xo.r_2 headers = request.c;
        q_2 builder = headers.n();
        // A header set by the caller wins; the data source is only queried when no Authorization
        // header exists, and a null token sends the request unauthenticated.
        if (headers.s("Authorization").isEmpty() && (dropboxAccessToken = tokensDataSource.getDropboxAccessToken()) != null) {
            String value = "Bearer ".concat(dropboxAccessToken);
            r_2.m(value, "value");
            builder.a("Authorization", value);
        }
        t_2 url = request.a;
        // The rebuilt request needs a URL; a request without one ends in IllegalStateException
        // instead of being sent.
        if (url != null) {
            xo.r_2 build = builder.c();
            byte[] bytes = b_2.a;
            // Tags are copied into an unmodifiable map, or replaced by the shared empty map when
            // there are none.
            Map unmodifiableMap = map.isEmpty() ? w_2.q : Collections.unmodifiableMap(new LinkedHashMap(map));
            r_2.l(unmodifiableMap, "{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }");
            return chain.b(new e0_2(url, method, build, body, unmodifiableMap));
        }
        throw new IllegalStateException("url == null".toString());
    }
}
