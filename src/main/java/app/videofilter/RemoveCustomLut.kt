package app.videofilter

import app.media3.LutCache
import app.videofilter2.NoneFilterState
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.lut.LutFilterType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Confirm of the delete window on the LUT tab (DialogClickListener 4): the custom LUT [id] named [name] is
 * deleted from the LUT store (LutCache.deleteLut) and leaves the pane's presets; the delete window closes.
 */
class RemoveCustomLut(
    private val viewModel: VideoFiltersViewModel,
    private val id: Int,
    private val name: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.lutsRepo as LutCache).deleteLut(id.toLong())
        viewModel.setPresetList(viewModel.getCurrentValue().videoFilterPresets.filterIsInstance<VideoFilter>()
            .filterNot { it is VideoFilter.LutFilter && (it.type as? LutFilterType.Custom)?.id == id.toLong() })
        viewModel.setViewState(viewModel.getCurrentValue().copy(deleteUserPresetState = NoneFilterState.INSTANCE))
    }
}
