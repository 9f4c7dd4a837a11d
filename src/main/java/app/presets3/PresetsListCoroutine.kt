/*
 * Turns a list of video filter presets into view model state, then shows an empty-list message or
 * starts thumbnail loading. Mapping runs on the IO dispatcher. Messages and thumbnail work are
 * launched on viewModel.coroutineScope, so the function returns without waiting for them.
 */
package app.presets3

import app.frame.ThumbsRequestData
import app.model.InfoMessage
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.extractor.entity.ExtractorType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.effect.PlayerCropping
import player.effect.PlayerOpacity
import render.transform.GlobalTransformation2 as GlobalTransformation
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter as Filter

internal suspend fun presetsListCoroutine(
    viewModel: PresetsViewModel,
    presets: List<Filter>,
) {
    // Suspends until the color mapping finishes on the IO dispatcher.
    val modifiedPresets = withContext(Dispatchers.IO) {
        colorPresetsCoroutine(viewModel = viewModel, presets = presets)
    }

    // Updated before the empty check, so empty input still replaces any earlier
    // videoFilterPresets.
    viewModel.state = viewModel.state.copy(
        videoFilterPresets = modifiedPresets
    )

    if (presets.isEmpty()) {
        val message = InfoMessage(
            null,
            viewModel.resourceManager.getString(R.string.video_filters__empty_video_filter_presets_list)
        )
        viewModel.coroutineScope.launch {
            showMessageCoroutine(
                viewModel = viewModel,
                message = message
            )
        }
    } else {
        // With no thumbBitmap, no thumbnail request is made. Otherwise the request covers the full
        // bitmap with default transformation, cropping and opacity.
        viewModel.currentValue.thumbBitmap?.let { bitmap ->
            val requestData = ThumbsRequestData(
                false,
                ExtractorType.Native,
                "",
                0L,
                bitmap,
                null,
                0.0f,
                0,
                bitmap.width,
                bitmap.height,
                GlobalTransformation(),
                PlayerCropping(),
                PlayerOpacity()
            )
            viewModel.coroutineScope.launch {
                PresetsThumbsLoader(
                    presetList = requestData,
                    owner = viewModel
                ).load()
            }
        }
    }
}
