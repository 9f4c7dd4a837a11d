package app.dynamite

/**
 * State of an audio encode/record loop, reported to its controller: recording, completed,
 * stopped, cancelled or failed.
 */
abstract class EncoderEvent {
    companion object {
        /** The static factory holder R8 merged here (player4.PlayerModule's thumbnailCache): the player's speed effect mapper. */
        @JvmField
        val provider = rc.CacheProvider()
    }
}
