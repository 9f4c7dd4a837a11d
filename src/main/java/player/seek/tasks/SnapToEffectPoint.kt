/*
 * Snaps the slider to a nearby effect point, if there is one, then emits the final position on
 * dragEndState.
 */
package player.seek.tasks

import com.pelnodor.luma.widget.player.seek.SeekSliderView
import kotlin.math.abs

internal class SnapToEffectPoint(
    private val sliderView: SeekSliderView,
) {

    suspend fun run() {
        val list = sliderView.effectPointList
        if (list != null) {
            // Snap to the closest effect point lying within 1.5% of the slider range
            val nearest = list
                .filter {
                    // For a range of 0 to 10000, the window is 150: a point at 5100 with the
                    // position at 5000 gives 0.01 and is kept.
                    abs(
                        (it - sliderView.currentPositionMs).toDouble() /
                                (sliderView.valueTo - sliderView.valueFrom)
                    ) < 0.015
                }
                .minByOrNull { abs(it - sliderView.currentPositionMs) }
            if (nearest != null) {
                sliderView.seekBar.progress = nearest.toInt()
                sliderView.currentPositionMs = nearest
            }
        }
        // Emitted whether or not a snap happened; with no list, the unchanged position is sent.
        sliderView.dragEndState.emit(sliderView.currentPositionMs)
    }
}
