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
 * A voice-over as a user records one, on a project of two clips, from the second clip's start (jump-forward): V opens
 * the storyline's voice-over panel (its capture starts on the microphone), the panel's record button counts down and
 * starts the take, pressed again it ends it, and the take (voiceover.m4a) becomes a voice-over clip of the project at
 * the playhead (VoiceOverFileCallback 20; the storyline's position collector, StorylineActionHandler 3, keeps the
 * project's playhead); closing the panel ends the capture.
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
        // The player's jump-forward button moves the playhead to the second clip's start, where the take begins.
        val jump = (playerPane().binding as app.ui.binding.FragmentPlayerBinding).btnJumpForward
        val down = android.os.SystemClock.uptimeMillis()
        jump.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        jump.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        waitFor { storyline.viewModel.getViewPosition() == 4000L }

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
        assertEquals(4000L to 6000L, voiceOvers().single().let { it.startPosition to it.endPosition })

        // Closing the panel ends the microphone's capture.
        panel.findViewById<View>(R.id.btnClose).performClick()
        waitFor { storyline.viewModel.audioRecorder.executor.isShutdown }
        assertEquals(View.GONE, panel.visibility)
        assertTrue(storyline.viewModel.audioRecorder.executor.isShutdown)
    }

    /**
     * A project opened from the project list: on the default screen the open voice-over panel's close button, touched
     * where it is shown, closes the panel and ends the capture (the panel's scale took all its height, so its buttons'
     * row lay 0 px high at the screen's foot).
     */
    @Test
    fun thePanelsCloseButtonTouchedOnTheScreenClosesIt() {
        activity = org.robolectric.Robolectric.buildActivity(com.pelnodor.luma.ui.main.MainActivity::class.java).setup(android.os.Bundle()).get()
        val tracks = listOf(com.pelnodor.luma.domain.entity.LumaTrack(level = 0, assetList = listOf(app.garvato.ClipEditorSteps.title(1, 0))))
        val storyline = app.garvato.ClipEditorSteps.openFromList(activity, com.pelnodor.luma.domain.entity.Project(name = "Voice", trackList = tracks))
        val panel = (storyline.binding as StorylineBinding).voiceOverView
        press(KeyEvent.KEYCODE_V)
        val close = panel.findViewById<View>(R.id.btnClose)
        waitFor { panel.visibility == View.VISIBLE && !panel.isLayoutRequested && close.isShown && !close.isLayoutRequested &&
            storyline.viewModel.audioRecorder.captureTask?.recording == true }
        val at = IntArray(2).also { close.getLocationInWindow(it) }
        val x = at[0] + close.width / 2f
        val y = at[1] + close.height / 2f
        val decor = activity.window.decorView
        assertTrue("$close at $x,$y off the screen", close.width > 0 && close.height > 0 && x < decor.width && y < decor.height)
        val down = android.os.SystemClock.uptimeMillis()
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        waitFor { panel.visibility == View.GONE && storyline.viewModel.audioRecorder.executor.isShutdown }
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

    /** The add-clip window's voice-over row asks for the microphone; granted, the panel opens (StorylineFragment.onRequestPermissionsResult). */
    @Test
    fun theAddClipWindowsVoiceoverRowOpensThePanelOnceTheMicrophoneIsGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        openProject()
        val storyline = screen().childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment
        val views = storyline.binding as StorylineBinding
        views.btnAddClip.performClick()
        waitFor { storyline.volumePopupHolder.value.popupWindow.isShowing }
        storyline.volumePopupHolder.value.findViewById<View>(R.id.tv_voiceover).performClick()
        waitFor { views.voiceOverView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, views.voiceOverView.visibility)
    }
}
