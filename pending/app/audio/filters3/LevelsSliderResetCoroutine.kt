package app.audio.filters3

import com.pelnodor.luma.widget.filters.LevelsSliderView
import kotlinx.coroutines.delay

/**
 * Levels are reset before the start callback, so every callback in the sequence receives the
 * default Levels.
 */
private suspend fun LevelsSliderResetCoroutine(levelsSliderView: LevelsSliderView) {
    levelsSliderView.apply {
        dragging = false
        levels = Levels()

        onStartTrackingTouch?.invoke()

        delay(1)
        onProgressChanged?.invoke(levels)

        delay(10)
        onStopTrackingTouch?.invoke(levels)
    }
}
