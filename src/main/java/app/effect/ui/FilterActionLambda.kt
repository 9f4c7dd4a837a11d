/*
 * Dispatches the filters screen's two-argument callbacks by the integer kind fixed at
 * construction. The actions are toggling visibility, reordering filters, pushing strength values
 * to the preview, and naming or renaming items. invoke casts the untyped arguments for the chosen
 * kind and calls one of three private helpers, which switch on kind again to pick the exact
 * action; the move action is done inline. Arguments of the wrong type for a kind make the cast
 * throw.
 */
package app.effect.ui

import app.videofilter.FilterType
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import app.videofilter2.ClosedFilterItemState
import app.videofilter2.OpenedFilterItemState
import app.videofilter2.OpenedNameEditState
import app.videofilter2.VideoFilterSettingsModel
import kotlinx.coroutines.launch
import app.videofilter.copy
import app.videofilter2.copy

/**
 * Shared two-argument callback of the filters screen; [kind] selects which action it performs.
 */
class FilterActionLambda(
    private val fragment: VideoFiltersFragment,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    /**
     * For kind 1 both arguments are indexes, for kinds 2 to 4 they are a filter and a strength,
     * and for the naming kinds an id and a name. Numeric arguments of any Number type are accepted
     * and converted by toInt or toFloat, so an index of 2.9 becomes 2.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> setFilterVisibility(p1 as VideoFilterSettingsModel, p2 as Boolean)
            1 -> {
                val fromIndex = (p1 as Number).toInt()
                val toIndex = (p2 as Number).toInt()
                val videoFiltersViewModel = fragment.viewModel
                // Equal indexes skip the whole move, so nothing is applied, refreshed or tracked.
                if (fromIndex != toIndex) {
                    var videoEffects = videoFiltersViewModel.videoAssetHelper.getVideoEffectAssets(videoFiltersViewModel.getMediaAsset())
                    // Renumbers by startEffect.number so the numbers stay a permutation. Moving
                    // from 1 to 3, the asset at 1 becomes 3, and those at 2 and 3 become 1 and 2.
                    // Moving from 3 to 1, the asset at 3 becomes 1, and those at 1 and 2 become 2
                    // and 3. Numbers outside the range are kept.
                    videoEffects = if (fromIndex < toIndex) {
                        videoEffects.map {
                            when (val number = it.startEffect.number) {
                                fromIndex -> videoFiltersViewModel.videoAssetHelper.copyAssetWithNumber(it, toIndex)
                                in fromIndex + 1..toIndex -> videoFiltersViewModel.videoAssetHelper.copyAssetWithNumber(it, it.startEffect.number - 1)
                                else -> it
                            }
                        }
                    } else {
                        videoEffects.map {
                            when (val number = it.startEffect.number) {
                                fromIndex -> videoFiltersViewModel.videoAssetHelper.copyAssetWithNumber(it, toIndex)
                                in toIndex until fromIndex -> videoFiltersViewModel.videoAssetHelper.copyAssetWithNumber(it, it.startEffect.number + 1)
                                else -> it
                            }
                        }
                    }
                    videoFiltersViewModel.applyVideoFilters(videoEffects)
                    videoFiltersViewModel.updateFilters()
                    videoFiltersViewModel.trackEvent("VideoFiltersViewModel::moveFilterSettingsItem")
                }
            }
            2 -> updateFilterStrength((p2 as Number).toFloat(), p1 as VideoFilter)
            3 -> updateFilterStrength((p2 as Number).toFloat(), p1 as VideoFilter)
            4 -> updateFilterStrength((p2 as Number).toFloat(), p1 as VideoFilter)
            5 -> setFilterVisibility(p1 as VideoFilterSettingsModel, p2 as Boolean)
            6 -> handleFilterName((p1 as Number).toInt(), p2 as String)
            7 -> {
                val name = p1 as String
                val isError = p2 as Boolean
                fragment.viewModel.redoSnackbarState(OpenedNameEditState(name, 0, isError))
            }
            8 -> handleFilterName((p1 as Number).toInt(), p2 as String)
            9 -> handleFilterName((p1 as Number).toInt(), p2 as String)
            else -> handleFilterName((p1 as Number).toInt(), p2 as String)
        }
    }

    private fun setFilterVisibility(item: VideoFilterSettingsModel, isFilterEnabled: Boolean) {
        when (kind) {
            0 -> {
                // Assets are matched by exact runtime class, so every asset of the same filter
                // type is switched on or off together, in both its start and end effect.
                val filterType = item.videoFilter::class.java
                val videoFiltersViewModel = fragment.viewModel
                val assets = videoFiltersViewModel.videoAssetHelper.getVideoEffectAssets(videoFiltersViewModel.getMediaAsset())
                    .map { asset ->
                        if (asset.startEffect.javaClass == filterType) {
                            VideoFilterAsset.cast(
                                asset.copy(
                                    startEffect = asset.startEffect.sealedCopy(isFilterEnabled),
                                    endEffect = asset.endEffect.sealedCopy(isFilterEnabled)
                                )
                            )
                        } else {
                            asset
                        }
                    }
                // When every matched asset already had the requested state, the lists are equal
                // and no apply, refresh or tracked event happens.
                if (!videoFiltersViewModel.videoAssetHelper.areAssetListsEqual(videoFiltersViewModel.getVideoAssetList(), assets)) {
                    videoFiltersViewModel.applyVideoFilters(assets)
                    videoFiltersViewModel.updateFilters()
                    videoFiltersViewModel.trackEvent("VideoFiltersViewModel::setVideoFilterVisibility")
                }
            }
            else -> {
                val videoFiltersViewModel = fragment.viewModel
                // This branch is reached only for kind 5. The change runs in a coroutine on the
                // view model's scope, so it can complete after invoke has returned.
                videoFiltersViewModel.scope.launch {
                    videoFiltersViewModel.changeFilterVisibility(item, isFilterEnabled)
                }
            }
        }
    }

    private fun updateFilterStrength(intensity: Float, selectedItem: VideoFilter) {
        // Each kind first replaces the filter with the given one, then hands the intensity to the
        // preview view model. Kind 2 passes it as setAmountCenter's second argument, kind 3 as
        // setAngleRadiusCenter's second, and kind 4 as its third, with null in the other slots.
        when (kind) {
            2 -> {
                fragment.viewModel.replaceFilter(selectedItem)
                fragment.previewViewModel.setAmountCenter(null, intensity)
            }
            3 -> {
                fragment.viewModel.replaceFilter(selectedItem)
                fragment.previewViewModel.setAngleRadiusCenter(null, intensity, null)
            }
            else -> {
                fragment.viewModel.replaceFilter(selectedItem)
                fragment.previewViewModel.setAngleRadiusCenter(null, null, intensity)
            }
        }
    }

    private fun handleFilterName(itemId: Int, filterName: String) {
        when (kind) {
            6 -> {
                val openedPresetState = fragment.viewModel.currentValue.renameUserPresetState
                // The rename is applied only while the rename state is open; in any other state
                // the call does nothing.
                // The focus is kept (copy mask 10, as the audio and effects panes' name callbacks): unfocused closes the window.
                if (openedPresetState is OpenedFilterItemState) {
                    fragment.viewModel.setPlayerState(openedPresetState.copy(id = itemId, name = filterName))
                }
            }
            8 -> fragment.renameUserPresetWindow.applyState(ClosedFilterItemState(itemId, filterName))
            9 -> {
                // On the LUT tab the name goes to the LUT list; on any other tab it goes to the
                // filter presets.
                if (fragment.viewModel.videoFilterTab != FilterType.LUT) {
                    fragment.presetViewModel.setFilterName(itemId, filterName)
                } else {
                    fragment.presetViewModel.setLutName(itemId, filterName)
                }
            }
            else -> {
                // Reached for kind 10 and any other unlisted kind, including negative values; it
                // sets the view model's filter tab from the id and name.
                fragment.viewModel.setVideoFilterTab(itemId, filterName)
            }
        }
    }
}
