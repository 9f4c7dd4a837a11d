/*
 * Sets the slider's position first, then emits it on dragStartState, so collectors read the
 * updated value.
 */
package player.seek.tasks

import com.pelnodor.luma.widget.player.seek.SeekSliderView

internal class EmitCurrentPosition(
    private val sliderView: SeekSliderView,
    private val position: Long,
) {
    suspend fun run() {
        sliderView.currentPositionMs = position
        sliderView.dragStartState.emit(position)
    }
}
