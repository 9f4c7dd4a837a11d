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
     * Acts only on user drags of the control, and not while the view model already marks a user
     * update, to avoid feedback loops.
     */
    override fun invoke(selectedItem: AmountCenterControlState) {
        if (selectedItem.updatingByUser && !fragment.viewModel.currentValue.isUserUpdating) {
            // Edits the first expanded row only; with none expanded the call is a no-op.
            val expandingItem = fragment.filterSettingsAdapter.currentList
                .firstOrNull { item ->
                    item.videoFilter.isFilterExpanded()
                }
            expandingItem?.let {
                // The single control amount maps to a different field per filter: amount, radius
                // or pixelSize.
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
                        // For Crystallize the control's amount is written into radius.
                        val updatedFilter = currentFilter.copy(
                            centerX = selectedItem.center.x,
                            centerY = selectedItem.center.y,
                            radius = selectedItem.amount,
                            isPreview = true
                        )
                        fragment.viewModel.replaceFilter(updatedFilter)
                    }
                    is VideoFilter.DistortionFilter.Pointillize -> {
                        // Pointillize stores radius as an integer, so the amount is converted with
                        // toIntValue.
                        val updatedFilter = currentFilter.copy(
                            centerX = selectedItem.center.x,
                            centerY = selectedItem.center.y,
                            radius = selectedItem.amount.toIntValue(),
                            isPreview = true
                        )
                        fragment.viewModel.replaceFilter(updatedFilter)
                    }
                    is VideoFilter.DistortionFilter.Pixellate -> {
                        // For Pixellate and HexPixellate the amount sets pixelSize.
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
                        // For CircleScreen the amount is written into radius; unlisted filter
                        // types are left unchanged.
                        val updatedFilter = currentFilter.copy(
                            centerX = selectedItem.center.x,
                            centerY = selectedItem.center.y,
                            radius = selectedItem.amount,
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
