package player.seek.tasks

import com.pelnodor.luma.widget.player.seek.SeekSliderView

internal class SeekPositionEmitter(
    private val sliderView: SeekSliderView,
) {
    /**
     * Reports where the drag started without changing the position.
     */
    suspend fun run() {
        sliderView.dragStartState.emit(sliderView.currentPositionMs)
    }
}
