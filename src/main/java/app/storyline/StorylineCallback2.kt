/*
 * Routes values pushed by the storyline screen's observers to the fragment, its storyline view
 * model and the timeline view model, choosing the reaction from the integer kind fixed at
 * construction. invoke casts the untyped argument to the type its kind expects, so a wrong type
 * fails with a ClassCastException. Several kinds share a helper: handleFlag, handleAssetSelect,
 * handleTrackVolume and handleAllTracksVolume each switch on kind again. State lives in the
 * fragment and view models, not in this class. Some kinds launch coroutines on a view model's
 * scope and return before that work finishes.
 */
package app.storyline

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.SceneType
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState
import com.pelnodor.luma.domain.entity.project.volume.TrackVolumeState
import com.pelnodor.luma.domain.entity.warning.MissingMediaType
import com.pelnodor.luma.ui.custom.StorylineAssetView
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import com.pelnodor.luma.ui.screens.storyline.getViewModel
import app.time.TimeUtils
import app.ui.binding.StorylineBinding
import android.content.res.Configuration
import app.editor3.EmptySelection
import events.EnterFullScreen
import events.ExitFullScreen
import events.ScreenEvent
import global.GlobalState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import messages.PostMessageJob
import mixer.MixerStatePredicate
import app.ui.controls.PlaybackState
import player.ApplyTrackVolumesJob
import app.player4.OnPlayTypeChanged
import app.player4.PlayTimeRange
import app.player4.PlayerViewState
import app.player4.ProjectAction
import app.projects2.ProjectListPlayerState
import player.SaveTrackVolumesJob
import app.flow.ScrubAction
import player.SeekDragIdle
import player.SeekDragState
import app.player4.UpdateAudioOscillograms
import app.player4.UpdateTrackHeaderMixerState
import app.player4.copy
import screen.ScreenMode
import screen.ScreenState
import scroll.TimelineScrollState
import scroll.TimelineScrollStopped
import scroll.TimelineScrolling
import scrub.ScrubContext
import timeline.PendingAction
import app.scene.RecordingState
import app.scene.SceneLayout
import app.scene.SceneLayoutFactory
import app.scene.SelectionMode
import app.luma.sorting.StorylineTrackView as TrackRowView
import util.SceneLayoutMapper
import util.ScrubProgress
import video.SeekParams
import video.VideoPlayerImpl
import app.storyline.StoryLineViewModel as StorylineViewModel

// One class serves several StorylineFragment callbacks; kind selects which one runs.
class StorylineCallback2(val fragment: StorylineFragment, val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * Each argument is cast to what its kind expects, so each kind must be wired to an observer of
     * the matching type. Kinds 28 and above fall through to the last branch and are handled like
     * all-tracks volume events.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            // A Boolean flag shows or hides the progress indicator. Kinds 14 and 15 reuse
            // handleFlag for other flags.
            0 -> handleFlag((arg as Boolean))
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = arg as List<MediaAsset>
                (fragment.getViewModel() as StorylineViewModel).onAssetsChanged(list)
            }
            // Closes all five clip-editing popups together, so none of them stays open over a
            // changed screen.
            2 -> {
                fragment.clipMenuPopup.dismiss()
                fragment.volumePopup.dismiss()
                fragment.speedPopup.dismiss()
                fragment.transitionPopup.dismiss()
                fragment.filtersPopup.dismiss()
            }
            3 -> {
                // The launched PostMessageJob runs on the message view model's scope, so the
                // message is posted after invoke has returned.
                val message = arg as String
                val messageViewModel = fragment.getMessageViewModel()
                messageViewModel.scope.launch(block = PostMessageJob(messageViewModel, message))
            }
            4 -> handleAssetSelect((arg as MediaAsset?))
            5 -> {
                val scrollState = arg as TimelineScrollState
                val timelineViewModel = fragment.getTimelineViewModel()
                // Any state other than TimelineScrollStopped counts as scrolling for the LiveData
                // flag.
                val stopped = scrollState is TimelineScrollStopped
                timelineViewModel.timelineScrolling.setValue(!stopped)
                // Seeks only when scrolling has stopped, playback is idle and the event does not
                // ask to skip the seek. The target is capped at the project duration. For example,
                // duration 10000 and position 12000 seek to 10000. With no project the cap is 0,
                // so the seek goes to 0.
                if (stopped && !timelineViewModel.isPlaying() && !(scrollState as TimelineScrollStopped).skipSeek) {
                    val project = timelineViewModel.currentProject
                    val min = Math.min(project?.duration ?: 0L, timelineViewModel.currentState().positionMs)
                    (timelineViewModel.player as VideoPlayerImpl).seekTo(min, SeekParams())
                }
                val viewModel = fragment.getViewModel() as StorylineViewModel
                val player = viewModel.player
                // Rendering is off while the timeline scrolls and back on when it stops. A state
                // that is neither TimelineScrolling nor stopped leaves rendering unchanged.
                if (scrollState is TimelineScrolling) {
                    viewModel.isTimelineScrolling = true
                    (player as VideoPlayerImpl).renderingEnabled.setValue(false)
                } else if (stopped) {
                    viewModel.isTimelineScrolling = false
                    (player as VideoPlayerImpl).renderingEnabled.setValue(true)
                }
                if (stopped) {
                    (fragment.getViewModel() as StorylineViewModel).onScrollStopped()
                    // The binding may already be gone when a late scroll event arrives, so the
                    // view flag is cleared only if the binding is still there.
                    if (fragment.hasBinding()) {
                        (fragment.binding!! as StorylineBinding).timelineView.isScrolling = false
                    }
                }
            }
            // Kinds 6 to 8 hand each new state to its own differ on the fragment. Each differ
            // decides which parts of the UI need updating.
            6 -> fragment.globalStateDiffer.submit(arg as GlobalState)
            7 -> fragment.playerStateDiffer.submit(arg as PlayerViewState)
            8 -> fragment.screenStateDiffer.submit(arg as ScreenState)
            9 -> handleAssetSelect((arg as MediaAsset?))
            10 -> handleAssetSelect((arg as MediaAsset?))
            11 -> handleAssetSelect((arg as MediaAsset?))
            // Converts the end position from milliseconds to seconds and keeps the view model, the
            // timeline view and the ruler in step. For example, 90500 ms becomes 90.5 s.
            12 -> {
                val playTimeRange = arg as PlayTimeRange
                val durationSec = playTimeRange.endTimePositionMs / 1000.0
                val viewModel = fragment.getViewModel() as StorylineViewModel
                viewModel.setState(viewModel.currentState().copy(endTimePositionSec = durationSec))
                (fragment.binding!! as StorylineBinding).timelineView.endTimePositionSec = durationSec
                (fragment.binding!! as StorylineBinding).timelineRuler.totalDurationSec = durationSec
            }
            13 -> handleAssetSelect((arg as MediaAsset?))
            14 -> handleFlag((arg as Boolean))
            15 -> handleFlag((arg as Boolean))
            16 -> {
                // Play and ReversePlay both count as playing, and every other state counts as not
                // playing. The controls are refreshed after the view model so they read the new
                // value.
                val playerState = arg as PlaybackState
                (fragment.getViewModel() as StorylineViewModel).setPlaying(
                    playerState == PlaybackState.Play || playerState == PlaybackState.ReversePlay
                )
                fragment.updatePlaybackControls()
            }
            17 -> {
                // The value is a playback position in milliseconds. It is used only in record
                // mode.
                val longValue = (arg as Number).toLong()
                if ((fragment.getViewModel() as StorylineViewModel).isRecordMode()) {
                    when ((fragment.getViewModel() as StorylineViewModel).recordingState) {
                        RecordingState.Recording -> {
                            val project = (fragment.getViewModel() as StorylineViewModel).currentProject
                            if (project != null) {
                                // Elapsed recording time is the position minus the playhead where
                                // recording began, in milliseconds, rounded to a whole frame. For
                                // example, position 12500 and playhead 10.0 s give 2500 ms, which
                                // is then rounded to the frame rate.
                                val elapsed = (longValue - project.playHeadPositionSec * 1000).toLong()
                                val duration = TimeUtils.roundToFrame(
                                    (fragment.getViewModel() as StorylineViewModel).frameRate,
                                    elapsed
                                )
                                (fragment.binding!! as StorylineBinding).recordingControls.duration = duration
                            }
                        }
                        RecordingState.Reviewing -> {
                            // During review, reaching or passing reviewEndMs ends the review
                            // through the recording controls' callback.
                            if (longValue >= (fragment.getViewModel() as StorylineViewModel).currentState().reviewEndMs) {
                                (fragment.binding!! as StorylineBinding).recordingControls.onReviewFinished.invoke()
                            }
                        }
                        else -> {}
                    }
                }
            }
            18 -> {
                val seekDragState = arg as SeekDragState
                // Acts only when a seek drag has settled into idle in record mode. Play/pause is
                // enabled again, and a recording phase that was waiting for the drag is resumed.
                if (seekDragState is SeekDragIdle && (fragment.getViewModel() as StorylineViewModel).isRecordMode()) {
                    (fragment.binding!! as StorylineBinding).recordingControls.playPauseEnabled = true
                    when ((fragment.getViewModel() as StorylineViewModel).currentState().recordingPhase) {
                        RecordingPhase.StartCountDown -> fragment.runDelayed(250L, StorylineCallback(fragment, 24))
                        RecordingPhase.Play -> fragment.getTimelineViewModel().startPlayback(false)
                        else -> {}
                    }
                    (fragment.getViewModel() as StorylineViewModel).setPendingAction(PendingAction.Nothing)
                }
            }
            19 -> {
                val screenMode = arg as ProjectListPlayerState
                val viewModel = fragment.getViewModel() as StorylineViewModel
                // Repeating the current value does nothing.
                if (viewModel.currentState().projectListPlayerState != screenMode) {
                    // Multi-selection is dropped to single before entering the project list, and
                    // only then is the state changed and the layout refreshed.
                    if (screenMode == ProjectListPlayerState.ProjectList && viewModel.selectionMode == SelectionMode.MULTI) {
                        viewModel.switchSelectionMode(SelectionMode.SINGLE)
                    }
                    viewModel.setState(viewModel.currentState().copy(projectListPlayerState = screenMode))
                    viewModel.refreshLayout(true)
                }
            }
            20 -> {
                val missingMediaType = arg as MissingMediaType
                // Only external missing media is reported. Other missing-media types are ignored
                // here.
                if (missingMediaType == MissingMediaType.External) {
                    fragment.getMissingMediaViewModel().onExternalMediaMissing()
                }
            }
            21 -> {
                // Multiplies the current ruler scale by the gesture factor and clamps the result
                // between the ruler minimum and the fragment maximum. For example, 2.0 × 1.5 = 3.0
                // becomes 2.5 when the maximum is 2.5. If the minimum is above the maximum, the
                // outer max makes the minimum win.
                val factor = (arg as Number).toFloat()
                val scale = (fragment.binding!! as StorylineBinding).timelineRuler.scaleFactor * factor
                val minScaleFactor = (fragment.binding!! as StorylineBinding).timelineRuler.minScaleFactor
                val max = Math.max(minScaleFactor, Math.min(scale, fragment.getMaxScaleFactor()))
                (fragment.getViewModel() as StorylineViewModel).setScaleFactor(max)
            }
            // Kinds 22 and 23 share handleTrackVolume. Only kind 22 stores and persists the level.
            22 -> handleTrackVolume((arg as TrackVolumeState))
            23 -> handleTrackVolume((arg as TrackVolumeState))
            24 -> {
                val scene = arg as SceneLayout
                val viewModel = fragment.getViewModel() as StorylineViewModel
                // Folds the four orientation and width variants of each numbered layout into one
                // SceneType. For example, PortraitNarrow3 gives Scene3. Any other layout gives
                // null, and then no scene change is launched.
                val type = when (scene) {
                    SceneLayout.LandscapeWide1, SceneLayout.LandscapeNarrow1,
                    SceneLayout.PortraitWide1, SceneLayout.PortraitNarrow1 -> SceneType.Scene1
                    SceneLayout.LandscapeWide2, SceneLayout.LandscapeNarrow2,
                    SceneLayout.PortraitWide2, SceneLayout.PortraitNarrow2 -> SceneType.Scene2
                    SceneLayout.LandscapeWide3, SceneLayout.LandscapeNarrow3,
                    SceneLayout.PortraitWide3, SceneLayout.PortraitNarrow3 -> SceneType.Scene3
                    SceneLayout.LandscapeWide4, SceneLayout.LandscapeNarrow4,
                    SceneLayout.PortraitWide4, SceneLayout.PortraitNarrow4 -> SceneType.Scene4
                    SceneLayout.LandscapeWide5, SceneLayout.LandscapeNarrow5,
                    SceneLayout.PortraitWide5, SceneLayout.PortraitNarrow5 -> SceneType.Scene5
                    SceneLayout.LandscapeWide6, SceneLayout.LandscapeNarrow6,
                    SceneLayout.PortraitWide6, SceneLayout.PortraitNarrow6 -> SceneType.Scene6
                    else -> null
                }
                if (type != null) {
                    viewModel.scope.launch(block = ChangeSceneJob(scene, viewModel, type))
                }
                // The layouts popup is closed even when no scene change was launched.
                val layoutsWindow = fragment.layoutsWindow
                if (layoutsWindow != null) {
                    val popupWindow = layoutsWindow.popupWindow
                    // The dismiss listener is removed first, so closing the popup from here does
                    // not run that listener's reaction.
                    popupWindow.setOnDismissListener(null)
                    popupWindow.dismiss()
                }
                // Cleared on every path, so the fragment no longer keeps a reference to the closed
                // popup.
                fragment.layoutsWindow = null
            }
            25 -> {
                // A null event or any event other than the two fullscreen events is ignored.
                val event = arg as ScreenEvent?
                if (event is EnterFullScreen) {
                    val viewModel = fragment.getViewModel() as StorylineViewModel
                    // The transition starts from the scene of the current mode, either the
                    // project-list scene or the storyline scene. The final flag is true only in
                    // project-list mode.
                    if (viewModel.currentState().screenMode == ScreenMode.ProjectList) {
                        val from = viewModel.currentState().projectListScene
                        viewModel.postEvent(ChangeSceneAction(from, SceneLayout.FullScreen, 250, true))
                    } else {
                        val from = viewModel.currentState().storylineScene
                        viewModel.postEvent(ChangeSceneAction(from, SceneLayout.FullScreen, 250, false))
                    }
                } else if (event is ExitFullScreen) {
                    val viewModel = fragment.getViewModel() as StorylineViewModel
                    // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. The layout to return
                    // to is rebuilt from the aspect ratio and the scene type saved for that
                    // orientation.
                    val layout = if (viewModel.context.resources.configuration.orientation == 2) {
                        SceneLayoutFactory.getLandscapeLayout(viewModel.aspectRatio, viewModel.currentState().sceneTypes.landscape)
                    } else {
                        SceneLayoutFactory.getPortraitLayout(viewModel.aspectRatio, viewModel.currentState().sceneTypes.portrait)
                    }
                    if (viewModel.currentState().screenMode == ScreenMode.ProjectList) {
                        // In project-list mode the rebuilt layout is first mapped to its
                        // project-list form before the transition is posted.
                        val to = SceneLayoutMapper.toProjectList(layout)
                        viewModel.postEvent(ChangeSceneAction(SceneLayout.FullScreen, to, 250, true))
                    } else {
                        viewModel.postEvent(ChangeSceneAction(SceneLayout.FullScreen, layout, 250, false))
                    }
                }
            }
            26 -> {
                val action = arg as ProjectAction?
                if (action is UpdateAudioOscillograms) {
                    @Suppress("UNCHECKED_CAST")
                    val assets = action.assets as List<MediaAsset>
                    // Every child of assetContainer is cast to ViewGroup, so the container must
                    // hold only view groups. Each asset view is matched to the update list by id
                    // with a linear search.
                    val container = (fragment.binding!! as StorylineBinding).assetContainer
                    for (trackView in container.children) {
                        val assetViews = (trackView as ViewGroup).children.filter { it is StorylineAssetView }
                        for (view in assetViews) {
                            val assetView = view as StorylineAssetView
                            val asset = assets.firstOrNull { it.id == assetView.assetId }
                            if (asset != null) {
                                val current = assetView.mediaAsset
                                // Only video and audio views take the new oscillogram. Other asset
                                // kinds are skipped even when their id matches.
                                if (current !is MediaAsset.Video && current !is MediaAsset.Audio) {
                                    continue
                                }
                                if (current != null) {
                                    // The oscillogram is also copied onto the asset the view
                                    // already holds. The view is then given the new asset and
                                    // redrawn.
                                    current.audioOscillogram = asset.audioOscillogram
                                }
                                assetView.updateAsset(asset)
                                assetView.invalidate()
                            }
                        }
                    }
                } else if (action is UpdateTrackHeaderMixerState) {
                    val mixerState = action.mixerState
                    val container = (fragment.binding!! as StorylineBinding).assetContainer
                    // Keeps only track rows that pass MixerStatePredicate for this mixer state.
                    // The asset views in those rows are updated.
                    val rows = container.children
                        .filter { it is TrackRowView }
                        .filter(MixerStatePredicate(mixerState, 5))
                    for (row in rows) {
                        for (view in (row as TrackRowView).children.filter { it is StorylineAssetView }) {
                            val assetView = view as StorylineAssetView
                            // A locked track disables its clips, and a hidden track marks them
                            // hidden. invalidate redraws them with the new flags.
                            assetView.isEnabled = !mixerState.isLocked
                            assetView.hiddenTrack = mixerState.isHidden
                            assetView.invalidate()
                        }
                    }
                } else if (action is OnPlayTypeChanged) {
                    val viewModel = fragment.getViewModel() as StorylineViewModel
                    val playType = action.playType
                    viewModel.setState(viewModel.currentState().copy(playType = playType))
                } else if (action == ScrubAction.Forward) {
                    val viewModel = fragment.getViewModel() as StorylineViewModel
                    // In record mode fast-forward has no end limit. Otherwise it stops at the
                    // project duration.
                    val maxPosition = if (viewModel.isRecordMode()) Long.MAX_VALUE else viewModel.currentState().project.duration
                    // Scrub speed follows the frame rate.
                    val speed = when {
                        viewModel.frameRate <= 18.0f -> viewModel.frameRate * 4
                        viewModel.frameRate <= 30.0f -> viewModel.frameRate * 2
                        viewModel.frameRate <= 60.0f -> viewModel.frameRate
                        viewModel.frameRate <= 120.0f -> viewModel.frameRate / 2
                        else -> viewModel.frameRate / 4
                    }
                    val progress = ScrubProgress()
                    val startTime = System.currentTimeMillis()
                    val startPosition = viewModel.currentState().playhead.timeMs
                    // The job is kept in scrubJob so that ScrubAction.Stop can cancel it. The
                    // field holds only the most recently launched job.
                    viewModel.scrubJob = viewModel.scope.launch(
                        ScrubContext(),
                        block = FastForwardJob(startPosition, startTime, progress, viewModel, maxPosition, speed)
                    )
                } else if (action == ScrubAction.Rewind) {
                    val viewModel = fragment.getViewModel() as StorylineViewModel
                    // Uses the same speed steps as fast-forward. Rewind has no upper limit to
                    // pass.
                    val speed = when {
                        viewModel.frameRate <= 18.0f -> viewModel.frameRate * 4
                        viewModel.frameRate <= 30.0f -> viewModel.frameRate * 2
                        viewModel.frameRate <= 60.0f -> viewModel.frameRate
                        viewModel.frameRate <= 120.0f -> viewModel.frameRate / 2
                        else -> viewModel.frameRate / 4
                    }
                    val startTime = System.currentTimeMillis()
                    val startPosition = viewModel.currentState().playhead.timeMs
                    val progress = ScrubProgress()
                    // Unlike fast-forward, rewind runs on Dispatchers.IO instead of a
                    // ScrubContext.
                    viewModel.scrubJob = viewModel.scope.launch(
                        Dispatchers.IO,
                        block = RewindJob(startPosition, startTime, progress, viewModel, speed)
                    )
                } else if (action == ScrubAction.Stop) {
                    (fragment.getViewModel() as StorylineViewModel).scrubJob?.cancel(null)
                }
            }
            // Kind 27 applies the all-tracks volume without the extra step that the other kinds
            // take in handleAllTracksVolume.
            27 -> handleAllTracksVolume((arg as AllTracksVolumeState))
            else -> handleAllTracksVolume((arg as AllTracksVolumeState))
        }
    }

    /**
     * Runs the flag branch chosen by kind. Kinds other than 0 and 14 reach the last branch.
     */
    fun handleFlag(value: Boolean) {
        when (kind) {
            0 -> if (value) {
                fragment.showProgress()
            } else {
                fragment.hideProgress()
            }
            14 -> {
                val binding = fragment.binding!! as StorylineBinding
                // The play button is enabled only if the flag is true and the timeline is not
                // busy. For example, true while busy still disables it.
                val enabled = !fragment.getTimelineViewModel().isBusy() && value
                binding.playButton.isEnabled = enabled
            }
            else -> {
                // This branch ignores the flag and reads the scroll permission from the fragment
                // again. The scroll view and the touch helper are set together so they agree.
                val storyLineTouchHelper = fragment.storyLineTouchHelper
                val enabled = fragment.isTimelineScrollEnabled()
                storyLineTouchHelper.scrollView.enabledScroll = enabled
                storyLineTouchHelper.scrollEnabled = enabled
            }
        }
    }

    /**
     * Kinds 4, 9, 10 and 11 require a non-null asset, and checkNotNull throws
     * IllegalStateException otherwise. The last branch treats null as no asset.
     */
    fun handleAssetSelect(asset: MediaAsset?) {
        when (kind) {
            4 -> {
                checkNotNull(asset)
                val storyLineTouchHelper = fragment.storyLineTouchHelper
                // Marks a drag as started and records which asset is being dragged, for the touch
                // helper to use.
                storyLineTouchHelper.assetDragActive = true
                storyLineTouchHelper.draggedAsset = asset
                return
            }
            9 -> {
                checkNotNull(asset)
                fragment.getDragViewModel().setPaymentState(EmptySelection.INSTANCE)
                fragment.clipboardViewModel.closeMenus()
                // Toggles the asset's selection. Deselecting first pauses playback and resets the
                // seek drag to idle.
                val select = !asset.isSelected
                if (!select) {
                    val timelineViewModel = fragment.getTimelineViewModel()
                    val state = timelineViewModel.currentState()
                    timelineViewModel.setState(state.copy(playerState = PlaybackState.Pause, seekDragState = SeekDragIdle))
                }
                (fragment.getViewModel() as StorylineViewModel).setAssetSelected(asset, select)
                return
            }
            10 -> {
                checkNotNull(asset)
                fragment.getDragViewModel().setPaymentState(EmptySelection.INSTANCE)
                // Only assets with isFileFind set are handled. A video that needs a proxy stops
                // playback and gets a proxy created instead of being selected.
                if (asset.isFileFind) {
                    val isVideo = asset is MediaAsset.Video
                    if (isVideo) {
                        val video = asset as MediaAsset.Video
                        if (video.isProxyRequired) {
                            fragment.getTimelineViewModel().stopPlayback()
                            fragment.getTimelineViewModel().createProxy(video, false)
                            return
                        }
                    }
                    // Selection applies only to titles, images, videos and audio.
                    if (asset is MediaAsset.Title || asset is MediaAsset.Image || isVideo || asset is MediaAsset.Audio) {
                        when ((fragment.getViewModel() as StorylineViewModel).selectionMode) {
                            SelectionMode.SINGLE -> {
                                val selectedAsset = fragment.getTimelineViewModel().selectedAsset
                                val selected = selectedAsset?.isSelected
                                // In single mode, tapping when nothing is selected selects the
                                // asset. Tapping the selected asset again resets the selection.
                                // Tapping another asset moves the selection to it.
                                if (selected == null || selected == false) {
                                    fragment.getTimelineViewModel().setAssetSelectionActive(true)
                                    (fragment.getViewModel() as StorylineViewModel).setAssetSelected(asset, true)
                                } else if (selected == true) {
                                    if (asset.id == selectedAsset!!.id) {
                                        fragment.getTimelineViewModel().resetSelection()
                                    } else {
                                        fragment.getTimelineViewModel().setAssetSelectionActive(true)
                                        (fragment.getViewModel() as StorylineViewModel).setAssetSelected(asset, true)
                                    }
                                }
                            }
                            // In multi mode a tap switches back to single selection. It then asks
                            // for a player refresh with ReselectAssetJob for this asset.
                            SelectionMode.MULTI -> {
                                (fragment.getViewModel() as StorylineViewModel).switchSelectionMode(SelectionMode.SINGLE)
                                (fragment.getViewModel() as StorylineViewModel).requestPlayerRefresh(asset, ReselectAssetJob(fragment))
                            }
                            else -> {}
                        }
                    }
                }
                return
            }
            11 -> {
                checkNotNull(asset)
                // Only videos that have audio react. A selected one clears the selection.
                // Otherwise audio selection is turned on and the asset is selected.
                if (asset is MediaAsset.Video && asset.hasAudio) {
                    val selected = asset.isSelected
                    if (selected) {
                        (fragment.getViewModel() as StorylineViewModel).clearSelection()
                    } else {
                        fragment.getTimelineViewModel().setAudioSelectionActive(true)
                        (fragment.getViewModel() as StorylineViewModel).setAssetSelected(asset, true)
                    }
                }
                return
            }
            else -> {
                // With a non-null asset, any active asset selection and any active audio selection
                // are both turned off, and both may happen in one call. A null asset changes
                // nothing.
                if (fragment.getTimelineViewModel().currentState().assetSelectionActive && asset != null) {
                    fragment.getTimelineViewModel().setAssetSelectionActive(false)
                    fragment.getTimelineViewModel().resetSelection()
                }
                if (fragment.getTimelineViewModel().currentState().audioSelectionActive && asset != null) {
                    fragment.getTimelineViewModel().setAudioSelectionActive(false)
                    (fragment.getViewModel() as StorylineViewModel).clearSelection()
                }
                return
            }
        }
    }

    fun handleTrackVolume(state: TrackVolumeState) {
        when (kind) {
            22 -> {
                val timelineViewModel = fragment.getTimelineViewModel()
                // A null level skips storing and applying the volume. The fragment is still told
                // that the volume was edited.
                val level = state.level
                if (level != null) {
                    // The level converted to Int is the map key for both the state update and the
                    // job.
                    val intValue = level.toInt()
                    val mixerMode = timelineViewModel.isMixerMode()
                    val scope = timelineViewModel.scope
                    // In mixer mode the volume is stored, flagged as changed and saved. Otherwise
                    // it is applied to the player and kept for pause() to save.
                    if (mixerMode) {
                        // The map is copied so the state gets a new map rather than a changed one.
                        // The save job receives only the one edited entry.
                        val map = timelineViewModel.currentState().trackVolumes.toMutableMap()
                        map[intValue] = state
                        timelineViewModel.setState(
                            timelineViewModel.currentState().copy(trackVolumes = map, trackVolumesChanged = true)
                        )
                        scope.launch(Dispatchers.IO, block = SaveTrackVolumesJob(timelineViewModel, mapOf(intValue to state)))
                    } else {
                        // Map plus pair replaces any entry already pending under the same key. The
                        // flag shouldSaveTrackVolumesOnPause is set along with the pending map.
                        timelineViewModel.setState(timelineViewModel.currentState().copy(pendingTrackVolumes = timelineViewModel.currentState().trackVolumeStatesForUpdate + (intValue to state), shouldSaveTrackVolumesOnPause = true))
                        scope.launch(Dispatchers.IO, block = ApplyTrackVolumesJob(timelineViewModel, mapOf(intValue to state)))
                    }
                    timelineViewModel.updateTrackVolume(state)
                }
                fragment.onTrackVolumeEdited(null)
                return
            }
            else -> {
                // Kind 23 only updates the track volume in the timeline and notifies the fragment.
                // Nothing is stored or saved.
                fragment.getTimelineViewModel().updateTrackVolume(state)
                fragment.onTrackVolumeEdited(null)
                return
            }
        }
    }

    fun handleAllTracksVolume(state: AllTracksVolumeState) {
        when (kind) {
            27 -> {
                // The boolean passed to applyAllTracksVolume is the only difference from the other
                // branch, apart from the record-mode step below.
                fragment.applyAllTracksVolume(state, false)
                return
            }
            else -> {
                fragment.applyAllTracksVolume(state, true)
                val storylineViewModel = fragment.getViewModel() as StorylineViewModel
                if (storylineViewModel.isRecordMode()) {
                    val timelineViewModel = fragment.getTimelineViewModel()
                    val currentState = fragment.getTimelineViewModel().currentState()
                    val muted = state.isMuted
                    // In record mode only the mute flag is copied into the timeline's all-tracks
                    // volume. Its other fields keep their current values.
                    timelineViewModel.setAllTracksVolume(currentState.allTracksVolume.copy(isMuted = muted))
                }
                return
            }
        }
    }
}
