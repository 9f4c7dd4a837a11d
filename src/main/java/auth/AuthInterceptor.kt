package auth

import app.sync.RemoteConfigValueLoader
import auth.signing.SignedRequestBuilder
import javax.crypto.Mac
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

/**
 * The stock library APIs' request signing (the client of di.OkHttpProvider's default case): each request goes on
 * signed by [SignedRequestBuilder] with the keys held here; a private key comes from remote config ([secretStore])
 * and is kept once it is not empty.
 */
class AuthInterceptor(secretStoreProvider: () -> RemoteConfigValueLoader) : Interceptor {
    /** Made at the first secret asked for: the remote config needs the started app. */
    val secretStore: RemoteConfigValueLoader by lazy(secretStoreProvider)
    @Volatile var audioPrivateKey: String = ""
    @Volatile var videoPrivateKey: String = ""
    val mac: Mac = Mac.getInstance("HmacSHA256")

    override fun intercept(chain: Interceptor.Chain): Response =
        runBlocking { SignedRequestBuilder(chain as RealInterceptorChain, this@AuthInterceptor).build() }

    companion object {
        @JvmField val HEX_CHARS = "0123456789abcdef".toCharArray()
    }
}

/** The remote config value of [key] (SignedRequestBuilder's secrets). */
suspend fun RemoteConfigValueLoader.fetchSecret(key: String): String = getValue(key) as String
