/*
 * Signs an outgoing OkHttp request by adding APIKEY, EXPIRES and HMAC query parameters, then
 * passes the rewritten request on through the interceptor chain. The request host chooses between
 * the audio and video key pairs. The private key is read from a field cached on the config, or
 * fetched from the secret store when that field is empty. The HMAC is HmacSHA256 over the URL
 * path, keyed by the private key followed by the expiry string, and hex-encoded. The Mac object
 * held by the config is re-initialised with a fresh key on every call, so its state carries over
 * between builds.
 */
package auth.signing

import auth.fetchSecret
import okhttp3.internal.http.RealInterceptorChain
import java.net.MalformedURLException
import java.net.URL
import java.util.Date
import javax.crypto.spec.SecretKeySpec
import okhttp3.Response

internal class SignedRequestBuilder(
    private val client: RealInterceptorChain,
    private val config: auth.AuthInterceptor,
) {
    suspend fun build(): Response {
        val originalRequest = client.request()
        var publicKey: String? = null
        var privateKey: String? = null

        // Hosts starting with "videoblocks" use the video key pair, all others the audio one.
        // A private key is fetched once and cached on the config when it is not empty.
        originalRequest.url.let {
            if (!it.host.startsWith("videoblocks")) {
                publicKey = PUBLIC_KEY_SOUND
                if (config.audioPrivateKey.isEmpty()) {
                    val secret = config.secretStore.fetchSecret("audio_storyblocks_secret")
                    if (secret.isNotEmpty()) {
                        config.audioPrivateKey = secret
                    }
                    privateKey = secret
                } else {
                    privateKey = config.audioPrivateKey
                }
            } else {
                publicKey = PUBLIC_KEY_VIDEO
                if (config.videoPrivateKey.isEmpty()) {
                    val secret = config.secretStore.fetchSecret("video_storyblocks_secret")
                    if (secret.isNotEmpty()) {
                        config.videoPrivateKey = secret
                    }
                    privateKey = secret
                } else {
                    privateKey = config.videoPrivateKey
                }
            }
        }

        // Expiry is Unix seconds plus 10000, so at a current time of 1700000000 the EXPIRES value
        // is "1700010000".
        var currentTime = Date().time / 1000
        val secondsBeforeExpire = 10000
        val expires = (currentTime + secondsBeforeExpire).toString()
        val timeStampVerbs = expires

        var hmac: String? = null

        // The request URL is parsed into java.net.URL only to read its path; a malformed URL makes
        // build throw a RuntimeException instead of proceeding.
        val url: URL? = try {
            URL(originalRequest.url.toString())
        } catch (e: MalformedURLException) {
            throw RuntimeException(e)
        }

        // The path leaves out the query string, so a request for "/api/search?q=x" is signed over
        // "/api/search" only, and any existing query parameters are outside the signature.
        val path = url!!.path

        //- - - - - - - - - - - - - - - - - -  Digest - - - - - - - - - - - - - - - - - - - -

        val data = (privateKey + timeStampVerbs).toByteArray()
        val hmacData = path.toByteArray()

        try {
            val mac = config.mac
            val signingKey = SecretKeySpec(data, MAC_ALGORITHM)
            mac.init(signingKey)
            val rawHmac = mac.doFinal(hmacData)
            hmac = convertByte2Hex(rawHmac)
        } catch (e: Exception) {
            // On failure the HMAC parameter is added without a value
        }

        //- - - - - - - - - - - - - - - - - -  Modify Req - - - - - - - - - - - - - - - - - - - -

        val httpUrl = originalRequest.url.newBuilder()
        httpUrl.addQueryParameter("APIKEY", publicKey!!)
        httpUrl.addQueryParameter("EXPIRES", expires)
        // hmac is still null here when key setup or hashing threw above.
        httpUrl.addQueryParameter("HMAC", hmac)

        // Only the URL is replaced; the method, headers and body of the original request are kept.
        return client.proceed(originalRequest.newBuilder().url(httpUrl.build()).build())
    }

    companion object {
        private const val MAC_ALGORITHM = "HmacSHA256"
        private const val PUBLIC_KEY_SOUND = "YOUR_AUDIO_API_KEY"
        private const val PUBLIC_KEY_VIDEO = "YOUR_VIDEO_API_KEY"

        /**
         * Writes each byte as two characters taken from HEX_CHARS, high nibble first, so the
         * 32-byte SHA-256 result becomes a 64-character string.
         */
        private fun convertByte2Hex(byteData: ByteArray): String {
            val buf = CharArray(byteData.size * 2)
            var ix = 0
            var i = 0
            // The loop variable only counts the iterations; i walks the bytes forward while ix
            // advances by two per byte.
            for (len in byteData.size downTo 1) {
                val byte = byteData[i]
                buf[ix++] = auth.AuthInterceptor.HEX_CHARS[byte.toInt() and 0xf0 ushr 4]
                buf[ix++] = auth.AuthInterceptor.HEX_CHARS[byte.toInt() and 0x0f]
                i++
            }
            return String(buf)
        }
    }
}
