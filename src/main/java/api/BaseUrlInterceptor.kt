package api

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The `luma.baseUrl.<host>` setting for the URLs the code writes out whole (Box's upload URL, Dropbox's content and
 * API hosts, OneDrive's token URL): a request to a host whose setting is set goes to the setting's base URL with the
 * request's path and query, as [ApiModule.baseUrl] does for a client's base URL.
 */
class BaseUrlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val override = System.getProperty("luma.baseUrl." + request.url.host)
        if (override.isNullOrEmpty()) return chain.proceed(request)
        val target = (override.trimEnd('/') + request.url.encodedPath).toHttpUrl().newBuilder()
            .encodedQuery(request.url.encodedQuery).build()
        return chain.proceed(request.newBuilder().url(target).build())
    }
}
