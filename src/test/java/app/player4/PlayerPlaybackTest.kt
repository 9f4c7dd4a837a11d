package app.player4

import android.app.ActivityManager
import android.content.pm.ConfigurationInfo
import android.os.Bundle
import android.os.Looper
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.media3.LumaProjectRepo
import app.project.ProjectViewModel
import app.ui.controls.PlaybackState
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDisplayManager
import android.hardware.display.DisplayManager
import android.view.Display
import androidx.core.view.children
import app.luma.sorting.TrackMixerView
import app.ui.binding.StorylineBinding
import app.ui.binding.FragmentPlayerBinding
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import kotlinx.coroutines.flow.first
import android.media.MediaFormat
import android.net.Uri
import app.player2.Completed
import app.storyline.StoryLineViewModel
import app.tasks.VoiceOverFileCallback
import java.io.File
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The project player behind the licence check: a project of two clips opened from the list gets its player
 * (PreviewSetBuilder's preview set loaded into the view model's VideoPlayer), in the view model the player pane,
 * MainActivity and the storyline share; the play range is the whole project, a frame step (the step buttons) moves
 * one frame and stops at the range start, play and pause toggle; a track volume set in the mixer
 * is stored with the project (the voice-over take: app.storyline.StorylineVoiceOverTest).
 */
@RunWith(AppProcessTestRunner::class)
@Config(shadows = [DeviceGlesVersion::class])
class PlayerPlaybackTest : ProjectPlayerScreen() {

    @Test
    fun aProjectOpenedFromTheListPlaysAndStepsInItsRange() {
        val player = openProject()
        assertSame(activity.getProjectViewModel(), player)
        assertNotNull(player.getPlayer())
        assertEquals(7967L, player.getPlaybackRange().endMs)
        val buttons = playerPane().binding as FragmentPlayerBinding

        buttons.btnStepBack.performClick()
        waitFor { player.currentValue.playState == PlaybackState.Pause }
        assertEquals(0L, player.getCurrentPosition())
        buttons.btnStepForward.performClick()
        waitFor { player.getCurrentPosition() > 0L && player.currentValue.playState == PlaybackState.Pause }
        assertEquals(33L, player.getCurrentPosition())

        player.togglePlay()
        waitFor { player.currentValue.playState == PlaybackState.Play }
        assertEquals(PlaybackState.Play, player.currentValue.playState)
        player.togglePlay()
        waitFor { player.currentValue.playState == PlaybackState.Pause }
        assertEquals(PlaybackState.Pause, player.currentValue.playState)
    }

    @Test
    fun loopPlayKeepsPlayingFromTheRangeStartAndPlayStopsAtTheRangeEnd() {
        val player = openProject(clipMs = 500L)
        val end = player.getPlaybackRange().endMs
        // The device hands the player's view its surface.
        val surface = android.graphics.SurfaceTexture(0)
        playerPane().rendererView!!.setSurfaceTexture(surface)
        playerPane().rendererView!!.onSurfaceTextureAvailable(surface, 640, 360)
        waitFor { playerPane().rendererView!!.playback != null }
        // Shift+Right goes 10 frames on; I marks the range's start there.
        press(android.view.KeyEvent.KEYCODE_DPAD_RIGHT, android.view.KeyEvent.META_SHIFT_ON)
        waitFor { player.currentValue.currentPositionMs == 333L }
        press(android.view.KeyEvent.KEYCODE_I)
        val start = player.getPlaybackRange().startMs
        assertEquals(333L, start)
        // The seek moved the player's own clock there too.
        val clock = player.getPlayer()!!.actionDispatcher
        waitFor { clock.getCurrentPosition() == 333L }
        assertEquals(333L, clock.getCurrentPosition())
        press(android.view.KeyEvent.KEYCODE_K, android.view.KeyEvent.META_ALT_ON)
        assertEquals(PlaybackState.Play, player.currentValue.playState)
        assertTrue(player.currentValue.isLoopPlay)
        // The player's clock reaches the range end twice: each time loop play goes on from the range start.
        var ends = 0
        var back = false
        waitFor {
            val p = player.currentValue.currentPositionMs
            if (p >= end - 100 && !back) { ends++; back = true }
            if (back && p in start until start + 200 && clock.getCurrentPosition() < end - 100) back = false
            ends == 2 && !back
        }
        assertEquals(2, ends)
        assertEquals(PlaybackState.Play, player.currentValue.playState)
        assertTrue(player.currentValue.currentPositionMs in start..end)
        assertTrue(clock.isPlaying)

        // K stops; Space plays without loop: at the range end the player stops there.
        press(android.view.KeyEvent.KEYCODE_K)
        assertEquals(PlaybackState.Pause, player.currentValue.playState)
        press(android.view.KeyEvent.KEYCODE_SPACE)
        assertEquals(PlaybackState.Play, player.currentValue.playState)
        waitFor { player.currentValue.playState == PlaybackState.Pause }
        assertEquals(PlaybackState.Pause, player.currentValue.playState)
        assertEquals(end, player.currentValue.currentPositionMs)
        // Space at the range end plays again from the range start.
        press(android.view.KeyEvent.KEYCODE_SPACE)
        waitFor { player.currentValue.playState == PlaybackState.Play && player.currentValue.currentPositionMs < end - 100 }
        assertEquals(PlaybackState.Play, player.currentValue.playState)
        assertTrue(player.currentValue.currentPositionMs in start until end - 100)
    }

    /** A tap of Right (released before its held steps begin) steps one frame on, of Left one back. */
    @Test
    fun aTapOfAnArrowKeyStepsOneFrame() {
        val player = openProject()
        press(android.view.KeyEvent.KEYCODE_DPAD_RIGHT)
        waitFor { player.getCurrentPosition() == 33L }
        press(android.view.KeyEvent.KEYCODE_DPAD_RIGHT)
        waitFor { player.getCurrentPosition() == 67L }
        press(android.view.KeyEvent.KEYCODE_DPAD_LEFT)
        waitFor { player.getCurrentPosition() == 33L }
        assertEquals(33L, player.getCurrentPosition())
    }

    /** J plays backwards at double speed: the player's own clock and the shown position go down; K stops. */
    @Test
    fun theReverseKeyPlaysBackwards() {
        val player = openProject()
        val surface = android.graphics.SurfaceTexture(0)
        playerPane().rendererView!!.setSurfaceTexture(surface)
        playerPane().rendererView!!.onSurfaceTextureAvailable(surface, 640, 360)
        waitFor { playerPane().rendererView!!.playback != null }
        // Far enough into the clip that backwards play is still running when the shown position has come down (a loaded machine shows it late).
        repeat(9) { press(android.view.KeyEvent.KEYCODE_DPAD_RIGHT, android.view.KeyEvent.META_SHIFT_ON) }
        waitFor { player.currentValue.currentPositionMs >= 2900L }
        val from = player.currentValue.currentPositionMs
        val clock = player.getPlayer()!!.actionDispatcher
        waitFor { clock.getCurrentPosition() == from }
        press(android.view.KeyEvent.KEYCODE_J)
        assertEquals(PlaybackState.ReversePlay, player.currentValue.playState)
        // Sampled while it plays: on a loaded machine the clock can reach the start (and stop) before the test looks.
        var clockDown = false
        var shownDown = false
        waitFor {
            if (clock.isPlaying && clock.getCurrentPosition() < from - 200) clockDown = true
            if (player.currentValue.currentPositionMs in 1L..from - 200) shownDown = true
            clockDown && shownDown
        }
        assertTrue(clockDown)
        assertTrue(shownDown)
        press(android.view.KeyEvent.KEYCODE_K)
        assertEquals(PlaybackState.Pause, player.currentValue.playState)
    }

    /** The full-screen key (=) puts the project screen in its full-screen scene; pressed again, back to the layout. */
    @Test
    fun theFullScreenKeyTogglesTheFullScreenScene() {
        val player = openProject()
        val screen = screen() as app.preview3.ProjectFragment
        val editor = screen.viewModel as app.editor3.EditorViewModel
        val motion = screen.view!!.findViewById<androidx.constraintlayout.motion.widget.MotionLayout>(R.id.layMotion)
        waitFor { editor.currentState().currentLayoutScheme.name.startsWith("Portrait") }
        val layout = editor.currentState().currentLayoutScheme
        press(android.view.KeyEvent.KEYCODE_EQUALS)
        waitFor { editor.currentState().currentLayoutScheme == app.scene.SceneLayout.FullScreen && screen.isFullScreen }
        assertTrue(player.currentValue.isFullScreenMode)
        assertEquals(app.scene.SceneLayout.FullScreen, editor.currentState().currentLayoutScheme)
        assertEquals(R.id.projectFullScreenScene, motion.endState)
        waitFor { screen.view!!.findViewById<android.view.View>(R.id.layTracks).visibility == android.view.View.GONE }
        assertEquals(android.view.View.GONE, screen.view!!.findViewById<android.view.View>(R.id.layTracks).visibility)
        press(android.view.KeyEvent.KEYCODE_EQUALS)
        // Back to the stored scene type's layout for the orientation (scene 1 here).
        waitFor { editor.currentState().currentLayoutScheme != app.scene.SceneLayout.FullScreen && !screen.isFullScreen }
        val back = editor.currentState().currentLayoutScheme
        assertTrue(back.name, back.name.startsWith("Portrait") && back.name.endsWith(layout.name.takeLast(1)))
        assertEquals(back.projectConstraintSetId, motion.endState)
        waitFor { screen.view!!.findViewById<android.view.View>(R.id.layTracks).visibility == android.view.View.VISIBLE }
        assertEquals(android.view.View.VISIBLE, screen.view!!.findViewById<android.view.View>(R.id.layTracks).visibility)
    }

    @Test
    fun aTrackVolumeSetInTheMixerIsStoredWithTheProject() {
        val player = openProject()
        val storyline = screen().childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment
        assertSame(player, storyline.getTimelineViewModel())

        // The main track's row in the storyline's mixers: its mute box, clicked, reports the track's volume state
        // (StorylineCallback2 kind 22, paused), which is saved with the project.
        val mixers = (storyline.binding as StorylineBinding).headersMixersView
        fun row() = mixers.children.filterIsInstance<TrackMixerView>().firstOrNull { it.trackLevel == 0 }
        waitFor { row() != null }
        row()!!.muteCheckBox.performClick()

        fun track() = runBlocking { player.projectInteractor.projectFlow.first() }.trackList.single()
        waitFor { track().isMuted }
        assertEquals(true, track().isMuted)
        assertEquals(0f, track().volume)
    }

    /**
     * A project opened from the project list: on the default screen the player's play button, touched where it is
     * shown, plays and pauses, and its next-marker button moves the playhead to the next clip's start (the player's layout
     * stacked every control at the pane's top under its full-size angle control, which took the touches).
     */
    @Test
    fun thePlayAndNextMarkerButtonsTouchedOnTheScreenPlayAndJump() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val project = app.garvato.ClipEditorSteps.openFromList(activity, Project(name = "Touch", trackList = listOf(LumaTrack(level = 0,
            assetList = listOf(app.garvato.ClipEditorSteps.title(1, 0L), app.garvato.ClipEditorSteps.title(2, 4000L)))))).viewModel.getProject().id
        val player = playerPane().viewModel
        val buttons = playerPane().binding as FragmentPlayerBinding
        waitFor { player.getProject()?.id == project && player.getPlayer() != null }
        app.garvato.ClipEditorSteps.touch(activity, buttons.btnPlayPause)
        waitFor { player.currentValue.playState == PlaybackState.Play }
        assertEquals(PlaybackState.Play, player.currentValue.playState)
        app.garvato.ClipEditorSteps.touch(activity, buttons.btnPlayPause)
        waitFor { player.currentValue.playState == PlaybackState.Pause }
        assertEquals(PlaybackState.Pause, player.currentValue.playState)
        // The next-marker button jumps to the second clip's start, the nearest edge after the playhead.
        app.garvato.ClipEditorSteps.touch(activity, buttons.btnNextMarker)
        waitFor { player.getCurrentPosition() == 4000L }
        assertEquals(4000L, player.getCurrentPosition())
    }
}
