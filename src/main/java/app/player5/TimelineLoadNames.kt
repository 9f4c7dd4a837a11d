package app.player5

import luma.media.PlayerDuckingSettings
import luma.media.ScaleMode
import player.VideoPlayer

/** A timeline item the preview loads (TimelineLoadCoroutine), as the player's timeline mapper gives them. */
typealias MediaSource = luma.media.TimelineItem2

/**
 * The timeline's [clips] loaded into the preview's player [view] with [shaders] (TimelineLoadCoroutine), as
 * [loadTransition] loads the transition preview through it.
 */
@Suppress("UNUSED_PARAMETER")
fun PlayerViewModel.mergeOnGpuData(view: PlayerPreviewView, clips: List<MediaSource>, isChromeOs: Boolean, shaders: Any?) =
    VideoPlayer.load(
        view, false, false, 0L, shaders as Map<*, *>, clips, 1f, 1f, 0L, ScaleMode.Normal, 1f, PlayerDuckingSettings(),
        null, null, null, null, null, null, null, null, 256 or 2048 or 4096 or 8192 or 131072 or 262144
    )
