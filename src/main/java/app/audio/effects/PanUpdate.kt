package app.audio.effects

import app.audio.effects2.AudioFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter

/**
 * Sends an updated copy of the item's Pan filter with the new left and right values to the
 * adapter.
 */
class PanUpdate(
    private val item: AudioFilterSettingsModel,
    private val presenter: AudioSettingsAdapter,
) : Function2<Boolean, Int, Unit> {

    override operator fun invoke(droppedChanges: Boolean, right: Int) {
        // The slider reports the right level; the left one is what remains of 100.
        val left = 100 - right
        // Unlike the other updates, this leaves the enabled flag unchanged.
        val pan = (item.audioFilter as AudioFilter.Pan).copy(
            leftLevel = left,
            rightLevel = right,
        )
        presenter.onFilterChanged?.invoke(pan)
    }
}
