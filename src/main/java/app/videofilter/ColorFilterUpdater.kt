/*
 * Turns the stored color channels of the filter being edited into one packed color and writes it
 * into the view model's state, and when enabled first opens the pipette for that filter. The
 * pipette step and the tint step both run inside run(), so the pipette state is always written
 * before the color. A filter type with no color still gets the pipette step but no color update.
 * Each state write copies a fresh getCurrentValue() rather than an earlier snapshot.
 */
package app.videofilter

import android.graphics.Color
import app.videofilter2.ColorTintChangeState
import app.model.SkippedVideoFilter
import app.videofilter2.VideoFilterSettingsModel
import app.settings.SettingsTarget
import app.settings.ShowEvent
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter

/**
 * Emits color update state when a filter with a color-tint parameter is handled
 * after a pipette action.
 */
class ColorFilterUpdater(
    private val viewModel: VideoFiltersViewModel,
    private val enabled: Boolean,
    private val filter: VideoFilterSettingsModel,
    private val useDarkTint: Boolean,
) {
    suspend fun run() {
        /** Step 1: pipette propagation. */
        if (enabled) {
            viewModel.setSelectedFilter(filter.videoFilter)
            // Pairs the current clip's id with the filter being edited, so the ShowEvent names
            // both.
            val skipped = SkippedVideoFilter(
                viewModel.getMediaAsset().id,
                filter.videoFilter,
            )
            viewModel.pipetteStateEmitter.emit(
                ShowEvent(SettingsTarget.VideoFilter, skipped),
            )

            /** Step 2: mark the pipette as active. */
            viewModel.setViewState(
                viewModel.getCurrentValue().copy(isPipetteActive = true),
            )
        }

        /** Step 3: resolve tint color from a `ColorFilter`, a false-color
         * filter or a chroma key, then emit `ColorTintChangeState`. */
        val vf = filter.videoFilter
        // toInt() drops any fraction, and Color.rgb packs the channels behind a full alpha byte;
        // for example (255, 128, 0) gives 0xFFFF8000.
        val tintInt: Int? = when (vf) {
            is VideoFilter.ColorFilter -> Color.rgb(
                vf.tintR.toInt(), vf.tintG.toInt(), vf.tintB.toInt(),
            )
            is VideoFilter.StyleFilter.FalseColor -> {
                // The same flag also goes into ColorTintChangeState, so whoever reads the state
                // knows which of the two FalseColor tints it received.
                if (useDarkTint) {
                    Color.rgb(
                        vf.darkTintR.toInt(),
                        vf.darkTintG.toInt(),
                        vf.darkTintB.toInt(),
                    )
                } else {
                    Color.rgb(
                        vf.lightTintR.toInt(),
                        vf.lightTintG.toInt(),
                        vf.lightTintB.toInt(),
                    )
                }
            }
            is VideoFilter.KeyFilter.ChromaKey -> Color.rgb(
                vf.keyColorR.toInt(), vf.keyColorG.toInt(), vf.keyColorB.toInt(),
            )
            else -> null
        }

        // Filters outside the three handled types stop here, and updatedColor keeps its previous
        // value.
        if (tintInt == null) return

        val update = ColorTintChangeState(
            filter,
            useDarkTint,
            enabled,
            tintInt,
        )
        viewModel.setViewState(
            viewModel.getCurrentValue().copy(updatedColor = update),
        )
    }
}
