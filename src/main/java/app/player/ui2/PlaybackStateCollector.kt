/*
 * Forwards each collect call to the preview view model's audio routing update.
 */
package app.player.ui2

class PlaybackStateCollector(private val handle: TitlePreviewFragment) {

    suspend fun collect() {
        handle.getPreviewViewModel().updateAudioRouting()
    }
}
