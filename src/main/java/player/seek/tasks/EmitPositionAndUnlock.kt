/*
 * Emits the current position on dragEndState, and clears dragging only after that emit returns.
 */
package player.seek.tasks

import com.pelnodor.luma.widget.player.seek.SeekSliderView

internal class EmitPositionAndUnlock(
    private val sliderView: SeekSliderView,
) {
    suspend fun run() {
        sliderView.dragEndState.emit(sliderView.currentPositionMs)
        sliderView.dragging = false
    }
}
