package app.audio.filters3

import com.pelnodor.luma.widget.filters.PanSliderView
import kotlinx.coroutines.delay

private suspend fun PanSliderResetCoroutine(panSliderView: PanSliderView) {
    panSliderView.apply {
        dragging = false
        touching = false

        this.onStartTrackingTouch?.also {
            it.invoke()
        }

        delay(1)
        rightLevel = 50
        // Left and right always sum to 100, so 50 is centred.
        val leftLevel = 100 - rightLevel

        onPanChanged?.apply {
            this(leftLevel, rightLevel)
        }

        delay(10)
        onStopTrackingTouch?.apply {
            this(leftLevel, rightLevel)
        }
    }
}
