package app.security

import android.util.Base64

/**
 * Encodes bytes for the OAuth PKCE exchange (app.media3.DropboxCloudService: the code verifier and its SHA-256
 * challenge): base64url without padding or line breaks, the form RFC 7636 asks for. app.sync.ServiceFactory builds it
 * with no arguments.
 */
class TokenEncryptor {
    fun encode(bytes: ByteArray): String =
        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}
