/*
 * Renames a custom LUT in storage on the IO dispatcher, then puts the renamed filter into both the
 * preset list and the thumbnail items, and publishes the new presets. Every match uses the same
 * test: a LutFilter whose Custom type id equals lutId widened to a long.
 */
package app.videofilter

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.lut.LutFilterType
import app.videofilter2.FilterItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateCustomLutCoroutine(private val viewModel: VideoFiltersViewModel,
                               private val lutId: Int,
                               private val newName: String) {

    suspend fun run() {
        withContext(Dispatchers.IO) { RenameLutCoroutine(viewModel, lutId, newName).run() }
        // If no preset matches, the new name is kept in storage only and neither list changes.
        val existingFilter = viewModel.currentValue.videoFilterPresets.find {
            it is VideoFilter.LutFilter && (it.type as? LutFilterType.Custom)?.id == lutId.toLong()
        } as VideoFilter.LutFilter? ?: return

        val updatedFilter = existingFilter.copy(type = (existingFilter.type as LutFilterType.Custom).copy(name = newName))

        val updatedFilters = viewModel.currentValue.videoFilterPresets.map {
            if (it is VideoFilter.LutFilter && (it.type as? LutFilterType.Custom)?.id == lutId.toLong())
                updatedFilter
            else
                it
        }
        val updatedItems = viewModel.filterItems.map {
            if (it is FilterItem && it.videoFilter is VideoFilter.LutFilter &&
                (it.videoFilter.type as? LutFilterType.Custom)?.id == lutId.toLong())
                // The thumb and the selection carry over, and the label becomes the new name.
                FilterItem(newName, it.thumb, updatedFilter, it.isSelected)
            else
                it
        }
        // The list is replaced with a new ArrayList rather than changed in place.
        viewModel.thumbList = ArrayList(updatedItems)
        viewModel.setViewState(viewModel.currentValue.run { copy(
            videoFilterPresets = updatedFilters
        ) })
    }
}
