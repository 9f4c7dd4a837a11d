package app.player5

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The transition preview's seeker (TransitionPreviewBinding.playbackSeeker): the jump buttons' taps seek through it
 * (TransitionPreviewAction 6 to the range start, 9 to its end); the screen hands the position to its player.
 */
class PlaybackSeeker(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var onSeek: (Long) -> Unit = {}

    fun seekTo(positionMs: Long) = onSeek(positionMs)
}
