/*
 * Sets the slider position, then emits the same value on seekState, so the stored and emitted
 * positions match.
 */
package player.seek.tasks

import com.pelnodor.luma.widget.player.seek.SeekSliderView

internal class SetPositionAndEmit(
    private val sliderView: SeekSliderView,
    private val position: Long,
) {
    suspend fun run() {
        sliderView.currentPositionMs = position
        sliderView.seekState.emit(position)
    }
}
