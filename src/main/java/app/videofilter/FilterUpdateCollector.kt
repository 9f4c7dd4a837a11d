/*
 * Handles import events from a flow. A bundle of user filters is merged into the preset list. LUT
 * imports, which arrive in batches, are gathered in the caller-owned uris list. emit hands each
 * TitleEvent to handleUpdate, which ignores any other event kind. Because uris outlives a single
 * emit, LUTs from earlier batches stay in it until the last batch hands them to updateLutFilters.
 */
package app.videofilter

import app.transfer.ImportBundleRequest
import app.transfer.ImportSettingsRequest
import app.transfer.TitleEvent
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import java.net.URI

/**
 * Flow collector that merges imported user filters and LUT filters into the
 * view state.
 */
class FilterUpdateCollector(
    private val viewModel: VideoFiltersViewModel,
    private val uris: ArrayList<Any?>,
) : FlowCollector<TitleEvent> {

    override suspend fun emit(value: TitleEvent) {
        handleUpdate(value)
    }

    suspend fun handleUpdate(value: TitleEvent?) {
        when (value) {
            // imported user filters replace presets with the same key
            is ImportBundleRequest -> {
                // The whole import is dropped, not queued, while no presets are loaded yet, so no
                // fetch or event follows.
                if (viewModel.getCurrentValue().videoFilterPresets.isEmpty()) return

                val keys = value.filters.map { it.keyName }
                val currentState = viewModel.getCurrentValue()
                // Imported filters come first, and existing presets keep their order minus any key
                // that was imported. For example, [A,B,C] plus an import of [B',D] gives
                // [B',D,A,C].
                val merged = value.filters +
                    currentState.videoFilterPresets.filterIsInstance<VideoFilter>().filter { it.keyName !in keys }
                viewModel.setViewState(currentState.copy(videoFilterPresets = merged))
                viewModel.updateThumbItems()

                // The state is already updated at this point, and the mapped list reaches
                // listeners only through OnNewVideoFilterList.
                val loaded = withContext(Dispatchers.IO) {
                    UserFilterFetcher(viewModel, value).fetch()
                }
                viewModel.sendEvent(OnNewVideoFilterList(loaded))
            }

            // LUT filters are collected until the last batch, then stored and
            // the last loaded one is selected
            is ImportSettingsRequest -> {
                var updated: VideoFilter.LutFilter? = null
                for (uri in value.lutUris) {
                    val lut = viewModel.presetsRepo.getLutByUri(uri as URI)
                    if (lut != null) {
                        uris.add(lut)
                        // Tracks only this batch's last resolvable LUT, so a final batch with none
                        // selects nothing.
                        updated = lut
                    }
                }

                // Non-final batches end here, and the LUTs they found stay in uris for the next
                // emit.
                if (!value.isLastBatch) return

                viewModel.updateLutFilters(uris)
                // Emptied so that the next import starts from nothing.
                uris.clear()

                if (updated != null &&
                    viewModel.getCurrentValue().isResumed &&
                    !value.skipSelection
                ) {
                    // Launched separately, so the collector is not held by the 100 ms and 200 ms
                    // delays inside LutFilterApplier.
                    viewModel.coroutineScope.launch {
                        LutFilterApplier(viewModel, updated).run()
                    }
                }
            }

            else -> Unit
        }
    }
}
