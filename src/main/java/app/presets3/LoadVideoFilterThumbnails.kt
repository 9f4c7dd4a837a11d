package app.presets3

import app.frame.ThumbsRequestData
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.extractor.entity.ExtractorType
import player.effect.PlayerCropping
import player.effect.PlayerOpacity
import render.transform.GlobalTransformation2

/**
 * The video tab's thumbnails (PresetFilterCallback 0): the colour presets' player filters are kept as
 * playerVideoFilterPresets and the loaded frame is drawn through them (PresetsThumbsLoader); without a frame, none.
 */
internal suspend fun loadVideoFilterThumbnails(viewModel: PresetsViewModel, presets: List<*>) {
    viewModel.state = viewModel.state.copy(playerVideoFilterPresets = colorPresetsCoroutine(viewModel, presets.filterIsInstance<VideoFilter>()))
    val bitmap = viewModel.currentValue.thumbBitmap ?: return
    PresetsThumbsLoader(viewModel, ThumbsRequestData(false, ExtractorType.Native, "", 0L, bitmap, null, 0f, 0, bitmap.width, bitmap.height,
        GlobalTransformation2(), PlayerCropping(), PlayerOpacity())).load()
}
