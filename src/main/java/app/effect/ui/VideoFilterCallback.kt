/*
 * Routes many unrelated UI events of the video filters screen through one callback type, choosing
 * the behaviour by the caseIndex fixed at construction. invoke casts its untyped argument to
 * whatever type the chosen case expects. It then either updates the fragment's binding and
 * controllers directly or hands off to helper methods that branch on the same caseIndex again.
 * Most cases read and replace state on VideoFiltersViewModel, whose currentValue is cast to
 * VideoFilterViewState. Some also use previewViewModel, whose currentValue is a PlayerViewState. A
 * caseIndex paired with an argument of the wrong type fails with ClassCastException at the cast.
 */
package app.effect.ui

import android.view.View
import app.color.picker.ColorTintDialogFragment
import com.google.android.gms.internal.measurement.l3
import com.google.android.material.textfield.TextInputEditText
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.exportimport.editsource.EditSourceState
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import com.pelnodor.luma.domain.entity.filters.video.VideoKeyframesScheme
import com.pelnodor.luma.domain.entity.filters.video.WeightType
import com.luma_touch.lumafusion.edu.databinding.FragmentVideoFiltersBinding
import app.model.EffectPoints
import app.videofilter2.ColorTintChangeState
import app.videofilter2.FilterItem
import app.videofilter2.OpenedFilterItemState
import app.videofilter2.OpenedNameEditState
import app.videofilter2.VideoFilterSettingsModel
import app.effects.ui.StateUpdateRunnable
import app.ui.controls.PlaybackState
import app.player4.EditorState
import app.player4.Jump
import app.player4.OnSeekCompleted
import app.player4.PlayerViewState
import app.recording.RecordedAudioImporter
import app.recording.scheduleDelayedOnce
import app.recording.scheduleDelayed
import app.presentation.StringResolver
import runnables.IndexedRunnable
import app.editor.state.ErrorCode
import app.render.filter.FilterUtils
import app.videofilter.FilterType
import app.videofilter.ReapplyFilterSelection
import app.videofilter.SaveUserFilterResult
import app.videofilter.VideoFilterViewState
import app.videofilter.VideoFiltersViewModel
import app.viewsort.ViewSortWindowState
import java.util.UUID
import kotlin.math.roundToLong
import app.videofilter.copy
import app.videofilter2.copy
import app.player4.copy
import app.timeline.effects.buildEffectAssets
import app.timeline.effects.buildEffectPoints

/**
 * Each instance serves exactly one caseIndex, so the same fragment typically owns many instances,
 * one per observed stream or listener.
 */
class VideoFilterCallback(
	val fragment: VideoFiltersFragment,
	val caseIndex: Int
) : Function1<Any?, Unit> {

	/**
	 * Reached from invoke for cases 3 and 5. Case 3 makes the filter the selected one, and case 5
	 * (the else branch) replaces the current filter with it.
	 */
	fun applyFilter(value: VideoFilter) {
		when (caseIndex) {
			3 -> {
				(fragment.viewModel as VideoFiltersViewModel).setSelectedFilter(value)
			}
			else -> {
				(fragment.viewModel as VideoFiltersViewModel).replaceFilter(value)
			}
		}
	}

	/**
	 * Reached for cases 14 and 27. Case 14 diffs the incoming effect point list against the one in
	 * the view state and edits the filter assets to match. Case 27 passes the value, null
	 * included, straight to the preview marker list.
	 */
	fun updateEffectPoints(value: EffectPoints?) {
		when (caseIndex) {
			14 -> {
				// A null EffectPoints in case 14 does nothing at all.
				value?.let { effectPoints: EffectPoints ->
					val viewModel = fragment.viewModel as VideoFiltersViewModel
					val videoAssetHelper = viewModel.videoAssetHelper
					val newEffectPointList: List<Long> = effectPoints.effectPointList
					// An empty list means every effect point was cleared, so the expanded filter's
					// class is rebuilt as a single asset that covers the whole clip.
					if (newEffectPointList.isEmpty()) {
						val newVideoFilterSettingModels: List<VideoFilterSettingsModel> = viewModel.videoFilterSettingsModels
						val mediaAsset: MediaAsset = viewModel.mediaAsset
						var videoAssetList: List<VideoFilterAsset> = videoAssetHelper.getVideoEffectAssets(mediaAsset)
						// Without an expanded filter the list stays exactly as
						// getVideoEffectAssets returned it, so the comparison below normally finds
						// nothing to apply.
						videoAssetHelper.findExpandedFilter(newVideoFilterSettingModels)?.let { expandedFilter: VideoFilter ->
							// replace the assets of the expanded filter's class by one asset over the whole clip
							videoAssetList = videoAssetList
								.filter { asset -> expandedFilter::class != asset.startEffect::class }
								.toMutableList()
								.apply {
									val duration = mediaAsset.duration
									// The end time scales the clip duration by the speed factor
									// and rounds to the nearest millisecond. For example, 10000 ms
									// at speedFactor 0.5 gives 5000, and 333 ms at 1.5 gives
									// 499.5, which rounds to 500.
									val newDuration: Long = (duration * mediaAsset.speedFactor).roundToLong()
									add(
										VideoFilterAsset(
											isEffectPoint = false,
											localStartTimeMs = 0L,
											localEndTimeMs = 0L,
											originLocalStartTimeMs = 0L,
											originLocalEndTimeMs = newDuration,
											startEffect = expandedFilter,
											endEffect = expandedFilter
										).getRecalculatedEffectAsset(videoAssetHelper.projectSettings, mediaAsset.speedFactor)
									)
								}
						}

						// Applying, refreshing and tracking happen only when the rebuilt list
						// differs, so clearing points that were already cleared causes no extra
						// update.
						if (!videoAssetHelper.areAssetListsEqual(videoAssetList, viewModel.videoAssetList)) {
							viewModel.applyVideoFilters(videoAssetList)
							viewModel.updateFilters()
							viewModel.trackEvent("VideoFiltersViewModel::updateEffectPoints -> isEmpty")
						}

					} else {
						(viewModel.currentValue as VideoFilterViewState).effectPoints?.effectPointList?.let { currentEffectPointList: List<Long> ->
							val currentMarkers: MutableList<Long> = currentEffectPointList.toMutableList()
							// a point that is new in the list was added
							newEffectPointList.firstOrNull { it !in currentMarkers }?.let { newEffectPointItem: Long ->
								val newVideoFilterSettingModels: List<VideoFilterSettingsModel> = viewModel.videoFilterSettingsModels
								val mediaAsset: MediaAsset = viewModel.mediaAsset
								// Converts a timeline position into the clip's local time. For
								// example, a point at 5000 with startPosition 3000 and offset 1000
								// gives 3000.
								val effectPosition: Long = (newEffectPointItem - mediaAsset.startPosition) + mediaAsset.offset
								val currentVideoFilterAssets: List<VideoFilterAsset> = videoAssetHelper.getVideoEffectAssets(mediaAsset)
								val updatedVideoFilterAssets: List<VideoFilterAsset> = videoAssetHelper.findExpandedFilter(newVideoFilterSettingModels)?.let { expandedFilter: VideoFilter ->
									videoAssetHelper.addEffectPoint(expandedFilter, effectPosition, mediaAsset, currentVideoFilterAssets)
										.map { VideoFilterAsset.cast(it) }
								} ?: currentVideoFilterAssets
								viewModel.applyVideoFilters(updatedVideoFilterAssets)
								viewModel.updateFilters()
								viewModel.trackEvent("VideoFiltersViewModel::updateEffectPoints -> added effectPoint")
							}

							// a point that is missing from the new list was removed
							currentMarkers.firstOrNull { it !in newEffectPointList }?.let { effectPointItemToRemove: Long ->
								val newVideoFilterSettingModels: List<VideoFilterSettingsModel> = viewModel.videoFilterSettingsModels
								val mediaAsset: MediaAsset = viewModel.mediaAsset
								val effectPosition: Long = (effectPointItemToRemove - mediaAsset.startPosition) + mediaAsset.offset
								// The removal branch starts from a fresh getVideoEffectAssets read
								// rather than from the list built in the add branch.
								var asset: List<VideoFilterAsset> = videoAssetHelper.getVideoEffectAssets(mediaAsset)
								videoAssetHelper.findExpandedFilter(newVideoFilterSettingModels)?.let { expandedFilter: VideoFilter ->
									asset = videoAssetHelper.removeEffectPoint(
										expandedFilter,
										effectPosition,
										mediaAsset,
										videoAssetHelper.getVideoEffectAssets(mediaAsset)
									).map { VideoFilterAsset.cast(it) }
								}
								// Apply and refresh run even when no expanded filter was found,
								// just as in the add branch.
								viewModel.applyVideoFilters(asset)
								viewModel.updateFilters()
								viewModel.trackEvent("VideoFiltersViewModel::updateEffectPoints -> removed effectPoint")
							}
						}
					}
				}
			}
			else -> {
				fragment.previewViewModel.setMarkerList(value)
			}
		}
	}

	/**
	 * Reached for cases 21 and 22. Case 21 mirrors typed text into the open save-preset dialog
	 * state, and case 22 builds and saves a user preset named by the value.
	 */
	fun onNameEntered(value: String) {
		when (caseIndex) {
			21 -> {
				val viewModel = fragment.viewModel as VideoFiltersViewModel
				val state = (viewModel.currentValue as VideoFilterViewState).saveUserPresetState
				// Typing is ignored unless the save dialog state is currently open. The focus flag
				// is read from the input field at the moment of the change.
				if (state is OpenedNameEditState) {
					viewModel.setPresetState(
						state.copy(name = value, isFocused = (fragment.saveUserPresetWindow.nameInputContainer.nameInput as TextInputEditText).isFocused)
					)
				}
			}
			else -> {
				val viewModel = fragment.viewModel as VideoFiltersViewModel
				// Nested user presets are excluded, and if only user filters remain, takeIf yields
				// null and nothing is saved.
				viewModel.videoFilterSettingsModels.map { it.videoFilter }
					.filter { it !is VideoFilter.UserFilter }  // only add basic and preset filters to the user preset
					.takeIf { it.isNotEmpty() }
					?.apply {
						// The id is the Int hash of a random UUID string, so it is not guaranteed
						// to be unique.
						val id: Int = UUID.randomUUID().toString().hashCode()
						val videoAssetList: List<VideoFilterAsset> = viewModel.videoAssetList
						val duration: Long = viewModel.mediaAsset.origDuration
						// The keyframe scheme is sampled from the current asset list at the
						// project frame time derived from the clip's original duration.
						val projectFrameTime: Long = FilterUtils.convertFrameTime((viewModel.currentValue as VideoFilterViewState).project, duration)
						val videoKeyframesScheme: List<VideoKeyframesScheme> = viewModel.timelineEffectMapper.buildEffectPoints(projectFrameTime, videoAssetList)
						val weightType: WeightType = WeightType.Zero
						// The new preset starts with sequence number -1, hidden, collapsed and
						// with WeightType.Zero.
						val userFilter = VideoFilter.UserFilter(
							id = id,
							userFilterKeyName = value,
							videoFilterList = this,
							videoKeyframesScheme = videoKeyframesScheme,
							userFilterSequenceNumber = -1,
							userFilterIsVisible = false,
							userFilterIsExpanded = false,
							userFilterWeight = weightType
						)
						// The save runs in the view model's coroutine scope, which is passed
						// twice. Its outcome goes to a SaveUserFilterResult bound to the same view
						// model.
						viewModel.saveUserVideoFilterPresetUseCase.launch(
							viewModel.coroutineScope,
							userFilter,
							viewModel.coroutineScope,
							SaveUserFilterResult(viewModel)
						)
					}
			}
		}
	}

	/**
	 * Reached for cases 6, 7, 8, 9, 11 and 12, where case 12 falls through to the toggle in the
	 * else branch. Cases 6 and 9 pass identical arguments to launchSettingsUpdate, and cases 7 and
	 * 8 differ only in the boolean.
	 */
	fun onFilterClicked(value: VideoFilterSettingsModel) {
		when (caseIndex) {
			6 -> {
				VideoFiltersViewModel.launchSettingsUpdate(fragment.viewModel as VideoFiltersViewModel, value, false, 6)
			}
			7 -> {
				VideoFiltersViewModel.launchSettingsUpdate(fragment.viewModel as VideoFiltersViewModel, value, true, 2)
			}
			8 -> {
				VideoFiltersViewModel.launchSettingsUpdate(fragment.viewModel as VideoFiltersViewModel, value, false, 2)
			}
			9 -> {
				VideoFiltersViewModel.launchSettingsUpdate(fragment.viewModel as VideoFiltersViewModel, value, false, 6)
			}
			11 -> {
				val viewModel = fragment.viewModel as VideoFiltersViewModel
				// Case 11 collapses every model whose filter shares the clicked filter's keyName,
				// so duplicates by name collapse together.
				val modifyParentFilter: VideoFilter = value.videoFilter
				viewModel.updateFilterList(
					viewModel.videoFilterSettingsModels.map { it: VideoFilterSettingsModel ->
						if (it.videoFilter.keyName == modifyParentFilter.keyName) {
							it.copy(videoFilter = it.videoFilter.sealedCopy(isFilterExpanded = false))
						} else it
					})
				// The copied assets are applied at once. The follow-up runnable is scheduled once,
				// 50 ms later, with the same clicked model.
				val filterAssetList: List<VideoFilterAsset> = viewModel.videoAssetHelper.copyFilterAssets(modifyParentFilter, viewModel.mediaAsset, false)
				viewModel.applyVideoFilters(filterAssetList)
				fragment.scheduleDelayedOnce(50L, RecordedAudioImporter(14, fragment, value))
			}
			else -> {
				(fragment.viewModel as VideoFiltersViewModel).toggleFilterExpanded(value)
			}
		}
	}

	/**
	 * Reached for cases 19, 20 and 28 and for every caseIndex that invoke does not list
	 * explicitly, always with a Boolean.
	 */
	fun onVisibilityChanged(value: Boolean) {
		when (caseIndex) {
			19 -> {
				val viewModel = fragment.viewModel as VideoFiltersViewModel
				val state = (viewModel.currentValue as VideoFilterViewState).renameUserPresetState
				// Case 19 changes focus only while the rename state is open and passes the copied
				// state to setPlayerState.
				if (state is OpenedFilterItemState) {
					viewModel.setPlayerState(state.copy(isFocused = value))
				}
			}
			20 -> {
				val viewModel = fragment.viewModel as VideoFiltersViewModel
				val state = (viewModel.currentValue as VideoFilterViewState).saveUserPresetState
				if (state is OpenedNameEditState) {
					viewModel.setPresetState(state.copy(isFocused = value))
				}
			}
			28 -> {
				// Case 28 filters presets by the current tab only when the value is true, and
				// false does nothing.
				if (value) {
					val viewModel = fragment.viewModel as VideoFiltersViewModel
					fragment.previewViewModel.filterPresetsByTab(
						(viewModel.currentValue as VideoFilterViewState).playerVideoFilterPresets,
						viewModel.videoFilterTab
					)
				}
			}
			else -> {
				if (value) {
					fragment.previewViewModel.apply {
						val playerViewState = currentValue as PlayerViewState
						// Only the "noEffectThumb" entry is dropped, and every other frame
						// thumbnail is kept.
						val frameThumbMap = playerViewState.frameThumbMap.filter { it.key != "noEffectThumb" }.toMutableMap()
						val newViewState: PlayerViewState = (currentValue as PlayerViewState).copy(frameThumbMap = frameThumbMap)
						setViewState(newViewState)
					}
					val viewModel = fragment.viewModel as VideoFiltersViewModel
					// In the else branch the reset flag is cleared after the thumbnail map is
					// trimmed, and only when the value is true.
					viewModel.setViewState(
						(viewModel.currentValue as VideoFilterViewState).copy(isResetRequired = false)
					)
				}
			}
		}
	}

	/**
	 * Dispatches on caseIndex and casts p1 per case. Several cases delegate to the helpers above,
	 * which re-check caseIndex to pick their variant.
	 */
	override fun invoke(p1: Any?) {
		when (caseIndex) {
			0 -> {
				// Case 0 ignores p1 and dismisses both the selection popup and the overlay.
				fragment.selectionController.value.dismissPopup()
				fragment.overlayController.value.dismissWithCloseHandler()
			}
			1 -> {
				val editSourceState = p1 as EditSourceState

				// Case 1 hides the thumbs when the edit source closes, or when it is open but the
				// import type is not Presets. Only a Presets import posts the state update to the
				// container's message queue, so it runs after the current UI work. The binding!!
				// throws if the view binding is gone.
				if (editSourceState.isClosed) fragment.thumbsController.value.hide()
				else {
					val currentImportType: ImportType? = fragment.importViewModel.importType
					if (currentImportType !is ImportType.Presets) fragment.thumbsController.value.hide()
					else (fragment.binding!! as FragmentVideoFiltersBinding).container.post(StateUpdateRunnable(6, fragment, editSourceState))
				}
			}
			2 -> {
				val viewSortWindowState = p1 as ViewSortWindowState

				// Case 2 follows the same rule as case 1 for the sort window, dismissing the
				// trimmer popups instead of hiding the thumbs.
				if (!viewSortWindowState.isWindowOpened) fragment.thumbsTrimmer.value.dismissPopups()
				else {
					val currentImportType: ImportType? = fragment.importViewModel.importType
					if (currentImportType !is ImportType.Presets) fragment.thumbsTrimmer.value.dismissPopups()
					else (fragment.binding!! as FragmentVideoFiltersBinding).container.post(StateUpdateRunnable(7, fragment, viewSortWindowState))
				}
			}
			3, 5 -> applyFilter(p1 as VideoFilter)
			4 -> {
				@Suppress("UNCHECKED_CAST")
				val filterClass = p1 as Class<out VideoFilter>
				// Case 4 refreshes the selection UI before it ends the transaction for the given
				// filter class.
				fragment.updateFilterSelection()
				(fragment.viewModel as VideoFiltersViewModel).endTransaction(filterClass)
			}
			6, 7, 8, 9, 11, 12 -> onFilterClicked(p1 as VideoFilterSettingsModel)
			10 -> {
				val value = p1 as FilterItem

				val viewModel = fragment.viewModel as VideoFiltersViewModel
				val videoFilter: VideoFilter = value.videoFilter
				// at a complexity of 16 or more no further filter is selected
				if ((viewModel.currentValue as VideoFilterViewState).complexity < 16) {
					/* Select of UserFilter */
					if (videoFilter is VideoFilter.UserFilter) {
						val videoFilterList: List<VideoFilter> = videoFilter.videoFilterList
						val videoKeyframesScheme: List<VideoKeyframesScheme> = videoFilter.videoKeyframesScheme
						val origDuration: Long = viewModel.mediaAsset.origDuration
						val projectFrameTime: Long = FilterUtils.convertFrameTime((viewModel.currentValue as VideoFilterViewState).project, origDuration)
						val frameRate: Float = (viewModel.currentValue as VideoFilterViewState).project.frameRateType.frameRate
						val speedFactor: Float = viewModel.mediaAsset.speedFactor
						// A user preset is expanded into concrete assets using its stored keyframe
						// scheme, the project frame time, the frame rate and the clip's speed
						// factor.
						val videoFilterAssets: List<VideoFilterAsset> = viewModel.timelineEffectMapper.buildEffectAssets(
							filterList = videoFilterList,
							videoKeyframesScheme = videoKeyframesScheme,
							projectFrameTime = projectFrameTime,
							frameRate = frameRate,
							speedFactor = speedFactor
						)
						// Merging runs once per distinct start-effect class. Each merge is applied
						// only when it changes the view model's current asset list.
						videoFilterAssets.map { it.startEffect::class.java }
							.distinct()
							.forEach { clazz ->
								val mediaAsset: MediaAsset = viewModel.mediaAsset
								val currentVideoAssetList: List<VideoFilterAsset> =
									viewModel.videoAssetHelper.mergeAssetsOfClass(clazz, videoFilterAssets, mediaAsset)
								if (!viewModel.videoAssetHelper.areAssetListsEqual(viewModel.videoAssetList, currentVideoAssetList)) {
									viewModel.applyVideoFilters(currentVideoAssetList)
									viewModel.updateFilters()
								}
							}
						viewModel.videoFilterSettingsModels
							.firstOrNull {
								// first() requires the preset's filter list to be non-empty. A
								// matching model must have the same class as that first filter and
								// must not already be expanded.
								it.videoFilter::class.java == videoFilter.videoFilterList.first()::class.java &&  // find first VideoFilter of the same class as added on
									!it.videoFilter.isFilterExpanded
							}
							?.let { videoFilterSettingsModel: VideoFilterSettingsModel ->
								val reapplyFilterSelection = ReapplyFilterSelection(viewModel, videoFilterSettingsModel, null)
								l3.R0(viewModel.coroutineScope, null, null, reapplyFilterSelection, 3)
							}
							?: viewModel.trackEvent("VideoFiltersViewModel::selectVideoFilter")
					} else {
						// Filters that are not user presets go straight to selectVideoFilter.
						VideoFiltersViewModel.selectVideoFilter(viewModel, videoFilter)
					}
				}
			}
			13 -> {
				val viewModel = fragment.viewModel as VideoFiltersViewModel
				viewModel.setViewState(
					(viewModel.currentValue as VideoFilterViewState).copy(currentPositionMs = p1 as Long)
				)
				// The check reads the state after the position was stored. Transformation and
				// filters are refreshed only when seeking has not just completed and presets
				// exist.
				if ((viewModel.currentValue as VideoFilterViewState).let { state: VideoFilterViewState -> state.playerSeekState != OnSeekCompleted.INSTANCE && !state.videoFilterPresets.isEmpty() }) {
					viewModel.updateTransformation()
					viewModel.updateFilters()
				}
			}
			15 -> {
				// Case 15 turns playback off in the preview only when the incoming state is Play,
				// and other states are ignored.
				if (p1 as PlaybackState == PlaybackState.Play) {
					fragment.previewViewModel.setPlaybackEnabled(false)
				}
			}
			16 -> {
				val editorState = p1 as EditorState
				val viewModel = fragment.viewModel as VideoFiltersViewModel
				viewModel.setViewState(
					(viewModel.currentValue as VideoFilterViewState).copy(playerSeekState = editorState)
				)
				// Case 16 stores every seek state. The preset refresh and the delayed screen
				// update run only when the clip is a video and the state is a Jump.
				if (viewModel.mediaAsset is MediaAsset.Video) {
					if (editorState is Jump) {
						fragment.previewViewModel.filterPresetsByTab(
							(viewModel.currentValue as VideoFilterViewState).playerVideoFilterPresets,
							viewModel.videoFilterTab
						)
						fragment.scheduleDelayed(50L, ScreenViewFactory(fragment, 9))
					}
				}
			}
			17 -> {
				@Suppress("UNCHECKED_CAST")
				val frameThumbMap = p1 as Map<Any, Any>;
				val viewModel = fragment.viewModel as VideoFiltersViewModel
				val playerViewState: PlayerViewState = (fragment.previewViewModel.currentValue as PlayerViewState)
				// Case 17 drops thumbnail maps that arrive while the screen's state is not
				// resumed.
				if ((viewModel.currentValue as VideoFilterViewState).isResumed) {
					val numberOfVisibleItems: Int =
						(viewModel.resourceManager as StringResolver).context.resources.run { if (getBoolean(R.bool.is_portrait_orientation)) -1 else getInteger(R.integer.video_filter_thumbs__items_in_line) }     // define number of items in one line
					val videoThumbModels = viewModel.videoFilterThumbModelMapper.toThumbModels(
						videoFilterPresets = (viewModel.currentValue as VideoFilterViewState).videoFilterPresets,
						frameThumbMap = frameThumbMap,
						numberOfVisibleItems = numberOfVisibleItems,
						prevList = (viewModel.currentValue as VideoFilterViewState).videoFilterThumbModelList
					)
					val lastGrabbedPosition: Long =
						(playerViewState.lastGrabbedThumbsPlayerInternalPositionMs / viewModel.mediaAsset.speedFactor).roundToLong()
					val lastUpdatedVideoThumbPositionMs: Long = FilterUtils.convertFrameTime((viewModel.currentValue as VideoFilterViewState).project, lastGrabbedPosition)
					viewModel.setViewState((viewModel.currentValue as VideoFilterViewState)
						.copy(
							lastUpdatedVideoThumbPositionMs = lastUpdatedVideoThumbPositionMs,
							frameThumbMap = frameThumbMap,
							videoFilterThumbModelList = videoThumbModels
						))
				}
			}
			18 -> {
				// Error codes other than the three handled ones leave the error label as it was.
				when (p1 as ErrorCode) {
					ErrorCode.NoError -> (fragment.binding!! as FragmentVideoFiltersBinding).tvThumbsError.visibility = View.GONE
					ErrorCode.GrabbingError -> {
						(fragment.binding!! as FragmentVideoFiltersBinding).tvThumbsError.text = fragment.getString(R.string.error__cant_update_video_preset_thumbs)
						(fragment.binding!! as FragmentVideoFiltersBinding).tvThumbsError.visibility = View.VISIBLE
					}
					ErrorCode.MediaNotFoundError -> {
						(fragment.binding!! as FragmentVideoFiltersBinding).tvThumbsError.text = fragment.getString(R.string.error__unavailable_thumbs_media_source_file)
						(fragment.binding!! as FragmentVideoFiltersBinding).tvThumbsError.visibility = View.VISIBLE
					}
					else -> {}
				}
			}
			// Both cases go to onNameEntered, which tells them apart by caseIndex.
			21, 22 -> onNameEntered(p1 as String)
			23 -> {
				val value = p1 as FilterType

				(fragment.binding!! as FragmentVideoFiltersBinding).colorTab.isSelected = false
				(fragment.binding!! as FragmentVideoFiltersBinding).lutTab.isSelected = false
				(fragment.binding!! as FragmentVideoFiltersBinding).styleTab.isSelected = false
				(fragment.binding!! as FragmentVideoFiltersBinding).blurTab.isSelected = false
				(fragment.binding!! as FragmentVideoFiltersBinding).distortionTab.isSelected = false
				(fragment.binding!! as FragmentVideoFiltersBinding).keyTab.isSelected = false
				(fragment.binding!! as FragmentVideoFiltersBinding).userTab.isSelected = false

				when (value) {
					FilterType.Color -> (fragment.binding!! as FragmentVideoFiltersBinding).colorTab.isSelected = true
					FilterType.LUT -> (fragment.binding!! as FragmentVideoFiltersBinding).lutTab.isSelected = true
					FilterType.Style -> (fragment.binding!! as FragmentVideoFiltersBinding).styleTab.isSelected = true
					FilterType.Blur -> (fragment.binding!! as FragmentVideoFiltersBinding).blurTab.isSelected = true
					FilterType.Distortion -> (fragment.binding!! as FragmentVideoFiltersBinding).distortionTab.isSelected = true
					FilterType.Key -> (fragment.binding!! as FragmentVideoFiltersBinding).keyTab.isSelected = true
					FilterType.User -> (fragment.binding!! as FragmentVideoFiltersBinding).userTab.isSelected = true
					else -> {}
				}

				val filterSettingsModels = (fragment.viewModel as VideoFiltersViewModel).filtersByTab.toMutableList()
				// The list items are updated even when the fragment is hidden. Only the selection
				// hand-off below requires visibility.
				fragment.settingsController.setItems(filterSettingsModels)
				if (!fragment.isVisible()) return

				// indexOf runs on the full list, so entries that are not FilterItem still count.
				// For example, [other, unselected, selected] gives index 2, and with no selected
				// item the index falls back to 0.
				val selectedIndex: Int = filterSettingsModels
					.filterIsInstance<FilterItem>()
					.firstOrNull { it.isSelected }
					?.let { filterSettingsModels.indexOf(it) }
					?: 0              // select first item if no filter is selected

				// hand the selected index to the filters list
				(fragment.binding!! as FragmentVideoFiltersBinding).filtersList.post(IndexedRunnable(selectedIndex, 3, fragment))
			}
			24 -> {
				// Case 24 skips the selection refresh while the user is updating.
				if (!((fragment.viewModel as VideoFiltersViewModel).currentValue as VideoFilterViewState).isUserUpdating)
					fragment.updateFilterSelection()
			}
			25 -> {
				(p1 as ColorTintChangeState?)?.takeUnless { it.isPipette }?.let { model: ColorTintChangeState ->
					ColorTintDialogFragment.newInstance(model.color).apply {
						setTargetFragment(fragment, 0)

						show(fragment.getParentFragmentManager(), null)
					}
				}
			}
			26 -> {
				// The bare cast smart-casts p1 to Int for the call below.
				p1 as Int

				(fragment.binding!! as FragmentVideoFiltersBinding).complexityView.setComplexity(p1)
				// The warning depends on the complexity in the view state, not on the value just
				// passed to the complexity view.
				if (((fragment.viewModel as VideoFiltersViewModel).currentValue as VideoFilterViewState).complexity >= 16)
					(fragment.binding!! as FragmentVideoFiltersBinding).complexityWarning.visibility = View.VISIBLE
				else
					(fragment.binding!! as FragmentVideoFiltersBinding).complexityWarning.visibility = View.GONE
			}
			// Both cases share updateEffectPoints, which sends 14 to the asset diff and 27 to the
			// preview markers.
			14, 27 -> updateEffectPoints(p1 as EffectPoints?)
			else -> onVisibilityChanged(p1 as Boolean)
		}
	}
}
