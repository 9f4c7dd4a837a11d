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

        // members other files call
        /** The box blur filter mapper's provider ServiceProviderFactory reads (ProviderFactory(11)). */
        @JvmField
        val BOX_BLUR_FACTORY = inject.InstanceProvider(app.cache.ProviderFactory(11))
        /** The crystallize filter mapper's provider ServiceProviderFactory reads (ProviderFactory(19)). */
        @JvmField
        val CRYSTALLIZE_FACTORY = inject.InstanceProvider(app.cache.ProviderFactory(19))
    }
}
