/*
 * Routes the audio filter screen's UI callbacks to the view model, the player, popups and dialogs,
 * and the integer mode fixed at construction picks the branch that runs on each invoke call.
 * invoke casts its argument to the type that mode expects and either handles it inline or forwards
 * it to onAudioFilter, onEffectPoints, onPresetName, onFieldSelected, onSettingsModel or onToggle,
 * and each of those switches on the same mode again. Most branches read the current
 * AudioFilterViewState, build a new filter or asset list, and save and apply assets only when the
 * new list differs from the stored one. Popup branches register new instances of this class with
 * modes 18 to 21 as selection handlers, so one mode's handler creates the handlers for other
 * modes. Any mode that invoke does not list ends in onToggle's lock/unlock branch.
 */
package app.audio.filters

import app.audio.effects2.AudioFilterSettingsModel
import app.audio.effects2.AudioFilterThumbModel
import app.audio.effects2.AudioTrackId
import app.audio.effects2.ChannelsType2
import app.audio.effects2.DistortionPreset
import app.audio.effects2.DynamicProcessorPreset
import app.audio.effects2.FilterSourceType
import app.audio.effects2.NoPreset
import app.audio.effects2.PopupWindow2
import app.audio.filters2.AudioFilterHelper
import app.audio.filters2.AudioFilterViewState
import app.audio.filters2.AudioFiltersViewModel
import app.audio.filters2.SaveUserFilterHandler
import app.audio.filters2.SelectAudioFilterEffect
import app.audio.filters2.SelectFilterClassEffect
import app.audio.filters2.SelectVideoFilterEffect
import app.audio.keyframes.AudioFilterAssetBuilder
import app.videofilter2.DeleteUserPresetState
import app.videofilter2.NoneFilterState
import app.videofilter2.OpenedFilterItemState
import app.videofilter2.OpenedFilterState
import app.videofilter2.OpenedNameEditState
import app.videofilter2.RenameUserPresetState
import app.videofilter2.SaveUserPresetState
import app.collections.ListUtils
import androidx.appcompat.app.AlertDialog.Builder as ContextMenu2
import app.media.handler.DispatchRunnable
import app.model.EffectPoints
import app.clip.ViewState as OscillogramViewState
import app.player4.EditorState
import app.player4.OnSeekCompleted
import app.player4.PlayerViewState
import app.project.sorting.SingleSelectionItem
import ui.singleselect.DismissListener
import app.recording.RecordedAudioImporter
import app.recording.scheduleDelayedOnce
import app.settings2.DialogClickListener
import app.settings2.MultiActionClickListener
import app.render.filter.FilterUtils
import app.ui.binding.AudioFilterBinding
import app.utils.ViewFinder
import com.google.android.gms.internal.measurement.l3
import com.google.android.material.textfield.TextInputEditText
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import com.pelnodor.luma.domain.entity.filters.audio.types.ChannelsType
import java.util.UUID
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToLong

// One callback class shared by the fragment; [mode] selects which handler runs.
class AudioFiltersAction(
    val fragment: AudioFiltersFragment,
    val mode: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Handles a filter for modes 2, 4 and 5. Mode 2 passes it to onAudioFilterChanged and then
     * writes a copied view state, mode 4 reports it as applied, and any other mode (5 from invoke)
     * sets it as the current filter.
     */
    fun onAudioFilter(filter: AudioFilter) {
        when (this.mode) {
            2 -> {
                val viewModel = fragment.getViewModel() as AudioFiltersViewModel
                viewModel.onAudioFilterChanged(filter)
                // The state is read again after onAudioFilterChanged, so the copy starts from
                // whatever that call stored.
                viewModel.setViewState(AudioFilterViewState.copyWith(viewModel.getCurrentValue() as AudioFilterViewState, false, null, null, null, null, null, null, null, null, 0L, null, false, null, false, null, null, true, null, null, 0, 0, null, null, null, null, null, null, null, null, 2147352575))
            }
            4 -> {
                (fragment.getViewModel() as AudioFiltersViewModel).onAudioFilterApplied(filter)
            }
            else -> {
                (fragment.getViewModel() as AudioFiltersViewModel).setAudioFilter(filter)
            }
        }
    }

    /**
     * Mode 12 rebuilds the expanded filter's assets from the new effect point list, and a null
     * list does nothing there. Every other mode (23 from invoke) passes the points, null included,
     * to the player view model.
     */
    fun onEffectPoints(effectPoints: EffectPoints?) {
        when (this.mode) {
            12 -> {
                if (effectPoints != null) {
                    val viewModel = fragment.getViewModel() as AudioFiltersViewModel
                    val newPoints = effectPoints.effectPointList
                    val helper = viewModel.audioAssetHelper
                    // An empty point list means every split point is gone, so the expanded
                    // filter's assets are replaced by one asset covering the clip.
                    if (newPoints.isEmpty()) {
                        val expandedSettings = viewModel.getAudioFilterSettingsModels()
                        val mediaAsset = viewModel.getMediaAsset()
                        var result = AudioFilterHelper.getAudioAssets(mediaAsset)
                        // Only the expanded filter is rebuilt. When no filter is expanded, the
                        // list read above is compared and saved as it is.
                        val expandedFilter = AudioFilterHelper.findExpandedFilter(expandedSettings)
                        if (expandedFilter != null) {
                            // replace the assets of the expanded filter with one asset spanning the whole clip
                            val filteredAssets = result.filter { it.startEffect.javaClass != expandedFilter.javaClass }.toMutableList()
                            result = filteredAssets
                            val duration = mediaAsset.duration.toFloat()
                            // The length is the clip duration scaled by speed and rounded. For
                            // example, a duration of 1000 at speedFactor 2.0 gives 2000. The
                            // start, end and offset are all zero.
                            val length = (mediaAsset.speedFactor * duration).roundToLong()
                            filteredAssets.add(
                                AudioFilterAsset(
                                    false,
                                    startTime = 0L,
                                    endTime = 0L,
                                    offset = 0L,
                                    duration = length,
                                    startEffect = expandedFilter,
                                    endEffect = expandedFilter,
                                ).getRecalculatedEffectAsset(helper.assetIdGenerator, mediaAsset.speedFactor)
                            )
                        }
                        // The list is saved, applied and logged only when the rebuilt list differs
                        // from the stored assets, so no write happens when nothing changed.
                        if (!helper.areAssetListsEqual(result, viewModel.getAudioFilterAssets())) {
                            viewModel.saveAudioFilters(result)
                            viewModel.applyAudioFilterAssets()
                            viewModel.trackEvent("AudioFiltersViewModel::updateEffectPoints -> isEmpty")
                        }
                    } else {
                        // A non-empty list is compared with the points held in the view state. If
                        // there is no previous list, there is nothing to compare and the call does
                        // nothing.
                        val effectPointsViewState = (viewModel.getCurrentValue() as AudioFilterViewState).effectPoints
                        if (effectPointsViewState != null) {
                            val oldPoints = effectPointsViewState.effectPointList
                            if (oldPoints != null) {
                                val oldPointsList = oldPoints.toMutableList()
                                // Only the first new point that is missing from the old list is
                                // taken, so one call inserts at most one split point.
                                val pointAdded = newPoints.firstOrNull { !oldPointsList.contains(it) }
                                if (pointAdded != null) {
                                    val timePosition = pointAdded
                                    val expandedSettings = viewModel.getAudioFilterSettingsModels()
                                    val mediaAsset = viewModel.getMediaAsset()
                                    // Converts the timeline position into a time inside the
                                    // trimmed clip. With offset 200, startPosition 1000 and a
                                    // point at 1500, the split goes at 200 + (1500 - 1000) = 700.
                                    val timeInShrankClip = mediaAsset.offset + (timePosition - mediaAsset.startPosition)
                                    var result = AudioFilterHelper.getAudioAssets(mediaAsset)
                                    val expandedFilter = AudioFilterHelper.findExpandedFilter(expandedSettings)
                                    if (expandedFilter != null) {
                                        // Only the expanded filter's assets are split. With no
                                        // expanded filter, the unchanged list is still saved and
                                        // applied below.
                                        result = helper.insertSplitPoint(expandedFilter, timeInShrankClip, mediaAsset, result)
                                            .map { AudioFilterAsset.cast(it) }
                                    }
                                    viewModel.saveAudioFilters(result)
                                    viewModel.applyAudioFilterAssets()
                                    viewModel.trackEvent("AudioFiltersViewModel::updateEffectPoints -> added effectPoint")
                                }
                                // The removal is checked against the same old list after the
                                // addition. Both branches can run in one call, and each reads the
                                // assets again and saves its own result.
                                val pointRemoved = oldPointsList.firstOrNull { !newPoints.contains(it) }
                                if (pointRemoved != null) {
                                    val timePosition = pointRemoved
                                    val expandedSettings = viewModel.getAudioFilterSettingsModels()
                                    val mediaAsset = viewModel.getMediaAsset()
                                    val timeInShrankClip = mediaAsset.offset + (timePosition - mediaAsset.startPosition)
                                    var result = AudioFilterHelper.getAudioAssets(mediaAsset)
                                    val expandedFilter = AudioFilterHelper.findExpandedFilter(expandedSettings)
                                    if (expandedFilter != null) {
                                        result = helper.removeSplitPoint(
                                            expandedFilter, timeInShrankClip, mediaAsset, AudioFilterHelper.getAudioAssets(mediaAsset)
                                        ).map { AudioFilterAsset.cast(it) }
                                    }
                                    // As in the add branch, this saves and applies even when no
                                    // filter is expanded.
                                    viewModel.saveAudioFilters(result)
                                    viewModel.applyAudioFilterAssets()
                                    viewModel.trackEvent("AudioFiltersViewModel::updateEffectPoints -> removed effectPoint")
                                }
                                return
                            }
                        }
                    }
                }
            }
            else -> {
                fragment.playerViewModelLazy.value.updateEffectPoints(effectPoints)
            }
        }
    }

    /**
     * Mode 15 copies typed text into the save dialog's name edit state. Any other mode (16 from
     * invoke) treats the text as the name of a new user preset and opens the save dialog.
     */
    fun onPresetName(text: String) {
        when (this.mode) {
            15 -> {
                val saveUserPresetState = ((fragment.getViewModel() as AudioFiltersViewModel).getCurrentValue() as AudioFilterViewState).saveUserPresetState
                // Text changes are ignored unless the save flow is in its name editing state. The
                // focus flag is read from the name input at each change.
                if (saveUserPresetState is OpenedNameEditState) {
                    (fragment.getViewModel() as AudioFiltersViewModel).setSaveUserPresetState(
                        OpenedNameEditState.copyWith(
                            saveUserPresetState,
                            text,
                            (fragment.requireBinding().savePresetLayout.nameInput as TextInputEditText).isFocused,
                            1
                        )
                    )
                }
            }
            else -> {
                val viewModel = fragment.getViewModel() as AudioFiltersViewModel
                val allFilters = viewModel.getAudioFilterSettingsModels().map { it.audioFilter }
                // User presets are left out, so a new preset never contains another user preset.
                // When only user presets are active, nothing is built and no dialog opens.
                val presetFilters = allFilters.filter { it !is AudioFilter.UserFilter }
                if (presetFilters.isNotEmpty()) {
                    // The key is an Int made by hashing a random UUID string, so it differs from
                    // call to call.
                    val localKey = UUID.randomUUID().toString().hashCode()
                    val audioFilterAssets = viewModel.getAudioFilterAssets()
                    val origDuration = viewModel.getMediaAsset().origDuration
                    // The current time comes from the project and the clip's original duration.
                    // Keyframe schemes for the current assets are taken at that time and stored
                    // with the preset's filters.
                    val currentTime = FilterUtils.convertFrameTime((viewModel.getCurrentValue() as AudioFilterViewState).project, origDuration)
                    val audioKeyframesScheme = AudioFilterAssetBuilder.createKeyframesSchemes(currentTime, audioFilterAssets)
                    val userFilter = AudioFilter.UserFilter(localKey, -1, false, false, false, text, presetFilters, audioKeyframesScheme)
                    val handler = SaveUserFilterHandler(viewModel)
                    ViewFinder.showUserFilterDialog(viewModel.addAudioFilterUseCase, viewModel.coroutineScope, userFilter, handler, 4)
                }
            }
        }
    }

    /**
     * Applies a choice from one of four dropdown popups: mode 18 sets the audio track, 19 the
     * channels type, 20 the distortion preset, and any other mode (21 from invoke) the dynamics
     * preset. Each branch first marks the chosen item as selected in the state's item list and
     * then updates the matching filter.
     */
    fun onFieldSelected(dropline2: SingleSelectionItem) {
        when (this.mode) {
            18 -> {
                val viewModel = fragment.getViewModel() as AudioFiltersViewModel
                val viewState = viewModel.getCurrentValue() as AudioFilterViewState
                // Every item is copied as unselected first, so after the replacement below only
                // the chosen item is selected.
                val items = viewState.channelItems.map { SingleSelectionItem.withSelected(it, false) }.toMutableList()
                val id = dropline2.value
                // Track ids are compared as Int values, so an Int and a Long with the same number
                // match. The other branches compare by identity and need the popup to hand back
                // the same value object.
                val selectedItem = items.firstOrNull { (it.value as Number).toInt() == (id as Number).toInt() }
                // If the chosen value is not in the list, the view state keeps its old items, but
                // the filter below is still updated.
                if (selectedItem != null) {
                    ListUtils.replaceItem(items, selectedItem, SingleSelectionItem.withSelected(dropline2, true))
                    viewModel.setViewState(AudioFilterViewState.copyWith(viewModel.getCurrentValue() as AudioFilterViewState, false, null, null, null, null, null, null, null, null, 0L, null, false, null, false, null, null, false, null, null, 0, 0, null, items, null, null, null, null, null, null, 2139095039))
                }
                // The first Configuration filter among the settings models receives the new track
                // id. If there is none, the branch throws NoSuchElementException.
                for (settingsModel in (viewModel.getCurrentValue() as AudioFilterViewState).settingsModels) {
                    val filter = settingsModel.audioFilter
                    if (filter is AudioFilter.Configuration) {
                        viewModel.setAudioFilter(filter.copy(audioTrackId = id as Int?))
                        return
                    }
                }
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }
            19 -> {
                val viewModel = fragment.getViewModel() as AudioFiltersViewModel
                val viewState = viewModel.getCurrentValue() as AudioFilterViewState
                val items = viewState.channelsTypeItems.map { SingleSelectionItem.withSelected(it, false) }.toMutableList()
                val id = dropline2.value
                // This is an identity comparison, so the selected item must carry the same
                // ChannelsType instance that the item list holds.
                val selectedItem = items.firstOrNull { it.value === id }
                if (selectedItem != null) {
                    ListUtils.replaceItem(items, selectedItem, SingleSelectionItem.withSelected(dropline2, true))
                    viewModel.setViewState(AudioFilterViewState.copyWith(viewModel.getCurrentValue() as AudioFilterViewState, false, null, null, null, null, null, null, null, null, 0L, null, false, null, false, null, null, false, null, null, 0, 0, null, null, items, null, null, null, null, null, 2130706431))
                }
                // This is the same lookup as in mode 18, but it writes the channels type and
                // throws the same way when no Configuration filter exists.
                for (settingsModel in (viewModel.getCurrentValue() as AudioFilterViewState).settingsModels) {
                    val filter = settingsModel.audioFilter
                    if (filter is AudioFilter.Configuration) {
                        viewModel.setAudioFilter(filter.copy(channelsType = id as ChannelsType))
                        return
                    }
                }
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }
            20 -> {
                val viewModel = fragment.getViewModel() as AudioFiltersViewModel
                val viewState = viewModel.getCurrentValue() as AudioFilterViewState
                val items = viewState.distortionItems.map { SingleSelectionItem.withSelected(it, false) }.toMutableList()
                val id = dropline2.value
                val selectedItem = items.firstOrNull { it.value === id }
                if (selectedItem != null) {
                    ListUtils.replaceItem(items, selectedItem, SingleSelectionItem.withSelected(dropline2, true))
                    viewModel.setViewState(AudioFilterViewState.copyWith(viewModel.getCurrentValue() as AudioFilterViewState, false, null, null, null, null, null, null, null, null, 0L, null, false, null, false, null, null, false, null, null, 0, 0, null, null, null, items, null, null, null, null, 2113929215))
                }
                // Searches the state's audioFilters for the Distortion whose type is identical to
                // the chosen preset and sets that filter expanded. If nothing matches, it throws
                // NoSuchElementException.
                for (filter in (viewModel.getCurrentValue() as AudioFilterViewState).audioFilters) {
                    if (filter is AudioFilter.Distortion && filter.type === id) {
                        viewModel.setAudioFilter((filter as AudioFilter).copy(isFilterExpanded = true))
                        return
                    }
                }
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }
            else -> {
                val viewModel = fragment.getViewModel() as AudioFiltersViewModel
                val viewState = viewModel.getCurrentValue() as AudioFilterViewState
                val items = viewState.dynamicsItems.map { SingleSelectionItem.withSelected(it, false) }.toMutableList()
                val id = dropline2.value
                val selectedItem = items.firstOrNull { it.value === id }
                if (selectedItem != null) {
                    ListUtils.replaceItem(items, selectedItem, SingleSelectionItem.withSelected(dropline2, true))
                    viewModel.setViewState(AudioFilterViewState.copyWith(viewModel.getCurrentValue() as AudioFilterViewState, false, null, null, null, null, null, null, null, null, 0L, null, false, null, false, null, null, false, null, null, 0, 0, null, null, null, null, items, null, null, null, 2080374783))
                }
                // The dynamics branch works like the distortion branch, but it matches a
                // DynamicsProcessor by identical type.
                for (filter in (viewModel.getCurrentValue() as AudioFilterViewState).audioFilters) {
                    if (filter is AudioFilter.DynamicsProcessor && filter.type === id) {
                        viewModel.setAudioFilter((filter as AudioFilter).copy(isFilterExpanded = true))
                        return
                    }
                }
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }
        }
    }

    /**
     * Casts the argument to the type the mode expects, so a value of the wrong type throws
     * ClassCastException. Several modes only forward to the methods above, which switch on mode
     * again.
     */
    override fun invoke(value: Any?) {
        when (this.mode) {
            // Mode 0 releases the playback handler and resets the playback session. Reading value
            // creates either lazy if it does not exist yet.
            0 -> {
                fragment.playbackHandlerLazy.value.release()
                fragment.playbackSessionLazy.value.reset()
            }
            1 -> onSettingsModel(value as AudioFilterSettingsModel)
            2 -> onAudioFilter(value as AudioFilter)
            // Mode 3 handles a picked filter class. It copies the state, passes a
            // SelectFilterClassEffect built with the class to l3.R0 with the view model's scope,
            // and then notifies the fragment.
            3 -> {
                val audioFilterClass = value as Class<*>
                val viewModel = fragment.getViewModel() as AudioFiltersViewModel
                viewModel.setViewState(AudioFilterViewState.copyWith(viewModel.getCurrentValue() as AudioFilterViewState, false, null, null, null, null, null, null, null, null, 0L, null, false, null, false, null, null, false, null, null, 0, 0, null, null, null, null, null, null, null, null, 2147352575))
                l3.R0(viewModel.coroutineScope, null, null, SelectFilterClassEffect(viewModel, audioFilterClass, null), 3)
                AudioFiltersFragment.onAudioFilterClassSelected(fragment)
            }
            4 -> onAudioFilter(value as AudioFilter)
            5 -> onAudioFilter(value as AudioFilter)
            // Mode 6 hands a player state to the fragment's preview handler.
            6 -> {
                val previewState = value as PlayerViewState
                fragment.previewHandler.handle(previewState)
            }
            // Mode 7 handles a tapped thumbnail. A user preset replaces the clip's assets one
            // effect class at a time, while a built-in filter is inserted into the current
            // settings.
            7 -> {
                val thumb = value as AudioFilterThumbModel
                val viewModel = fragment.getViewModel() as AudioFiltersViewModel
                val filter = thumb.audioFilter
                val isUserFilter = filter is AudioFilter.UserFilter
                val coroutineScope = viewModel.coroutineScope
                val audioAssetHelper = viewModel.audioAssetHelper
                if (isUserFilter) {
                    // Each expanded settings model is passed to toggleFilterExpanded during the
                    // map. The mapped list holds the same model objects and is written into the
                    // view state.
                    val shrunkSettings = viewModel.getAudioFilterSettingsModels().map {
                        if (it.audioFilter.isFilterExpanded) {
                            viewModel.toggleFilterExpanded(it)
                        }
                        it
                    }
                    viewModel.setViewState(AudioFilterViewState.copyWith(viewModel.getCurrentValue() as AudioFilterViewState, false, null, null, null, null, null, shrunkSettings, null, null, 0L, null, false, null, false, null, null, false, null, null, 0, 0, null, null, null, null, null, null, null, null, 2147483519))
                    val userFilter = filter as AudioFilter.UserFilter
                    val audioFilterList = userFilter.audioFilterList
                    val keyframesScheme = userFilter.audioKeyframesScheme
                    val origDuration = viewModel.getMediaAsset().origDuration
                    val currentTime = FilterUtils.convertFrameTime((viewModel.getCurrentValue() as AudioFilterViewState).project, origDuration)
                    val frameRate = (viewModel.getCurrentValue() as AudioFilterViewState).project.frameRateType.frameRate
                    val speed = viewModel.getMediaAsset().speedFactor
                    // Assets are rebuilt from the preset's filter list and keyframe scheme at the
                    // current time, the project frame rate and the clip speed.
                    val assets = AudioFilterAssetBuilder.createAssets(audioFilterList, keyframesScheme, currentTime, frameRate, speed)
                    // Saves once per distinct effect class. The assets of each class, picked for
                    // the media asset by filterAssetsOfClass, are saved and applied only when they
                    // differ from the stored list.
                    for (cls in assets.map { it.startEffect.javaClass }.toSet()) {
                        val mediaAsset = viewModel.getMediaAsset()
                        val classAssets = AudioFilterHelper.filterAssetsOfClass(cls, assets, mediaAsset)
                        if (!audioAssetHelper.areAssetListsEqual(viewModel.getAudioFilterAssets(), classAssets)) {
                            viewModel.saveAudioFilters(classAssets)
                            viewModel.applyAudioFilterAssets()
                        }
                    }
                    // Afterwards, the first collapsed settings model whose class matches the
                    // preset's first filter is selected. first() throws if the preset has no
                    // filters, and when no model matches only an event is logged.
                    val settingsModel = viewModel.getAudioFilterSettingsModels().firstOrNull {
                        it.audioFilter.javaClass == userFilter.audioFilterList.first().javaClass && !it.audioFilter.isFilterExpanded
                    }
                    if (settingsModel != null) {
                        l3.R0(coroutineScope, null, null, SelectVideoFilterEffect(viewModel, settingsModel, null), 3)
                        return
                    }
                    viewModel.trackEvent("VideoFiltersViewModel::selectVideoFilter")
                    return
                }
                // For a built-in filter, the expanded flag of an existing filter of the same class
                // is kept, so inserting it again does not change its expansion. A class not yet
                // present starts collapsed.
                var expandable = false
                val originalFilters = viewModel.getAudioFilterSettingsModels().map { it.audioFilter }
                val sameFilter = originalFilters.firstOrNull { it.javaClass == filter.javaClass }
                if (sameFilter != null) {
                    expandable = sameFilter.isFilterExpanded
                }
                val insertedFilterAt = viewModel.audioAssetHelper.insertFilterAt(
                    (viewModel.getCurrentValue() as AudioFilterViewState).audioTrackIds,
                    filter.copy(isFilterExpanded = expandable),
                    viewModel.getAudioFilterSettingsModels(),
                    viewModel.getMediaAsset()
                )
                if (!audioAssetHelper.areAssetListsEqual(viewModel.getAudioFilterAssets(), insertedFilterAt)) {
                    // The saved list is built from the same copy with the kept expanded flag that
                    // was used for the comparison.
                    viewModel.saveAudioFilters(
                        viewModel.audioAssetHelper.insertFilterAt(
                            (viewModel.getCurrentValue() as AudioFilterViewState).audioTrackIds,
                            filter.copy(isFilterExpanded = expandable),
                            viewModel.getAudioFilterSettingsModels(),
                            viewModel.getMediaAsset()
                        )
                    )
                    viewModel.applyAudioFilterAssets()
                    // After saving, the inserted filter's model is selected only if it is
                    // collapsed and was not expanded before. If it was expanded before and is
                    // collapsed now, only an event is logged.
                    val filterFound = viewModel.getAudioFilterSettingsModels().firstOrNull { it.audioFilter.javaClass == filter.javaClass }
                    if (filterFound != null && !filterFound.audioFilter.isFilterExpanded) {
                        if (!expandable) {
                            l3.R0(coroutineScope, null, null, SelectAudioFilterEffect(viewModel, filterFound, null), 3)
                        } else {
                            viewModel.trackEvent("AudioFiltersViewModel::selectAudioFilter")
                        }
                    }
                }
            }
            8 -> onSettingsModel(value as AudioFilterSettingsModel)
            9 -> onSettingsModel(value as AudioFilterSettingsModel)
            // Mode 10 stores the seek drag state in the view state.
            10 -> {
                val seekDragState = value as EditorState
                val viewModel = fragment.getViewModel() as AudioFiltersViewModel
                viewModel.setViewState(AudioFilterViewState.copyWith(viewModel.getCurrentValue() as AudioFilterViewState, false, null, null, seekDragState, null, null, null, null, null, 0L, null, false, null, false, null, null, false, null, null, 0, 0, null, null, null, null, null, null, null, null, 2147483631))
            }
            // Mode 11 stores the playhead position and then reapplies the assets when playback
            // conditions call for it.
            11 -> {
                val position = (value as Number).toLong()
                val viewModel = fragment.getViewModel() as AudioFiltersViewModel
                viewModel.setViewState(AudioFilterViewState.copyWith(viewModel.getCurrentValue() as AudioFilterViewState, false, null, null, null, null, null, null, null, null, position, null, false, null, false, null, null, false, null, null, 0, 0, null, null, null, null, null, null, null, null, 2147482623))
                val viewState = viewModel.getCurrentValue() as AudioFilterViewState
                // && binds tighter than ||, so assets are reapplied when the player is not idle
                // and filters exist, or whenever an update is pending, even while idle or with no
                // filters.
                if (viewState.playerState != IdleState && (viewModel.getCurrentValue() as AudioFilterViewState).audioFilters.isNotEmpty() ||
                    (viewModel.getCurrentValue() as AudioFilterViewState).pendingUpdate != null
                ) {
                    viewModel.applyAudioFilterAssets()
                }
            }
            12 -> onEffectPoints(value as EffectPoints?)
            13 -> onToggle(value as Boolean)
            14 -> onToggle(value as Boolean)
            15 -> onPresetName(value as String)
            16 -> onPresetName(value as String)
            // Mode 17 clears both tabs and selects the one that matches the chosen source, and any
            // other source type leaves both unselected. The thumbnail list is resubmitted in every
            // case.
            17 -> {
                val audioFilterTab = value as FilterSourceType
                (fragment.binding!! as AudioFilterBinding).audioTab.isSelected = false
                (fragment.binding!! as AudioFilterBinding).userTab.isSelected = false
                when (audioFilterTab) {
                    FilterSourceType.Audio -> (fragment.binding!! as AudioFilterBinding).audioTab.isSelected = true
                    FilterSourceType.User -> (fragment.binding!! as AudioFilterBinding).userTab.isSelected = true
                    else -> {}
                }
                fragment.getThumbAdapter().submitItems((fragment.getViewModel() as AudioFiltersViewModel).getThumbModels())
            }
            18 -> onFieldSelected(value as SingleSelectionItem)
            19 -> onFieldSelected(value as SingleSelectionItem)
            20 -> onFieldSelected(value as SingleSelectionItem)
            21 -> onFieldSelected(value as SingleSelectionItem)
            // Mode 22 opens the popup that matches the requested window type. It sets a dismiss
            // callback and a selection handler of this class with mode 18 to 21, then posts the
            // show to run 50 ms later on the popup container.
            22 -> {
                val activePopupWindow = value as PopupWindow2
                // Each popup is created on first access through its lazy, and its listeners are
                // set again every time it is requested.
                if (activePopupWindow is AudioTrackId) {
                    val popup = fragment.channelPopupLazy.value
                    popup.setOnWindowDismissed(AudioFiltersCallback(fragment, 15))
                    popup.setOnFieldSelected(AudioFiltersAction(fragment, 18))
                    val items = ((fragment.getViewModel() as AudioFiltersViewModel).getCurrentValue() as AudioFilterViewState).channelItems
                    val binding = fragment.binding!! as AudioFilterBinding
                    val runnable = ShowPopupRunnable(fragment, popup, activePopupWindow, items, 0)
                    binding.popupContainer.postDelayed(runnable, 50L)
                } else if (activePopupWindow is ChannelsType2) {
                    val popup = fragment.channelsTypePopupLazy.value
                    popup.setOnWindowDismissed(AudioFiltersCallback(fragment, 16))
                    popup.setOnFieldSelected(AudioFiltersAction(fragment, 19))
                    val items = ((fragment.getViewModel() as AudioFiltersViewModel).getCurrentValue() as AudioFilterViewState).channelsTypeItems
                    val binding = fragment.binding!! as AudioFilterBinding
                    val runnable = ShowPopupRunnable(fragment, popup, activePopupWindow, items, 1)
                    binding.popupContainer.postDelayed(runnable, 50L)
                } else if (activePopupWindow is DistortionPreset) {
                    val popup = fragment.distortionPopupLazy.value
                    popup.setOnWindowDismissed(AudioFiltersCallback(fragment, 17))
                    popup.setOnFieldSelected(AudioFiltersAction(fragment, 20))
                    val items = ((fragment.getViewModel() as AudioFiltersViewModel).getCurrentValue() as AudioFilterViewState).distortionItems
                    val binding = fragment.binding!! as AudioFilterBinding
                    val runnable = ShowPopupRunnable(popup, activePopupWindow, items, fragment, 2)
                    binding.popupContainer.postDelayed(runnable, 50L)
                } else if (activePopupWindow is DynamicProcessorPreset) {
                    val popup = fragment.dynamicsPopupLazy.value
                    popup.setOnWindowDismissed(AudioFiltersCallback(fragment, 18))
                    popup.setOnFieldSelected(AudioFiltersAction(fragment, 21))
                    val items = ((fragment.getViewModel() as AudioFiltersViewModel).getCurrentValue() as AudioFilterViewState).dynamicsItems
                    val binding = fragment.binding!! as AudioFilterBinding
                    val runnable = ShowPopupRunnable(popup, activePopupWindow, items, fragment, 3)
                    binding.popupContainer.postDelayed(runnable, 50L)
                } else if (activePopupWindow == NoPreset.DEFAULT) {
                    // only popups that were already created get dismissed
                    if (fragment.channelsTypePopupLazy.isInitialized()) {
                        fragment.channelsTypePopupLazy.value.dismiss()
                    }
                    val distortionPopupLazy = fragment.distortionPopupLazy
                    if (distortionPopupLazy.isInitialized()) {
                        distortionPopupLazy.value.dismiss()
                    }
                    val dynamicsPopupLazy = fragment.dynamicsPopupLazy
                    if (dynamicsPopupLazy.isInitialized()) {
                        dynamicsPopupLazy.value.dismiss()
                    }
                }
            }
            23 -> onEffectPoints(value as EffectPoints?)
            // Mode 24 copies the oscillogram time level points into the oscillogram view state.
            24 -> {
                val oscillogramTimeLevelPoints = value as List<*>
                val oscillogramViewModel = fragment.oscillogramViewModelLazy.value
                oscillogramViewModel.setViewState(OscillogramViewState.copyWith(oscillogramViewModel.getCurrentValue() as OscillogramViewState, false, 0.0f, null, null, null, null, null, null, oscillogramTimeLevelPoints, null, 0, null, null, false, false, false, false, 0, 0, 524031))
            }
            // Mode 25 acts only when the save flow enters name editing. It then posts a
            // DispatchRunnable holding the fragment and that state to the save container.
            25 -> {
                val saveUserPresetState = value as SaveUserPresetState
                if (saveUserPresetState is OpenedNameEditState) {
                    val binding = fragment.binding!! as AudioFilterBinding
                    val runnable = DispatchRunnable(28, fragment, saveUserPresetState)
                    binding.saveContainer.post(runnable)
                }
            }
            // Mode 26 does the same for the rename flow, posting to the rename container only for
            // OpenedFilterItemState.
            26 -> {
                val renameUserPresetState = value as RenameUserPresetState
                if (renameUserPresetState is OpenedFilterItemState) {
                    val binding = fragment.binding!! as AudioFilterBinding
                    val runnable = DispatchRunnable(29, fragment, renameUserPresetState)
                    binding.renameContainer.post(runnable)
                }
            }
            // Mode 27 ignores its value.
            27 -> {}
            // Mode 28 shows a delete confirmation when a preset is opened for deletion and keeps
            // the dialog in presetDialog, and NoneFilterState dismisses and clears that dialog. No
            // dialog appears while the fragment has no activity.
            28 -> {
                val deleteEffectPresetState = value as DeleteUserPresetState
                if (deleteEffectPresetState is OpenedFilterState) {
                    val activity = fragment.activity
                    if (activity != null) {
                        val builder = ContextMenu2(activity, R.style.DeletePresetDialogStyle)
                        builder.setTitle(R.string.user_presets__delete_preset_title)
                        builder.setMessage(R.string.user_presets__delete_preset_subtitle)
                        // The delete listener receives the opened state, and the cancel and
                        // dismiss listeners receive only the fragment and a mode number.
                        builder.setPositiveButton(R.string.Delete, DialogClickListener(1, fragment, deleteEffectPresetState))
                        builder.setNegativeButton(R.string.Cancel, MultiActionClickListener(fragment, 2))
                        builder.setOnDismissListener(DismissListener(fragment, 1))
                        fragment.presetDialog = builder.show()
                    }
                } else if (deleteEffectPresetState is NoneFilterState) {
                    fragment.presetDialog?.dismiss()
                    fragment.presetDialog = null
                }
            }
            else -> onToggle(value as Boolean)
        }
    }

    /**
     * Handles a settings model for modes 1 and 8, and for any other mode (9 from invoke).
     */
    fun onSettingsModel(state: AudioFilterSettingsModel) {
        when (this.mode) {
            // Mode 1 resets a filter. The filter of the same class from the state's audioFilters
            // list is inserted with the current expanded flag, and assets are saved only if they
            // change. With no filter of that class, nothing happens.
            1 -> {
                val viewModel = fragment.getViewModel() as AudioFiltersViewModel
                val filter = state.audioFilter
                val clazz = filter::class
                val resultingFilter = (viewModel.getCurrentValue() as AudioFilterViewState).audioFilters.firstOrNull { it::class == clazz }
                if (resultingFilter != null) {
                    val list = viewModel.audioAssetHelper.insertFilterAt(
                        (viewModel.getCurrentValue() as AudioFilterViewState).audioTrackIds,
                        resultingFilter.copy(isFilterExpanded = filter.isFilterExpanded),
                        viewModel.getAudioFilterSettingsModels(), viewModel.getMediaAsset()
                    )
                    if (!viewModel.audioAssetHelper.areAssetListsEqual(viewModel.getAudioFilterAssets(), list)) {
                        viewModel.saveAudioFilters(list)
                        viewModel.applyAudioFilterAssets()
                        viewModel.trackEvent("AudioFiltersViewModel::resetFilter")
                    }
                }
            }
            // Mode 8 collapses every settings model with the same keyName, writes that list to the
            // view state, and 10 ms later runs a RecordedAudioImporter built with mode 8, the
            // fragment and the original model.
            8 -> {
                val viewModel = fragment.getViewModel() as AudioFiltersViewModel
                val filter = state.audioFilter
                val list = viewModel.getAudioFilterSettingsModels().map { model ->
                    if (model.audioFilter.keyName == filter.keyName) {
                        AudioFilterSettingsModel.copyWith(model, model.audioFilter.copy(isFilterExpanded = false), 447)
                    } else {
                        model
                    }
                }
                viewModel.setViewState(AudioFilterViewState.copyWith(viewModel.getCurrentValue() as AudioFilterViewState, false, null, null, null, null, null, list, null, null, 0L, null, false, null, false, null, null, false, null, null, 0, 0, null, null, null, null, null, null, null, null, 2147483519))
                fragment.scheduleDelayedOnce(10L, RecordedAudioImporter(8, fragment, state))
            }
            else -> {
                (fragment.getViewModel() as AudioFiltersViewModel).toggleFilterExpanded(state)
            }
        }
    }

    /**
     * Modes 13 and 14 set a flag in the rename or save preset state, but only while that flow is
     * open. Any other mode calls lockInteraction(false) when isEnable is true and
     * unlockInteraction when it is false.
     */
    fun onToggle(isEnable: Boolean) {
        when (this.mode) {
            13 -> {
                val viewState = ((fragment.getViewModel() as AudioFiltersViewModel).getCurrentValue() as AudioFilterViewState).renameUserPresetState
                if (viewState is OpenedFilterItemState) {
                    (fragment.getViewModel() as AudioFiltersViewModel).setRenameUserPresetState(OpenedFilterItemState.copyWith(viewState, 0, null, isEnable, 7))
                }
            }
            14 -> {
                val viewState = ((fragment.getViewModel() as AudioFiltersViewModel).getCurrentValue() as AudioFilterViewState).saveUserPresetState
                if (viewState is OpenedNameEditState) {
                    (fragment.getViewModel() as AudioFiltersViewModel).setSaveUserPresetState(OpenedNameEditState.copyWith(viewState, null, isEnable, 3))
                }
            }
            else -> if (isEnable) fragment.lockInteraction(false) else fragment.unlockInteraction()
        }
    }
}
