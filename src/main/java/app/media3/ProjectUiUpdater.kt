/*
 * Provides a single FlowCollector whose kind code decides how each emitted value is cast and which
 * state on the owner it updates. The kinds cover a network status rebroadcast, an atomic holder,
 * the audio level meters, show-touches visibility, preset tab availability, picker selections,
 * timeline selection marks and the projects list. Kinds 3 and 7 go through emitList, which either
 * merges per-track audio levels or copies asset selection onto timeline items. Any kind outside 0
 * to 7 falls into the projects branch. An owner or value of the wrong type fails with
 * ClassCastException at the first cast.
 */
package app.media3

import android.view.View
import app.sonic.PlayerAudioLevels as AudioLevel
import app.sonic.clipId
import app.sonic.leftPeak
import app.sonic.rightPeak
import app.sonic.trackId
import app.presets.ui.copy
import app.presets3.copy
import clipedit.GarvaToCallback
import app.clip.GarvaToViewModel
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.gallery.NetworkStatus
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import editor.EditorAudioLevelsBinder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import meter.AudioLevelMeterController
import picker.PickerEvent
import picker.PickerTarget
import picker.PickerValueSelected
import app.presets3.PresetsViewModel
import projects.ProjectScrollTask
import projects.ProjectsViewModel
import app.presets.ui.PresetTabsState
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.max

/**
 * Collector shared by several screens; [kind] selects what an emitted value updates on [owner].
 */
@Suppress("UNCHECKED_CAST")
class ProjectUiUpdater(private val owner: Any, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Forwards each status unchanged into the repository's own networkStatusFlow.
                val status = value as NetworkStatus
                (owner as TemplateRepository).networkStatusFlow.emit(status)
            }
            // Only the latest value is kept, including null; earlier values are overwritten.
            1 -> (owner as AtomicReference<Any?>).set(value)
            2 -> {
                // A null level leaves the meter showing its last values rather than clearing it.
                val level = value as AudioLevel?
                if (level != null) {
                    val fragment = (owner as AudioLevelMeterController).fragment
                    fragment.viewBinding!!.levelMeter.setLeftLevel(level.left)
                    fragment.viewBinding!!.levelMeter.setRightLevel(level.right)
                }
            }
            // Both list kinds share emitList, which branches on kind again.
            3, 7 -> emitList(value as List<*>)
            4 -> {
                val showTouches = value as Boolean
                val activity = owner as MainActivity
                val showTouchesView = (activity.binding as app.ui.binding.ActivityMainBinding).showTouchesView
                // False hides the overlay with GONE, so it takes no layout space; the flag is also
                // recorded on the activity.
                showTouchesView.visibility = if (!showTouches) View.GONE else View.VISIBLE
                activity.isShowTouchesEnabled = showTouches
            }
            5 -> {
                val project = value as Project?
                if (project == null) return
                val presetsViewModel = owner as PresetsViewModel
                val updatedProject = project.deepCopy()

                // All three asset helpers receive the same project frame rate.
                presetsViewModel.videoAssetHelper.setFrameRate(updatedProject.frameRateType.frameRate)
                presetsViewModel.veldaDexAssetHelper.setFrameRate(updatedProject.frameRateType.frameRate)
                presetsViewModel.audioAssetHelper.setFrameRate(updatedProject.frameRateType.frameRate)

                val selectedAssets = updatedProject.selectedClipList
                // Tabs start from the PresetTabsState() defaults and are only ever switched on.
                // For example, a selection of Audio plus Image enables the audio, video and
                // veldaDex tabs, while the title tab needs a Title clip. An empty selection keeps
                // the defaults.
                val tabsState = selectedAssets.fold(PresetTabsState()) { accState, mediaAsset ->
                    when (mediaAsset) {
                        is MediaAsset.Video -> {
                            // Audio stays enabled if an earlier clip set it; a video without audio
                            // does not enable it by itself.
                            accState.copy(
                                isVideoPresetsEnabled = true,
                                isVeldaDexPresetsEnabled = true,
                                isAudioPresetsEnabled = accState.isAudioPresetsEnabled || mediaAsset.hasAudio,
                            )
                        }
                        is MediaAsset.Image -> {
                            accState.copy(
                                isVideoPresetsEnabled = true,
                                isVeldaDexPresetsEnabled = true
                            )
                        }
                        is MediaAsset.Title -> {
                            accState.copy(
                                isVideoPresetsEnabled = true,
                                isTitlePresetsEnabled = true,
                                isVeldaDexPresetsEnabled = true
                            )
                        }
                        is MediaAsset.Audio -> {
                            accState.copy(
                                isAudioPresetsEnabled = true
                            )
                        }
                        else -> accState
                    }
                }

                // The copy, not the emitted project, is stored, together with the selection and
                // tabs, in one state update.
                presetsViewModel.setViewState(
                    presetsViewModel.currentState().copy(
                        project = updatedProject,
                        selectedMediaAssetList = selectedAssets,
                        presetTabsState = tabsState
                    )
                )
            }
            6 -> {
                val event = value as PickerEvent
                // Only non-null selections on the TEXT, BACKGROUND or OUTLINE targets are applied;
                // every other event or target is ignored.
                if (event is PickerValueSelected) {
                    val selectedValue = event.value
                    if (selectedValue != null) {
                        val viewModel = owner as GarvaToViewModel
                        when (event.target) {
                            PickerTarget.TEXT ->
                                viewModel.applyTextValue(selectedValue, GarvaToCallback(viewModel, 3))
                            PickerTarget.BACKGROUND ->
                                viewModel.applyBackgroundValue(selectedValue, GarvaToCallback(viewModel, 0))
                            PickerTarget.OUTLINE ->
                                viewModel.applyOutlineValue(selectedValue, GarvaToCallback(viewModel, 13))
                            else -> Unit
                        }
                    }
                }
            }
            else -> {
                // The value pairs the new project list with a keep-selection flag that is passed
                // on to submitProjects.
                val emitted = value as Pair<List<Project>, Boolean>
                var projects = emitted.first
                val keepSelection = emitted.second
                val viewModel = owner as ProjectsViewModel
                val job = viewModel.refreshJob
                // While a refresh job is active, the currently selected project's id is re-applied
                // to the incoming list. For example, if project 4 is selected, only the incoming
                // item with id 4 gets isSelected true and all others get false. If id 4 is absent,
                // nothing is selected.
                if (job != null && job.isActive) {
                    val selectedProject = viewModel.currentState().projects.firstOrNull { it.isSelected }
                    if (selectedProject != null) {
                        val id = selectedProject.id
                        projects = projects.map { it.copy(isSelected = it.id == id) }
                    }
                }
                // Submitting first means the scroll task launched below starts only after the new
                // list has been handed over.
                viewModel.submitProjects(projects, keepSelection)
                val navigator = viewModel.projectNavigator
                val pendingScroll = navigator.pendingScroll
                if (pendingScroll != null) {
                    val first = pendingScroll.first
                    val second = pendingScroll.second
                    viewModel.coroutineScope.launch(block = ProjectScrollTask(viewModel, first, second))
                    // Cleared right after launching, so each pending scroll is consumed by only
                    // one emission.
                    navigator.pendingScroll = null
                }
            }
        }
    }

    suspend fun emitList(list: List<*>) {
        when (kind) {
            3 -> {
                // groupBy and LinkedHashMap both keep tracks in first-seen order, which is the
                // order the map views receive.
                val levelsByTrack = LinkedHashMap<Int, AudioLevel>()
                val groupedLevels = (list as List<AudioLevel>).groupBy { it.trackId }
                for (trackId in groupedLevels.keys) {
                    // Each track's levels fold into one by taking the maximum of each channel and
                    // peak, starting from AudioLevel()'s defaults; clipId and trackId come from
                    // the last level. For example, (0.2, 0.5) and (0.4, 0.1) merge to (0.4, 0.5).
                    var merged = AudioLevel()
                    val trackLevels = groupedLevels[trackId]
                    if (trackLevels != null) {
                        for (level in trackLevels) {
                            merged = AudioLevel(
                                level.clipId,
                                level.trackId,
                                max(level.left, merged.left),
                                max(level.right, merged.right),
                                max(level.leftPeak, merged.leftPeak),
                                max(level.rightPeak, merged.rightPeak),
                            )
                        }
                    }
                    levelsByTrack[trackId] = merged
                }
                val binder = owner as EditorAudioLevelsBinder
                val size = levelsByTrack.values.size
                var rightLevel = 0.0f
                val fragment = binder.fragment
                if (size > 0) {
                    val leftLevel: Float
                    // A single track shows its own peaks directly.
                    if (size == 1) {
                        val trackId = levelsByTrack.keys.first()
                        leftLevel = levelsByTrack[trackId]?.leftPeak ?: 0.0f
                        val level = levelsByTrack[trackId]
                        if (level != null) {
                            rightLevel = level.rightPeak
                        }
                    } else {
                        // With several tracks, each side is the mean of only the peaks above zero,
                        // so silent tracks do not pull it down. For example, left peaks 0.6, 0.0
                        // and 0.2 give 0.4.
                        var leftCount = 0
                        var leftSum = 0.0f
                        var rightSum = 0.0f
                        var rightCount = 0
                        for (level in levelsByTrack.values) {
                            if (level.leftPeak > 0.0f) {
                                leftSum += level.leftPeak
                                leftCount++
                            }
                            if (level.rightPeak > 0.0f) {
                                rightSum += level.rightPeak
                                rightCount++
                            }
                        }
                        // When no peak is positive the level is 0, which avoids dividing by a zero
                        // count.
                        leftLevel = if (leftCount > 0) leftSum / leftCount else 0.0f
                        rightLevel = if (rightCount > 0) rightSum / rightCount else 0.0f
                    }
                    // Views are updated only when the binding is available. The per-track view
                    // gets each track's merged left and right levels, not its peaks.
                    if (fragment.isBindingAvailable()) {
                        fragment.viewBinding!!.audioLevelsView.setAudioLevels(Pair(leftLevel, rightLevel))
                        fragment.viewBinding!!.trackAudioLevelsView.setAudioLevelMap(
                            levelsByTrack.mapValues { Pair(it.value.left, it.value.right) }
                        )
                    }
                } else if (fragment.isBindingAvailable()) {
                    // With no levels at all, both meters drop to zero and the track map is
                    // cleared.
                    fragment.viewBinding!!.audioLevelsView.setAudioLevels(Pair(0.0f, 0.0f))
                    fragment.viewBinding!!.trackAudioLevelsView.setAudioLevelMap(emptyMap())
                }
            }
            else -> {
                // Snapshots each asset's id and selection before any view is touched.
                val selectionStates = ArrayList<Pair<Int, Boolean>>(list.size)
                for (asset in list as List<MediaAsset>) {
                    selectionStates.add(Pair(asset.id, asset.isSelected))
                }
                val timeline = (owner as PlayerFragment).viewBinding!!.timelineProjectionView
                // Every timeline item whose id matches takes that asset's selection. If the list
                // has duplicate ids, the last one wins, and items not in the list keep their
                // state.
                for (state in selectionStates) {
                    for (track in timeline.tracks) {
                        for (item in track.assets) {
                            if (state.first == item.id) {
                                item.selected = state.second
                            }
                        }
                    }
                }
                // A single invalidate after all the changes redraws the timeline once.
                timeline.invalidate()
            }
        }
    }
}
