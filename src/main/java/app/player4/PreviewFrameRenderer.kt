/*
 * Loads the given player with the current shaders and the project's aspect ratio and frame rate,
 * then publishes it in the view state.
 */
package app.player4

import com.pelnodor.luma.LumaApp
import luma.media.PlayerDuckingSettings

private suspend fun PlayerViewModel.previewFrameRenderer(player: player.VideoPlayer, ticketCreatorCallerDecorator: Float) {
    val isChromeOS = LumaApp.isChromeOs
    val shaders = presentShaders.loadShadersAsync()
    val proxyCheckList = emptyList<Int>()
    // Falls back to 16:9 when there is no project or no aspect ratio type.
    val targetAspectRatio = project()?.aspectRatioType?.aspect ?: (16f / 9f)
    val cornerRadius = frameRate2
    val failurePolicy = PlayerDuckingSettings()

    // Player errors are dropped here, buffering changes go to handleBufferingChanged, and the
    // cache is read through a lambda each time it is asked for.
    player.load(
        isChromeOS = isChromeOS,
        mpvConfDir = null,
        shaders = shaders,
        proxyCheckList = proxyCheckList,
        avgFrameRate = cornerRadius,
        targetAspectRatio = targetAspectRatio,
        volumeDb = 0L,
        ticketCreatorCallerDecorator = ticketCreatorCallerDecorator,
        failurePolicy = failurePolicy,
        onBufferingChanged = { isBuffering -> handleBufferingChanged(isBuffering) },
        onPlayerError = { },
        cacheManager = { playerCache }
    )

    setViewState {
        it.copy(
            player = player
        )
    }
}
