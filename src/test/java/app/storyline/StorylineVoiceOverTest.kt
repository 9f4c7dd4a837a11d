package app.storyline

import android.media.MediaFormat
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import app.player4.DeviceGlesVersion
import app.player4.ProjectPlayerScreen
import app.ui.binding.StorylineBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import android.os.Looper
import com.pelnodor.luma.start.AppProcessTestRunner

/**
 * A voice-over as a user records one, on a project of two clips: V opens the storyline's voice-over panel (its capture
 * starts on the microphone), the panel's record button counts down and starts the take, pressed again it ends it, and
 * the take (voiceover.m4a) becomes a voice-over clip of the project (VoiceOverFileCallback 20); closing the panel
 * ends the capture.
 */
@RunWith(AppProcessTestRunner::class)
@Config(shadows = [DeviceGlesVersion::class])
class StorylineVoiceOverTest : ProjectPlayerScreen() {

    @Test
    fun aTakeRecordedInTheVoiceOverPanelBecomesAClip() {
        openProject()
        val storyline = screen().childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment
        val panel = (storyline.binding as StorylineBinding).voiceOverView
        val context = RuntimeEnvironment.getApplication()
        // The take as the device's extractor reads the written file: 2 s of mono AAC.
        val take = File(File(context.filesDir, "audio"), "voiceover.m4a")
        val format = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1).apply {
            setLong(MediaFormat.KEY_DURATION, 2_000_000L)
            setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 1024)
        }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(context, Uri.fromFile(take)), format, ByteArray(256))

        activity.dispatchKeyEvent(KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 0))
        activity.dispatchKeyEvent(KeyEvent(0L, 0L, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_V, 0))
        waitFor { panel.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, panel.visibility)

        val record = panel.findViewById<View>(R.id.btnRecord)
        record.performClick()
        // The countdown (3 s) ends in the take.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        waitFor { storyline.viewModel.audioRecorder.audioEncoder?.finishRequested?.get() == true }
        Thread.sleep(300)
        record.performClick()

        fun voiceOvers() = storyline.viewModel.getProject().trackList.flatMap { it.assetList }.filterIsInstance<MediaAsset.Audio>()
        waitFor { voiceOvers().isNotEmpty() }
        assertEquals(1, voiceOvers().size)
        assertEquals(Uri.fromFile(take).toString(), voiceOvers().single().src)

        // Closing the panel ends the microphone's capture.
        panel.findViewById<View>(R.id.btnClose).performClick()
        waitFor { storyline.viewModel.audioRecorder.executor.isShutdown }
        assertEquals(View.GONE, panel.visibility)
        assertTrue(storyline.viewModel.audioRecorder.executor.isShutdown)
    }

    @Test
    fun aRunningTakeShowsItsRecordedTime() {
        openProject()
        val storyline = screen().childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment
        val panel = (storyline.binding as StorylineBinding).voiceOverView
        // The device hands the player's view its surface: the playing player's clock moves its position.
        val surface = android.graphics.SurfaceTexture(0)
        playerPane().rendererView!!.setSurfaceTexture(surface)
        playerPane().rendererView!!.onSurfaceTextureAvailable(surface, 640, 360)
        waitFor { playerPane().rendererView!!.playback != null }

        press(KeyEvent.KEYCODE_V)
        waitFor { panel.visibility == View.VISIBLE }
        panel.findViewById<View>(R.id.btnRecord).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // The take runs: the panel shows the time recorded since the playhead's start.
        waitFor { panel.duration > 0L }
        assertTrue(panel.duration > 0L)
        assertTrue(panel.findViewById<android.widget.TextView>(R.id.tvState).text.isNotEmpty())
        panel.findViewById<View>(R.id.btnRecord).performClick()
    }
}
