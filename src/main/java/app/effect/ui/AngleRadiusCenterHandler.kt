/*
 * Turns each user-driven change of an angle, radius and center control into a preview update of
 * whichever filter is currently expanded in the settings list. The fragment's adapter supplies the
 * expanded item and the control state supplies the new values. A type switch picks which of those
 * values that filter takes, and the new copy goes to the view model's replaceFilter. Private copy
 * helpers at the bottom map the control's values onto each filter's fields, and filter types
 * outside the switch are ignored. The handler keeps no state of its own and reads everything
 * through the fragment on each call.
 */
package app.effect.ui

import app.ui.controls.AngleRadiusCenterControlState
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter

/**
 * Pushes the angle, radius and center of the on-screen control into the expanded filter as a preview.
 */
class AngleRadiusCenterHandler(
    private val fragment: VideoFiltersFragment
) : Function1<AngleRadiusCenterControlState, Unit> {
    /**
     * Called with every emitted control state. A call that fails the guard, finds no expanded item
     * or meets an unlisted filter type returns without touching the view model.
     */
    override fun invoke(selectedItem: AngleRadiusCenterControlState) {
        // Both conditions must hold: the control must report that the user moved it, and the view
        // model's current state must not already be flagged as user-updating. A state pushed into
        // the control from elsewhere carries updatingByUser false, so it never writes back into
        // the filter.
        if (selectedItem.updatingByUser && !fragment.viewModel.currentValue.isUserUpdating) {
            // Takes the first item in adapter order whose filter is expanded. If several are
            // expanded, only that first one changes; with none expanded the search yields null and
            // nothing happens.
            val expandingItem = fragment.filterSettingsAdapter.currentList
                .firstOrNull { item ->
                    item.videoFilter.isFilterExpanded
                }


            expandingItem?.let {
                // Each branch copies the same filter with the control's values and isPreview set.
                // The fields taken differ by type: Motion Blur takes only angle and radius,
                // Kaleidoscope only center and angle, and the rest take all four.
                when(val currentFilter = it.videoFilter) {
                    is VideoFilter.DistortionFilter.OpArtTiles -> {
                        val updatedFilter = currentFilter.copy(
                            centerX = selectedItem.center.x,
                            centerY = selectedItem.center.y,
                            angle = selectedItem.angle,
                            radius = selectedItem.radius,
                            isPreview = true
                        )
                        // One replaceFilter call follows every accepted control change, so
                        // continuous movement of the control sends a stream of preview copies.
                        fragment.viewModel.replaceFilter(updatedFilter)
                    }
                    is VideoFilter.BlurFilter.MotionBlur -> {
                        val updatedFilter = currentFilter.copy(
                            angle = selectedItem.angle,
                            radius = selectedItem.radius,
                            isPreview = true
                        )
                        fragment.viewModel.replaceFilter(updatedFilter)
                    }
                    is VideoFilter.DistortionFilter.Kaleidoscope -> {
                        val updatedFilter = currentFilter.copy(
                            centerX = selectedItem.center.x,
                            centerY = selectedItem.center.y,
                            angle = selectedItem.angle,
                            isPreview = true
                        )
                        fragment.viewModel.replaceFilter(updatedFilter)
                    }
                    is VideoFilter.DistortionFilter.Twirl -> {
                        val updatedFilter = currentFilter.copy(
                            centerX = selectedItem.center.x,
                            centerY = selectedItem.center.y,
                            angle = selectedItem.angle,
                            radius = selectedItem.radius,
                            isPreview = true
                        )
                        fragment.viewModel.replaceFilter(updatedFilter)
                    }
                    is VideoFilter.DistortionFilter.LightTunnel -> {
                        val updatedFilter = currentFilter.copy(
                            centerX = selectedItem.center.x,
                            centerY = selectedItem.center.y,
                            angle = selectedItem.angle,
                            radius = selectedItem.radius,
                            isPreview = true
                        )
                        fragment.viewModel.replaceFilter(updatedFilter)
                    }
                    is VideoFilter.DistortionFilter.Bump -> {
                        val updatedFilter = currentFilter.copy(
                            centerX = selectedItem.center.x,
                            centerY = selectedItem.center.y,
                            radius = selectedItem.radius,
                            angle = selectedItem.angle,
                            isPreview = true
                        )
                        fragment.viewModel.replaceFilter(updatedFilter)
                    }
                    is VideoFilter.StyleFilter.DotScreen -> {
                        val updatedFilter = currentFilter.copy(
                            centerX = selectedItem.center.x,
                            centerY = selectedItem.center.y,
                            radius = selectedItem.radius,
                            angle = selectedItem.angle,
                            isPreview = true
                        )
                        fragment.viewModel.replaceFilter(updatedFilter)
                    }
                    is VideoFilter.StyleFilter.HatchScreen -> {
                        val updatedFilter = currentFilter.copy(
                            centerX = selectedItem.center.x,
                            centerY = selectedItem.center.y,
                            radius = selectedItem.radius,
                            angle = selectedItem.angle,
                            isPreview = true
                        )
                        fragment.viewModel.replaceFilter(updatedFilter)
                    }
                    else -> Unit
                }
            }
        }
    }
}

// The control's values under the filters' own names (as FilterViewHolder hands them to the control: Light Tunnel's
// rotation is its angle, Op Art's, Dot and Hatch Screen's width its radius). isPreview is kept in no field, so what
// projects and presets store stays as it was.
private fun VideoFilter.DistortionFilter.OpArtTiles.copy(centerX: Float, centerY: Float, angle: Float, radius: Float, isPreview: Boolean) = copy(centerX = centerX, centerY = centerY, angle = angle, width = radius)
/**
 * Motion Blur's helper has no center parameters, so the control's center is dropped for this
 * filter even when the user moves it.
 */
private fun VideoFilter.BlurFilter.MotionBlur.copy(angle: Float, radius: Float, isPreview: Boolean) = copy(angle = angle, radius = radius)
/**
 * Kaleidoscope's helper has no radius parameter, so radius changes from the control never reach
 * this filter.
 */
private fun VideoFilter.DistortionFilter.Kaleidoscope.copy(centerX: Float, centerY: Float, angle: Float, isPreview: Boolean) = copy(centerX = centerX, centerY = centerY, angle = angle)
private fun VideoFilter.DistortionFilter.Twirl.copy(centerX: Float, centerY: Float, angle: Float, radius: Float, isPreview: Boolean) = copy(centerX = centerX, centerY = centerY, angle = angle, radius = radius)
private fun VideoFilter.DistortionFilter.LightTunnel.copy(centerX: Float, centerY: Float, angle: Float, radius: Float, isPreview: Boolean) = copy(centerX = centerX, centerY = centerY, rotation = angle, radius = radius)
private fun VideoFilter.DistortionFilter.Bump.copy(centerX: Float, centerY: Float, radius: Float, angle: Float, isPreview: Boolean) = copy(centerX = centerX, centerY = centerY, radius = radius, angle = angle)
/**
 * Dot Screen and Hatch Screen take the control's radius unscaled as their width, so a radius of 12
 * becomes width 12.
 */
private fun VideoFilter.StyleFilter.DotScreen.copy(centerX: Float, centerY: Float, radius: Float, angle: Float, isPreview: Boolean) = copy(centerX = centerX, centerY = centerY, width = radius, angle = angle)
private fun VideoFilter.StyleFilter.HatchScreen.copy(centerX: Float, centerY: Float, radius: Float, angle: Float, isPreview: Boolean) = copy(centerX = centerX, centerY = centerY, width = radius, angle = angle)
