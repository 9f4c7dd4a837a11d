package app.storyline

import android.util.Log
import android.view.View
import app.media.muxer.FileMuxer
import app.player2.AudioEncoder2
import app.player2.PlayerHandler
import app.player2.Stopped
import app.scene.PlaybackState
import app.scene.RecordingState
import app.tasks.VoiceOverFileCallback
import app.viewmodel.DiffRule
import app.viewmodel.StructuralEquality
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import com.pelnodor.luma.ui.screens.storyline.getViewModel
import java.io.File
import java.util.concurrent.Executors
import kotlin.math.pow
import kotlin.math.roundToLong

/**
 * The storyline's voice-over panel, as the pending StorylineCallback3 renders it (that file stays out: about 130
 * names it uses exist in no file). Its recorder names stand here under the build's: AudioCaptureTask is AudioEncoder2,
 * RecorderHandlerCallback PlayerHandler, AudioMuxer FileMuxer, the recorder the view model's RecordingController.
 * Case 9: the open panel starts the microphone's capture; 16/17: the panel follows the take's state and countdown;
 * 18's Finish (the countdown ended): the take goes into voiceover.m4a and, completed, becomes a clip (VoiceOverFileCallback 20).
 */
internal fun StorylineFragment.voiceOverRules(): List<DiffRule> = listOf(
    DiffRule({ state: ViewState -> state.isVoiceOverOpen }, { open: Boolean -> showVoiceOver(open) }, StructuralEquality),
    DiffRule({ state: ViewState -> state.voiceOverState }, { take: RecordingState -> binding?.voiceOverView?.voiceOverState = take }, StructuralEquality),
    DiffRule({ state: ViewState -> state.voiceOverDownCounter }, { count: Int -> binding?.voiceOverView?.counter = count }, StructuralEquality),
    DiffRule({ state: ViewState -> state.voiceOverCountDownState }, { countdown: PlaybackState -> if (countdown == PlaybackState.Finish) startVoiceOverTake() }, StructuralEquality),
)

/** StorylineCallback3 9 (storylineVoiceRecord): the panel shows and the capture runs on its own thread, or both end. */
private fun StorylineFragment.showVoiceOver(show: Boolean) {
    val views = binding ?: return
    val viewModel = getViewModel()
    val recorder = viewModel.audioRecorder
    if (show) {
        views.voiceOverView.maxCountDownValue = viewModel.currentState().voiceOverDownCounter
        views.voiceOverView.projectFrameRate = viewModel.frameRate
        views.voiceOverView.visibility = View.VISIBLE
        // One video frame in microseconds: 30 fps gives 33333.
        val frameDurationUs = (1000000 / viewModel.frameRate).roundToLong()
        recorder.sampleRate = views.voiceOverView.sampleRate
        recorder.bitRate = views.voiceOverView.bitRate
        // The slider gain mapped exponentially: 0 gives 1/3, 0.5 gives 1, 1 gives 3.
        recorder.gain = 9f.pow(views.voiceOverView.gain) * 0.33333334f
        recorder.onStart = { level: Any?, _: Any? -> binding?.voiceOverView?.amplitude = (level as Number).toInt() }
        val executor = recorder.executor
        if (executor == null || executor.isShutdown) {
            recorder.executor = Executors.newSingleThreadExecutor()
            val capture = AudioEncoder2(
                recorder.mainLooper, frameDurationUs, recorder.sampleRate, recorder.bitRate, recorder.gain,
                PlayerHandler(recorder.mainLooper, recorder)
            )
            recorder.audioEncoder = capture
            recorder.task = recorder.executor.submit(capture)
        }
    } else {
        views.voiceOverView.visibility = View.GONE
        // The capture stops without writing a file: the take is discarded when the panel closes.
        recorder.startPending = false
        recorder.audioEncoder?.let {
            it.state = Stopped.INSTANCE
            it.recording = false
        }
    }
}

/** StorylineCallback3 18, Finish (finishAudioRecording): the idle capture gets the muxer of voiceover.m4a and encodes. */
private fun StorylineFragment.startVoiceOverTake() {
    val viewModel = getViewModel()
    val audioDir = File(viewModel.context.filesDir, "audio")
    if (!audioDir.exists()) audioDir.mkdirs()
    // Only one take at a time: an earlier one at this path is deleted first.
    val voiceOverFile = File(audioDir, "voiceover.m4a")
    if (voiceOverFile.exists()) voiceOverFile.delete()
    val recorder = viewModel.audioRecorder
    val executor = recorder.executor
    if (executor != null && !executor.isShutdown) {
        recorder.outputFile = voiceOverFile
        recorder.onStopped = VoiceOverFileCallback(20, viewModel, voiceOverFile)
        recorder.muxer = FileMuxer(voiceOverFile, 1)
        val handler = recorder.audioEncoder?.loopHandler
        handler?.sendMessage(handler.obtainMessage(1, recorder.muxer))
    } else {
        Log.w("mf.a", "AudioRecorder is not initialized, can't start")
    }
    if (!getTimelineViewModel().isPlaying()) {
        getTimelineViewModel().startPlayback(false)
    }
}
