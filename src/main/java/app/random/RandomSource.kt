package app.random

import java.security.SecureRandom

/**
 * Random bytes for the OAuth PKCE code verifier (app.media3.DropboxCloudService: `RandomSource.instance.nextBytes()`).
 */
class RandomSource private constructor(private val random: SecureRandom) {

    // Behaviour not shown by any caller: 32 bytes, which encode to the 43-character verifier RFC 7636 allows at least.
    fun nextBytes(): ByteArray = ByteArray(32).also { random.nextBytes(it) }

    companion object {
        @JvmField
        val instance = RandomSource(SecureRandom())
    }
}
