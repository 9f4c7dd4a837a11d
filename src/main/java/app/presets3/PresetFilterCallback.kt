/*
 * Handles video filter preset results, with kind choosing the behaviour. Kind 0 receives a Result.
 * On failure it launches evictCachedFilter with the error message, falling back to a localized
 * string. On success it filters the presets, stores them as videoFilterPresets, reloads video
 * effect presets with an empty map and launches thumbnail loading for the filtered list. Any other
 * kind receives a partial thumbnail map, merges it into the state's frameThumbMap and reloads
 * video effect presets with the merged result.
 */
package app.presets3

import android.graphics.Bitmap
import app.presentation.StringResolver
import com.luma_touch.lumafusion.edu.R
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter as VideoFilterPreset

class PresetFilterCallback(
    private val viewModel: PresetsViewModel,
    private val kind: Int,
) : Function1<Object, Unit> {
    override fun invoke(arg: Object) {
        when (kind) {
            0 -> {
                val result = arg as Result<*>
                if (result.isFailure) {
                    val error = result.exceptionOrNull()!!
                    // The localized fallback is used only when the exception carries no message.
                    val message = error.message ?: (viewModel.resourceManager as StringResolver).resolve(R.string.error__cant_read_preset_video_filters)
                    viewModel.coroutineScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
                        evictCachedFilter(viewModel, message)
                    }
                } else {
                    val presets = result.getOrNull()!! as List<VideoFilterPreset>
                    val filtered = PresetsViewModel.filterVideoPresetFilters(presets)
                    viewModel.setViewState((viewModel.getCurrentValue() as PresetViewState).copy(videoFilterPresets = filtered))
                    // Effect presets are first loaded with no thumbnails. The non-zero kind later
                    // calls this again with a map that holds bitmaps.
                    viewModel.loadVideoEffectPresets(emptyMap())
                    viewModel.coroutineScope.launch {
                        loadVideoFilterThumbnails(viewModel, filtered)
                    }
                }
            }

            else -> {
                // Null values mark keys to drop and non-null values add or overwrite. For example,
                // state {a, b} and progress {b: null, c: bmp} give {a, c}.
                val progressMap = arg as Map<String, Bitmap?>
                val map1 = PresetsViewModel.getState(viewModel).frameThumbMap.toMutableMap()
                val filtered1 = LinkedHashMap<String, Bitmap?>()
                for (entry in progressMap.entries) {
                    if (entry.value == null) {
                        filtered1[entry.key] = entry.value
                    }
                }
                for (key in filtered1.keys) {
                    map1.remove(key)
                }
                val filtered2 = LinkedHashMap<String, Bitmap?>()
                for (entry in progressMap.entries) {
                    if (entry.value != null) {
                        filtered2[entry.key] = entry.value
                    }
                }
                val cap = CollectionParsingUtilsKt.mapCapacity(filtered2.size)
                val typed = LinkedHashMap<String, Bitmap>(cap)
                for (entry in filtered2.entries) {
                    typed[entry.key] = entry.value as Bitmap
                }
                map1.putAll(typed)
                // The merged map starts from the current frameThumbMap, so thumbnails from earlier
                // batches are kept.
                viewModel.loadVideoEffectPresets(map1)
            }
        }
    }
}
