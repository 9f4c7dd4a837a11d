/*
 * Each instance holds a fixed caseId and acts as a one-argument callback that casts the incoming
 * value to the type its case expects, then updates the storyline fragment's views, its view model,
 * the toolbar, the player or the voice-over recorder. invoke is the entry point. Many cases
 * forward to updateButtonVisibility, onIntValue or onSelectionChanged, which switch on the same
 * caseId again, so one number picks both the cast and the branch. The voice-over cases share the
 * view model's audioRecorder: opening the panel starts its capture thread, a finished countdown
 * asks it to save, and closing the panel stops it. doOnNewProject brings zoom, state, tracks and
 * any drag in progress in line with a newly delivered project.
 */
package app.storyline

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import app.callbacks.RecorderFailureCallback
import app.events.RecorderLevelCallback
import app.events.SetAudioLevelListener
import app.muxer.AudioMuxer
import app.playback.PlaybackMode
import app.player.PlayerState
import app.recorder.AudioCaptureTask
import app.recorder.CaptureCommand
import app.recorder.RecorderHandlerCallback
import app.runnables.FragmentRunnable
import app.scene.HeadersMixersVisibility
import app.scene.PlaybackState
import app.scene.PositionEvent
import app.scene.RecordingState
import app.scene.SelectionMode
import app.tasks.VoiceOverFileCallback
import app.timecode.formatTimecode
import app.toolbar.ToolbarState
import app.tracks.clampLevel
import app.ui.binding.StorylineBinding
import app.ui.clipboard.ClipboardWindowTuning
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.ClipStyle
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState
import com.pelnodor.luma.domain.entity.project.volume.TrackHeaderMixerState
import com.pelnodor.luma.ui.custom.StorylineAssetView
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import java.io.File
import java.util.concurrent.Executors
import kotlin.jvm.internal.Lambda
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.storyline.StoryLineViewModel as StorylineViewModel

/**
 * Extending Lambda and implementing (Any?) -> Unit lets one class stand in for many one-argument
 * callbacks. The caseId must match the kind of value delivered, because every branch casts with
 * as, and a mismatch throws ClassCastException.
 */
class StorylineCallback3(
    @JvmField val fragment: StorylineFragment,
    @JvmField val caseId: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Re-read and force-unwrapped on every access, so any branch that touches binding throws if
     * the fragment's view binding is null; callbacks must arrive while the view exists.
     */
    private val binding: StorylineBinding
        get() = fragment.viewBinding!! as StorylineBinding

    /**
     * Cast again on every access rather than cached, so it always reflects the fragment's current
     * view model.
     */
    private val viewModel: StorylineViewModel
        get() = fragment.viewModel as StorylineViewModel

    /**
     * Shared handler for the integer cases. Case 17 sets the voice-over counter and case 19 sets
     * its amplitude. Any other case, reached from invoke's case 24, shows the download progress
     * bar only for values above zero (0 hides it with GONE) and redraws the storyline from the
     * view model's current project.
     */
    fun onIntValue(value: Int) {
        when (caseId) {
            // Launched in the view lifecycle scope, so the job is cancelled when the fragment's
            // view is destroyed.
            13 -> fragment.viewLifecycleOwner.lifecycleScope.launch(block = StorylineValueJob(fragment, value, null))

            17 -> binding.voiceOverView.setCounter(value)

            19 -> binding.voiceOverView.setAmplitude(value)

            else -> {
                binding.ppDownloadFileProgress.visibility = if (value > 0) View.VISIBLE else View.GONE
                fragment.refreshStoryline(null, viewModel.project())
            }
        }
    }

    /**
     * An empty list counts as no selection. Case 5 turns the selection state on only while the
     * selection panel is enabled and forces it off otherwise. Other cases, reached from invoke's
     * case 10, only mark the clipboard button as selected.
     */
    fun onSelectionChanged(selectedAssetIds: List<*>) {
        when (caseId) {
            5 -> if ((viewModel.currentState() as StorylineState).selectionPanelEnabled) {
                viewModel.setSelectionActive(selectedAssetIds.isNotEmpty())
            } else {
                viewModel.setSelectionActive(false)
            }

            else -> binding.btnClipboard.isSelected = selectedAssetIds.isNotEmpty()
        }
    }

    /**
     * Shared handler for every boolean case that invoke forwards. Each case number maps to one
     * unrelated toggle, and an unmatched number (case 28) falls to the last branch.
     */
    fun updateButtonVisibility(show: Boolean) {
        when (caseId) {
            // Case 3 swaps the top panel between its normal buttons and the selection buttons. It
            // does nothing unless the selection panel is enabled.
            3 -> {
                if ((viewModel.currentState() as StorylineState).selectionPanelEnabled) {
                    val colorRes = if (show) R.color.storyline_selected_panel_blue else R.color.background
                    binding.topPanel.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), colorRes))
                    binding.btnProjects.visibility = if (show) View.INVISIBLE else View.VISIBLE
                    binding.btnHeaders.visibility = if (show) View.INVISIBLE else View.VISIBLE
                    binding.btnMixers.visibility = if (show) View.INVISIBLE else View.VISIBLE
                    // Export stays visible in the selection panel only on screens at least 360dp wide
                    val exportVisible = if (show) {
                        val context = fragment.requireContext()
                        // Pixel width over density gives dp. For example, 1080 px at density 3.0
                        // gives 360 dp, so Export stays VISIBLE; 1000 px at 3.0 gives about 333
                        // dp, so Export becomes GONE and its space is freed.
                        context.resources.displayMetrics.widthPixels / context.resources.displayMetrics.density >= 360f
                    } else {
                        true
                    }
                    binding.btnExport.visibility = if (exportVisible) View.VISIBLE else View.GONE
                    binding.btnLayouts.visibility = if (show) View.INVISIBLE else View.VISIBLE
                    binding.btnSettings.visibility = if (show) View.INVISIBLE else View.VISIBLE

                    // The selection actions use the opposite test to the normal buttons above.
                    // INVISIBLE keeps each hidden button's layout space, so the panel does not
                    // shift when the groups swap.
                    binding.btnDuplicate.visibility = if (!show) View.INVISIBLE else View.VISIBLE
                    binding.btnDetachAudio.visibility = if (!show) View.INVISIBLE else View.VISIBLE
                    binding.btnLink.visibility = if (!show) View.INVISIBLE else View.VISIBLE
                    binding.btnEdit.visibility = if (!show) View.INVISIBLE else View.VISIBLE
                    binding.btnPresets.visibility = if (!show) View.INVISIBLE else View.VISIBLE
                    binding.btnRemove.visibility = if (!show) View.INVISIBLE else View.VISIBLE
                }
            }

            // Case 4 only restores the top panel, and only for false; a true value is ignored.
            // Every button becomes visible except the external-drive refresh button, which is
            // shown only while a drive is connected.
            4 -> {
                if (!show) {
                    binding.topPanel.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.background))
                    binding.btnProjects.visibility = View.VISIBLE
                    binding.btnHeaders.visibility = View.VISIBLE
                    binding.btnMixers.visibility = View.VISIBLE
                    binding.btnRefreshExternalDrive.visibility =
                        if (!(viewModel.currentState() as StorylineState).externalDriveConnected) View.INVISIBLE else View.VISIBLE
                    binding.btnLayouts.visibility = View.VISIBLE
                    binding.btnSettings.visibility = View.VISIBLE
                    binding.btnDuplicate.visibility = View.VISIBLE
                    binding.btnDetachAudio.visibility = View.VISIBLE
                    binding.btnLink.visibility = View.VISIBLE
                    binding.btnEdit.visibility = View.VISIBLE
                    binding.btnPresets.visibility = View.VISIBLE
                    binding.btnRemove.visibility = View.VISIBLE
                    binding.btnExport.visibility = View.VISIBLE
                }
            }

            7 -> fragment.selectionsItemDecoration.enabled = show

            9 -> storylineVoiceRecord(show = show)

            // showLoading gets false as its argument here; its meaning is not visible from this
            // code.
            11 -> if (show) fragment.showLoading(false) else fragment.hideLoading()

            // Case 14 shows the duplicate-clips warning. The two buttons get
            // DuplicateWarningListener instances that differ only by the codes 1 and 2, so the
            // listener decides how each choice is handled.
            14 -> if (show) {
                val dialogBuilder = com.google.android.material.dialog.MaterialAlertDialogBuilder(fragment.requireActivity(), R.style.TrackEditorDialogStyle)
                dialogBuilder.setTitle(R.string.storyline__duplicate_selected_clips__warning_title)
                dialogBuilder.setMessage(R.string.storyline__duplicate_selected_clips__warning_message)
                dialogBuilder.setNegativeButton(
                    R.string.storyline__duplicate_selected_clips__warning_dont_show,
                    DuplicateWarningListener(fragment, 1)
                )
                dialogBuilder.setPositiveButton(R.string.OK, DuplicateWarningListener(fragment, 2))
                dialogBuilder.show()
            }

            15 -> {
                val toolbarViewModel = fragment.toolbarViewModel()
                // copy changes only isEditing and carries every other toolbar field over
                // unchanged.
                toolbarViewModel.setState((toolbarViewModel.currentState() as ToolbarState).copy(isEditing = show))
            }

            20 -> storylineUndo(show = show)

            21 -> storylineVideoProcessing(show = show)

            25 -> {
                fragment.placeholderItemDecoration.enabled = show
                // The decoration flag alone does not redraw anything, so the list's item
                // decorations are invalidated here to make the toggle appear at once.
                binding.rvTrackList.invalidateItemDecorations()
            }

            26 -> if (show) {
                val clipboardWindow = fragment.clipboardWindow
                val btnClipboard = binding.btnClipboard
                val clips = viewModel.clipboardClips()
                val tracks = viewModel.clipboardTracks()
                // The clipboard popup is anchored to the clipboard button and filled with the view
                // model's clipboard clips and tracks.
                clipboardWindow.show(btnClipboard, ClipboardWindowTuning(clips, tracks, true))
            } else {
                fragment.clipboardWindow.popup.dismiss()
            }

            27 -> if (show) {
                val presetsDialog = fragment.presetsDialog
                val positionMs = viewModel.currentPositionMs()
                val bundle = Bundle()
                // The current playback position is stored in the dialog's arguments before show,
                // so the dialog can read it when it is created.
                bundle.putLong("PresetsDialogFragment.ARG_PRESET_DIALOG_CURRENT_POSITION_MS", positionMs)
                presetsDialog.arguments = bundle
                fragment.presetsDialog.show(fragment.getChildFragmentManager(), "wi.h")
            }

            else -> if (show) {
                // The default branch (case 28) posts the runnable to the settings button's queue,
                // so it runs after pending layout instead of inside this callback.
                binding.btnSettings.post(StorylineFragmentRunnable(fragment, 2))
            }
        }
    }

    /**
     * Entry point for every delivered value. Cases 0 to 28 are matched explicitly; any other
     * caseId treats the value as the project frame rate.
     */
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> fragment.applyTrackHeaderMixerState(p1 as TrackHeaderMixerState)

            1 -> {
                val positionEvent = p1 as PositionEvent

                for (trackView in binding.assetContainer.children) {
                    for (assetView in (trackView as ViewGroup).children.filterIsInstance<StorylineAssetView>()) {
                        // Each track row's direct children are scanned, and only
                        // StorylineAssetView instances get a posted runnable, so each one runs on
                        // the next pass of the UI queue.
                        assetView.post(FragmentRunnable(23, fragment, assetView))
                    }
                }

                // Position is converted from milliseconds to seconds, so 1500 ms becomes 1.5 s,
                // which is stored as the playhead and formatted with the project frame rate.
                val seconds = positionEvent.positionMs / 1000.0
                viewModel.playheadPositionSec = seconds
                binding.tvTimecode.text = formatTimecode(seconds, viewModel.frameRate())

                // Auto-scroll is skipped when the user is scrolling, so following the playhead
                // does not fight the user's gesture.
                if (!positionEvent.isUserScroll) fragment.scrollToPlayhead(positionEvent.isPlaying)
            }

            2 -> {
                val seconds = (p1 as Number).toDouble()

                // Case 2 updates the timecode text only while playback mode is On; values in other
                // modes are dropped.
                if (fragment.playerViewModel().playbackMode() == PlaybackMode.On) {
                    binding.tvTimecode.text = formatTimecode(seconds, viewModel.frameRate())
                }
            }

            3 -> updateButtonVisibility(show = p1 as Boolean)

            4 -> updateButtonVisibility(show = p1 as Boolean)

            5 -> onSelectionChanged(selectedAssetIds = p1 as List<*>)

            6 -> {
                val selectionMode = p1 as SelectionMode
                // Multi-select is checked only when the mode is MULTI and the project has a
                // positive duration. For an empty project it stays off even in MULTI mode.
                val multiSelectEnabled =
                    selectionMode == SelectionMode.MULTI && viewModel.project().duration > 0L
                binding.btnMultiSelect.isChecked = multiSelectEnabled
                fragment.storyLineTouchHelper.multiSelectEnabled = multiSelectEnabled

                val storylineViewModel = viewModel
                // This check reads the mode from the view model, not from the delivered value.
                if (storylineViewModel.selectionMode() == SelectionMode.MULTI) {
                    val selectedClips = ArrayList<MediaAsset>()
                    val allClips = storylineViewModel.project().allClips
                    val selectedAssets = allClips.filter { it.isSelected }
                    // associateBy keeps the last asset for a repeated id, so duplicate ids are
                    // treated as one selected entry.
                    val selectedById = selectedAssets.associateBy { it.id }
                    // Transitions also select the clips on both of their sides
                    for (entry in selectedById.entries) {
                        val asset = entry.value
                        selectedClips.add(asset)
                        if (asset.isTransition) {
                            val transition = asset as MediaAsset.Transition
                            val clipAAttrs = transition.clipAAttrs
                            // A neighbour clip is added only when it is not already selected and
                            // it exists in the project. The added entry is the sealedCopy result
                            // with isSelected set, not the project's own instance.
                            if (clipAAttrs != null && selectedById[clipAAttrs.clipId] == null) {
                                val clipA = allClips.firstOrNull { it.id == clipAAttrs.clipId }
                                if (clipA != null) {
                                    val clipCopy = clipA.sealedCopy()
                                    clipCopy.isSelected = true
                                    selectedClips.add(clipCopy)
                                }
                            }
                            val clipBAttrs = transition.clipBAttrs
                            if (clipBAttrs != null && selectedById[clipBAttrs.clipId] == null) {
                                val clipB = allClips.firstOrNull { it.id == clipBAttrs.clipId }
                                if (clipB != null) {
                                    val clipCopy = clipB.sealedCopy()
                                    clipCopy.isSelected = true
                                    selectedClips.add(clipCopy)
                                }
                            }
                        }
                    }

                    // The sizes differ only when neighbour clips were added. For example, one
                    // selected transition with both clips unselected gives 1 against 3, which
                    // launches the IO update; otherwise no update is sent.
                    if (selectedClips.size != selectedAssets.size) {
                        storylineViewModel.coroutineScope.launch(
                            Dispatchers.IO,
                            block = SelectedClipsUpdateTask(storylineViewModel, selectedClips, null, true)
                        )
                    }
                }
            }

            7 -> updateButtonVisibility(show = p1 as Boolean)

            8 -> {
                val allTracksVolumeState = p1 as AllTracksVolumeState
                // The panel receives the new state first, because the check below reads its
                // allTracksVolumeState back from the panel.
                binding.mixerPanel.setAllTracksVolumeState(allTracksVolumeState)

                val project = viewModel.project()
                // The mixer button shows extra state when track headers have mixer changes or the
                // master level is muted or away from 0 dB.
                val hasExtraState = binding.trackHeadersView.hasMixerChanges(project) ||
                    binding.mixerPanel.allTracksVolumeState.isMuted ||
                    binding.mixerPanel.allTracksVolumeState.volumeDb != 0f
                binding.btnMixers.setHasExtraState(hasExtraState)
            }

            9 -> updateButtonVisibility(show = p1 as Boolean)

            10 -> onSelectionChanged(selectedAssetIds = p1 as List<*>)

            11 -> updateButtonVisibility(show = p1 as Boolean)

            12 -> {
                val style = p1 as ClipStyle
                val container = binding.assetContainer
                // The container is refreshed only when the style really changes, so repeated
                // values cost nothing.
                if (container.clipStyle != style) {
                    container.clipStyle = style
                    container.refresh()
                }
            }

            13 -> onIntValue((p1 as Number).toInt())

            14 -> updateButtonVisibility(show = p1 as Boolean)

            15 -> updateButtonVisibility(show = p1 as Boolean)

            16 -> {
                val recordingState = p1 as RecordingState

                // The close button is disabled during countdown and recording, so the panel cannot
                // be dismissed mid-take.
                binding.btnVoiceOverClose.isEnabled =
                    recordingState != RecordingState.Countdown && recordingState != RecordingState.Recording

                when (recordingState) {
                    RecordingState.Countdown -> {
                        binding.recordingIndicator.visibility = View.INVISIBLE
                        binding.countdownIndicator.visibility = View.VISIBLE
                    }

                    RecordingState.Recording -> {
                        binding.recordingIndicator.visibility = View.VISIBLE
                        binding.countdownIndicator.visibility = View.INVISIBLE
                    }

                    // Recorded leaves both indicators as they are and only shows the stored take
                    // duration.
                    RecordingState.Recorded -> {
                        val state = viewModel.currentState() as StorylineState
                        binding.voiceOverView.setDuration(state.voiceOverDuration)
                    }

                    else -> {
                        binding.recordingIndicator.visibility = View.INVISIBLE
                        binding.countdownIndicator.visibility = View.INVISIBLE
                    }
                }

                // The view always receives the new state, whichever branch ran.
                binding.voiceOverView.setVoiceOverState(recordingState)
            }

            17 -> onIntValue((p1 as Number).toInt())

            // Case 18 follows playback state. Start shows the countdown, Finish begins saving the
            // take, Ready and Idle hide both indicators, and other states change nothing.
            18 -> when (p1 as PlaybackState) {
                PlaybackState.Start -> {
                    binding.countdownIndicator.visibility = View.VISIBLE
                    binding.recordingIndicator.visibility = View.INVISIBLE
                }

                PlaybackState.Finish -> finishAudioRecording()

                PlaybackState.Ready, PlaybackState.Idle -> {
                    binding.recordingIndicator.visibility = View.INVISIBLE
                    binding.countdownIndicator.visibility = View.INVISIBLE
                }

                else -> Unit
            }

            19 -> onIntValue((p1 as Number).toInt())

            20 -> updateButtonVisibility(show = p1 as Boolean)

            21 -> updateButtonVisibility(show = p1 as Boolean)

            22 -> doOnNewProject(project = p1 as Project)

            23 -> {
                val headersMixersVisibility = p1 as HeadersMixersVisibility
                // The header and mixer visibility is applied through a runnable posted to the
                // track headers view, not inline.
                binding.trackHeadersView.post(FragmentRunnable(24, fragment, headersMixersVisibility))
            }

            24 -> onIntValue((p1 as Number).toInt())

            25 -> updateButtonVisibility(show = p1 as Boolean)

            26 -> updateButtonVisibility(show = p1 as Boolean)

            27 -> updateButtonVisibility(show = p1 as Boolean)

            28 -> updateButtonVisibility(show = p1 as Boolean)

            else -> {
                // Fallback case: the value is a frame rate. It goes to the ruler and trim hints
                // unconditionally, while the asset container refreshes only when its rate differs.
                val frameRate = (p1 as Number).toFloat()
                binding.timeRuler.setProjectFrameRate(frameRate)
                fragment.trimHintItemDecoration.frameRate = frameRate

                val container = binding.assetContainer
                if (container.frameRate != frameRate) {
                    container.frameRate = frameRate
                    container.refresh()
                }

                val storylineBinding = binding
                // The timeline scroll view needs the rate, pixels per second and header width
                // together to map positions to pixels.
                val pixelsPerSecond = viewModel.pixelsPerSecond()
                val trackHeaderWidth = fragment.trackHeaderWidth()
                val scrollView = storylineBinding.timeline
                scrollView.frameRate = frameRate
                scrollView.pixelsPerSecond = pixelsPerSecond
                scrollView.trackHeaderWidth = trackHeaderWidth
            }
        }
    }

    /**
     * Opening the panel configures and, if needed, starts the recorder before voice-over mode is
     * set. Closing the panel hides the views and, only if voice-over mode was on, stops capture,
     * clears the pending asset and re-seeks the player to its own position.
     */
    private fun storylineVoiceRecord(show: Boolean) {
        binding.timeline.setVoiceRecorderBlock(show)

        if (show) {
            binding.voiceOverView.setMaxCountDownValue(viewModel.voiceOverCountDown)
            binding.voiceOverView.setProjectFrameRate(viewModel.frameRate())
            binding.voiceOverView.visibility = View.VISIBLE

            val storylineViewModel = viewModel
            val sampleRate = binding.voiceOverView.sampleRate
            val channelCount = binding.voiceOverView.channelCount
            val bitRate = binding.voiceOverView.bitRate
            val gain = binding.voiceOverView.gain
            // Frame duration is in microseconds. At 30 fps, 1,000,000 / 30 = 33333.33, which
            // rounds to 33333; at 25 fps it is 40000.
            val frameDurationUs = (1000000 / storylineViewModel.frameRate()).roundToLong()
            val onLevel = RecorderLevelCallback(storylineViewModel, 5)
            val onStarted = VoiceOverMonitorCallback(storylineViewModel, sampleRate, channelCount, bitRate, gain)
            val onFailure = RecorderFailureCallback.INSTANCE

            val recorder = storylineViewModel.audioRecorder
            recorder.frameDurationUs = frameDurationUs
            recorder.sampleRate = sampleRate
            recorder.bitRate = bitRate
            // The gain setting is mapped exponentially: 0 gives about 0.333, 0.5 gives 9^0.5 / 3 =
            // 1.0, and 1 gives 3.0.
            recorder.gain = 9f.pow(gain) * 0.33333334f
            recorder.onLevel = onLevel
            recorder.onStarted = onStarted
            recorder.onFailure = onFailure

            val executor = recorder.executor
            // A new single-thread executor and capture task are created only when there is no
            // executor or it has been shut down. The task is built from the recorder fields
            // assigned just above, so those assignments must come first.
            if (!(executor != null && !executor.isShutdown)) {
                recorder.executor = Executors.newSingleThreadExecutor()
                val looper = recorder.looper
                val handlerCallback = RecorderHandlerCallback(looper, recorder)
                val captureTask = AudioCaptureTask(
                    looper,
                    recorder.frameDurationUs,
                    recorder.sampleRate,
                    recorder.bitRate,
                    recorder.gain,
                    handlerCallback
                )
                recorder.captureTask = captureTask
                // The Future from submit is stored on the recorder alongside the task.
                recorder.future = recorder.executor?.submit(captureTask)
            }

            storylineViewModel.setState(
                (storylineViewModel.currentState() as StorylineState).copy(isVoiceOverMode = true)
            )
        } else {
            binding.voiceOverView.visibility = View.GONE
            binding.recordingIndicator.visibility = View.INVISIBLE
            binding.countdownIndicator.visibility = View.INVISIBLE

            if ((viewModel.currentState() as StorylineState).isVoiceOverMode) {
                val storylineViewModel = viewModel
                val recorder = storylineViewModel.audioRecorder
                // saveRequested is cleared before STOP, the reverse of finishAudioRecording, which
                // sets it to true before sending the same command.
                recorder.saveRequested = false
                val captureTask = recorder.captureTask
                if (captureTask != null) {
                    captureTask.command = CaptureCommand.STOP
                    // The command is set before wakeUp, so the woken task sees STOP.
                    captureTask.wakeUp()
                }

                storylineViewModel.setState(
                    (storylineViewModel.currentState() as StorylineState).copy(
                        voiceOverAsset = null,
                        isVoiceOverMode = false
                    )
                )
                // Seeking to the player's own position resyncs the display after leaving
                // voice-over mode.
                fragment.seekTo(fragment.playerViewModel().position(), false)
            }
        }
    }

    /**
     * Runs when playback reports Finish. Output is set up only once per take, guarded by
     * isVoiceOverRecording, while the indicator switch and the playback start run on every call.
     */
    private fun finishAudioRecording() {
        binding.recordingIndicator.visibility = View.VISIBLE
        binding.countdownIndicator.visibility = View.INVISIBLE

        if (!(viewModel.currentState() as StorylineState).isVoiceOverRecording) {
            val storylineViewModel = viewModel
            // The take is written to a fixed file under filesDir/audio. Any earlier file is
            // deleted first, so each recording replaces the last one.
            val audioDir = File(storylineViewModel.appContext.filesDir, "audio")
            if (!audioDir.exists()) {
                audioDir.mkdirs()
            }
            val voiceOverFile = File(audioDir, VOICE_OVER_FILE_NAME)
            if (voiceOverFile.exists()) {
                voiceOverFile.delete()
            }

            val onSaved = VoiceOverFileCallback(20, storylineViewModel, voiceOverFile)
            val onError = StorylineViewModelCallback(storylineViewModel, 1)
            val recorder = storylineViewModel.audioRecorder
            val executor = recorder.executor
            // Output, callbacks and muxer are attached only when the executor is alive; otherwise
            // a warning is logged and nothing records.
            if (executor != null && !executor.isShutdown) {
                recorder.outputFile = voiceOverFile
                recorder.onSaved = onSaved
                recorder.onError = onError
                recorder.muxer = AudioMuxer(voiceOverFile, 1)

                val captureTask = recorder.captureTask
                if (captureTask != null && captureTask.isRunning.get()) {
                    // Still capturing: ask the running task to stop and save
                    recorder.saveRequested = true
                    val runningTask = recorder.captureTask
                    if (runningTask != null) {
                        runningTask.command = CaptureCommand.STOP
                        runningTask.wakeUp()
                    }
                } else {
                    val idleTask = recorder.captureTask
                    if (idleTask != null) {
                        val muxer = recorder.muxer
                        val handler = idleTask.loopHandler
                        if (handler != null) {
                            // When the task is not running, its loop handler gets message code 1
                            // carrying the new muxer. Nothing is sent if the handler is null.
                            handler.sendMessage(handler.obtainMessage(1, muxer))
                        }
                    }
                }
            } else {
                Log.w("mf.a", "AudioRecorder is not initialized, can't start")
            }

            // The recording flag is set even when the recorder was not initialized, so later
            // Finish events skip this setup.
            storylineViewModel.setState(
                (storylineViewModel.currentState() as StorylineState).copy(isVoiceOverRecording = true)
            )
        }

        // Playback starts only if it is not already running, which avoids restarting an active
        // player.
        if (!fragment.playerViewModel().isPlaying()) {
            fragment.playerViewModel().startPlayback(false)
        }
    }

    /**
     * Case 20 only toggles export: the button's enabled state and the toolbar's isExportEnabled
     * are set together, so they stay in step.
     */
    private fun storylineUndo(show: Boolean) {
        binding.btnExport.isEnabled = show
        val toolbarViewModel = fragment.toolbarViewModel()
        toolbarViewModel.setState((toolbarViewModel.currentState() as ToolbarState).copy(isExportEnabled = show))
    }

    private fun storylineVideoProcessing(show: Boolean) {
        // The headers and mixer processing flags change only when fragment.u0() returns true.
        if (fragment.u0()) {
            binding.trackHeadersView.setProcessingActive(show)
            binding.mixerPanel.setProcessingActive(show)
        }

        if (show) {
            val playerViewModel = fragment.playerViewModel()
            // The listener is registered through the engine's event queue; with no engine, nothing
            // is sent.
            val listener = AudioLevelsListener(fragment)
            val engine = (playerViewModel.currentState() as PlayerState).engine
            if (engine != null) {
                engine.eventQueue.send(SetAudioLevelListener(listener))
            }
        } else {
            val engine = (fragment.playerViewModel().currentState() as PlayerState).engine
            if (engine != null) {
                // Sending a null listener unregisters level updates before the meters are reset
                // below.
                engine.eventQueue.send(SetAudioLevelListener(null))
            }

            if (fragment.u0()) {
                // Zeroed levels and an empty map clear any meters still showing the last values.
                binding.mixerPanel.setAudioLevels(Pair(0f, 0f))
                binding.trackHeadersView.setAudioLevelMap(emptyMap())
            }
        }
    }

    private fun doOnNewProject(project: Project) {
        val scaleFactor = project.scaleFactor
        // The project's scale factor is clamped in place. For example, with 8 against a maximum of
        // 5, it is set to 5 and the matching zoom level is applied.
        if (scaleFactor > fragment.maxScaleFactor()) {
            project.scaleFactor = fragment.maxScaleFactor()
            fragment.applyZoom(viewModel.zoomLevelFor(fragment.maxScaleFactor()))
        }

        val stateViewModel = viewModel
        val basicTrackEmpty = project.isBasicTrackEmpty
        stateViewModel.setState(
            (stateViewModel.currentState() as StorylineState).copy(isBasicTrackEmpty = basicTrackEmpty)
        )

        viewModel.playheadPositionSec = project.playHeadPositionSec

        val selectionViewModel = viewModel
        // The count comes from the state's current project, not from the project parameter. The
        // headers bar shows for zero or one selected clips.
        val selectedClipsCount =
            (selectionViewModel.currentState() as StorylineState).project.allClips.count { it.isSelected }
        selectionViewModel.setState(
            (selectionViewModel.currentState() as StorylineState).copy(showTrackHeadersBar = selectedClipsCount <= 1)
        )

        val storylineViewModel = viewModel
        val trackList = project.trackList
        val projectId = project.id
        val onTracksLoaded = ProjectTracksLoadedCallback(fragment, project, null)
        // Any earlier track update is cancelled, so only the newest project's track load can
        // finish. The new job runs on a freshly created IO scope.
        storylineViewModel.updateTracksJob?.cancel(null)
        val ioScope = CoroutineScope(Dispatchers.IO)
        storylineViewModel.updateTracksJob = ioScope.launch(
            block = TrackListUpdateTask(storylineViewModel, projectId, trackList, onTracksLoaded, null)
        )

        // The scale factor is set before the project is bound and redrawn, so binding and refresh
        // use the clamped value.
        viewModel.setScaleFactor(project.scaleFactor)
        fragment.bindProject(project)
        fragment.updateTrackHeaders()
        fragment.refreshStoryline(null, project)

        val touchHelper = fragment.storyLineTouchHelper
        // The touch helper and its scroll view get the same scroll flag, so they stay in
        // agreement.
        val scrollEnabled = fragment.isScrollEnabled()
        touchHelper.scrollView.setEnabledScroll(scrollEnabled)
        touchHelper.scrollEnabled = scrollEnabled

        // Recalculate the pending drop while an asset is being dragged
        val dragListener = fragment.dragListener
        // The drop is recomputed only while a drag is active and both a drop target and a
        // placement calculator exist.
        if (dragListener.dragState.isDragging) {
            val dropTarget = dragListener.dropTarget
            if (dropTarget != null) {
                val placementCalculator = dragListener.placementCalculator
                if (placementCalculator != null) {
                    // While dragging, the dragged asset is assumed to be set; a null here throws.
                    val asset = dragListener.draggedAsset!!
                    val draggedAssets = dragListener.draggedAssets
                    dragListener.updateDropTarget(draggedAssets ?: emptyList(), asset, dropTarget.position)

                    val draggedAsset = dragListener.draggedAsset!!
                    // Snapping is ignored when the drag offset is 0 or the drag is duplicating.
                    val ignoreSnapping = dragListener.host.dragInfo().offset == 0L || dragListener.isDuplicating()
                    val currentAssets = dragListener.draggedAssets
                    val levelView = dragListener.levelView
                    // The level is taken from the level view when one exists, otherwise from the
                    // current level, and clamped against the target's base level before placement.
                    dragListener.dropPlacement = placementCalculator.calculate(
                        draggedAsset,
                        ignoreSnapping,
                        currentAssets ?: emptyList(),
                        clampLevel(levelView?.level ?: dragListener.currentLevel, dropTarget.baseLevel),
                        dropTarget.startOffset,
                        dropTarget.endOffset,
                        dropTarget.position
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The single voice-over file name reused for every take.
         */
        private const val VOICE_OVER_FILE_NAME = "voiceover.m4a"
    }
}
