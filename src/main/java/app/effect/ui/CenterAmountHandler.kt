/*
 * Turns each user-driven change of an amount and center control into a preview update of the
 * filter currently expanded in the settings list. The single amount value is routed, per filter
 * type, into whatever size field that filter uses, and the new copy goes to the view model's
 * replaceFilter. Types outside the switch are ignored. The flow is guard, then find the expanded
 * item, then switch on its type, then replace. No state is kept between calls, and the fragment is
 * read afresh each time.
 */
package app.effect.ui

import app.ui.controls.AmountCenterControlState
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import util.toIntValue

/**
 * Pushes the amount and center of the on-screen control into the expanded filter as a preview.
 */
class CenterAmountHandler(
    private val fragment: VideoFiltersFragment
) : Function1<AmountCenterControlState, Unit> {
    /**
     * Invoked for every emitted control state. Nothing reaches the view model unless the guard
     * passes, an expanded item exists and its filter type has a branch.
     */
    override fun invoke(selectedItem: AmountCenterControlState) {
        // Requires a user-driven change and a view-model state not already marked as
        // user-updating. Values pushed into the control from elsewhere carry updatingByUser false,
        // so they are not written back.
        if (selectedItem.updatingByUser && !fragment.viewModel.currentValue.isUserUpdating) {
            // The first expanded item in adapter order wins. With no expanded item the result is
            // null and the let block is skipped.
            val expandingItem = fragment.filterSettingsAdapter.currentList
                .firstOrNull { item ->
                    item.videoFilter.isFilterExpanded
                }
            expandingItem?.let {
                // Every branch sets the center from the control and isPreview true; only the
                // destination of amount differs. For example, an amount of 0.4 lands in Zoom
                // Blur's amount, in Crystallize's radius and in Pixellate's scale.
                when(val currentFilter = it.videoFilter) {
                    is VideoFilter.BlurFilter.ZoomBlur -> {
                        val updatedFilter = currentFilter.copy(
                            centerX = selectedItem.center.x,
                            centerY = selectedItem.center.y,
                            amount = selectedItem.amount,
                            isPreview = true
                        )
                        fragment.viewModel.replaceFilter(updatedFilter)
                    }
                    is VideoFilter.DistortionFilter.Crystallize -> {
                        // Crystallize receives the amount unchanged as a Float radius, unlike
                        // Pointillize below, whose radius is an Int.
                        val updatedFilter = currentFilter.copy(
                            centerX = selectedItem.center.x,
                            centerY = selectedItem.center.y,
                            radius = selectedItem.amount,
                            isPreview = true
                        )
                        fragment.viewModel.replaceFilter(updatedFilter)
                    }
                    is VideoFilter.DistortionFilter.Pointillize -> {
                        // Pointillize's helper takes an Int radius, so the Float amount is
                        // converted through toIntValue before the copy. How fractions are handled
                        // is decided by that util function.
                        val updatedFilter = currentFilter.copy(
                            centerX = selectedItem.center.x,
                            centerY = selectedItem.center.y,
                            radius = selectedItem.amount.toIntValue(),
                            isPreview = true
                        )
                        fragment.viewModel.replaceFilter(updatedFilter)
                    }
                    is VideoFilter.DistortionFilter.Pixellate -> {
                        val updatedFilter = currentFilter.copy(
                            centerX = selectedItem.center.x,
                            centerY = selectedItem.center.y,
                            pixelSize = selectedItem.amount,
                            isPreview = true
                        )
                        fragment.viewModel.replaceFilter(updatedFilter)
                    }
                    is VideoFilter.DistortionFilter.HexPixellate -> {
                        val updatedFilter = currentFilter.copy(
                            centerX = selectedItem.center.x,
                            centerY = selectedItem.center.y,
                            pixelSize = selectedItem.amount,
                            isPreview = true
                        )
                        fragment.viewModel.replaceFilter(updatedFilter)
                    }
                    is VideoFilter.DistortionFilter.Pinch -> {
                        val updatedFilter = currentFilter.copy(
                            centerX = selectedItem.center.x,
                            centerY = selectedItem.center.y,
                            amount = selectedItem.amount,
                            isPreview = true
                        )
                        fragment.viewModel.replaceFilter(updatedFilter)
                    }
                    is VideoFilter.DistortionFilter.Bulge -> {
                        val updatedFilter = currentFilter.copy(
                            centerX = selectedItem.center.x,
                            centerY = selectedItem.center.y,
                            amount = selectedItem.amount,
                            isPreview = true
                        )
                        fragment.viewModel.replaceFilter(updatedFilter)
                    }
                    is VideoFilter.DistortionFilter.Hole -> {
                        val updatedFilter = currentFilter.copy(
                            centerX = selectedItem.center.x,
                            centerY = selectedItem.center.y,
                            amount = selectedItem.amount,
                            isPreview = true
                        )
                        fragment.viewModel.replaceFilter(updatedFilter)
                    }
                    is VideoFilter.DistortionFilter.Lens -> {
                        val updatedFilter = currentFilter.copy(
                            centerX = selectedItem.center.x,
                            centerY = selectedItem.center.y,
                            amount = selectedItem.amount,
                            isPreview = true
                        )
                        fragment.viewModel.replaceFilter(updatedFilter)
                    }
                    is VideoFilter.StyleFilter.CircleScreen -> {
                        // Circle Screen is the last handled type. Any other filter, Twirl
                        // included, falls to the else branch and is left unchanged.
                        val updatedFilter = currentFilter.copy(
                            centerX = selectedItem.center.x,
                            centerY = selectedItem.center.y,
                            radius = selectedItem.amount,
                            isPreview = true
                        )
                        // Like every branch, this hands the copy to replaceFilter at once. No
                        // comparison with the previous value is made here, so repeated identical
                        // amounts are each sent.
                        fragment.viewModel.replaceFilter(updatedFilter)
                    }
                    else -> Unit
                }
            }
        }
    }
}

// The control's amount under the filters' own names (as FilterViewHolder hands it to the control: Pixellate's and
// Hex Pixellate's scale, Pinch's, Bulge's, Hole's and Lens's radius, Circle Screen's width). isPreview is kept in no
// field, so what projects and presets store stays as it was.
private fun VideoFilter.BlurFilter.ZoomBlur.copy(centerX: Float, centerY: Float, amount: Float, isPreview: Boolean) = copy(centerX = centerX, centerY = centerY, amount = amount)
private fun VideoFilter.DistortionFilter.Crystallize.copy(centerX: Float, centerY: Float, radius: Float, isPreview: Boolean) = copy(centerX = centerX, centerY = centerY, radius = radius)
/**
 * This is the only helper here with an Int parameter, which is why its call site converts the
 * control's Float first.
 */
private fun VideoFilter.DistortionFilter.Pointillize.copy(centerX: Float, centerY: Float, radius: Int, isPreview: Boolean) = copy(centerX = centerX, centerY = centerY, radius = radius)
private fun VideoFilter.DistortionFilter.Pixellate.copy(centerX: Float, centerY: Float, pixelSize: Float, isPreview: Boolean) = copy(centerX = centerX, centerY = centerY, scale = pixelSize)
private fun VideoFilter.DistortionFilter.HexPixellate.copy(centerX: Float, centerY: Float, pixelSize: Float, isPreview: Boolean) = copy(centerX = centerX, centerY = centerY, scale = pixelSize)
/**
 * Pinch, Bulge, Hole and Lens share one shape, amount in and radius out, so a control amount of
 * 150 becomes radius 150 for each of them.
 */
private fun VideoFilter.DistortionFilter.Pinch.copy(centerX: Float, centerY: Float, amount: Float, isPreview: Boolean) = copy(centerX = centerX, centerY = centerY, radius = amount)
private fun VideoFilter.DistortionFilter.Bulge.copy(centerX: Float, centerY: Float, amount: Float, isPreview: Boolean) = copy(centerX = centerX, centerY = centerY, radius = amount)
private fun VideoFilter.DistortionFilter.Hole.copy(centerX: Float, centerY: Float, amount: Float, isPreview: Boolean) = copy(centerX = centerX, centerY = centerY, radius = amount)
private fun VideoFilter.DistortionFilter.Lens.copy(centerX: Float, centerY: Float, amount: Float, isPreview: Boolean) = copy(centerX = centerX, centerY = centerY, radius = amount)
private fun VideoFilter.StyleFilter.CircleScreen.copy(centerX: Float, centerY: Float, radius: Float, isPreview: Boolean) = copy(centerX = centerX, centerY = centerY, width = radius)
