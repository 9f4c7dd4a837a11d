package app.storyline

import android.view.KeyEvent
import app.player4.DeviceGlesVersion
import app.player4.ProjectPlayerScreen
import app.ui.binding.StorylineBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The player's states reach the storyline (StorylineCallback2 7, the player differ): its play range ends the storyline's
 * timeline (12: the ruler's total duration), its play state is the storyline's playing flag (16).
 */
@RunWith(AppProcessTestRunner::class)
@Config(shadows = [DeviceGlesVersion::class])
class StorylinePlayerStateTest : ProjectPlayerScreen() {

    private fun storyline() = screen().childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment

    @Test
    fun theRulerEndsWhereTheProjectsPlayRangeEnds() {
        val player = openProject()
        val ruler = (storyline().binding as StorylineBinding).timelineRuler
        waitFor { ruler.totalDurationSec > 0.0 }
        assertEquals(player.currentValue.playTimeRange.endTimePositionMs / 1000.0, ruler.totalDurationSec, 0.0)
        assertEquals(7.967, storyline().viewModel.getDurationSec(), 0.0)
    }

    @Test
    fun playAndPauseSetTheStorylinesPlayingFlag() {
        openProject()
        val storyline = storyline().viewModel
        assertFalse(storyline.currentState().isPlaybackRunning)
        press(KeyEvent.KEYCODE_SPACE)
        waitFor { storyline.currentState().isPlaybackRunning }
        assertTrue(storyline.currentState().isPlaybackRunning)
        press(KeyEvent.KEYCODE_SPACE)
        waitFor { !storyline.currentState().isPlaybackRunning }
        assertFalse(storyline.currentState().isPlaybackRunning)
    }

    /**
     * The player pane's play button (PlayButtonTouchListener: a tap that is no long press clicks it, onPlayPause) plays and
     * pauses; its incremental scrubber, shown only by a long press, takes no part in a tap.
     */
    @Test
    fun thePlayButtonsTapsPlayAndPause() {
        openProject()
        val storyline = storyline().viewModel
        val button = (playerPane().binding as app.ui.binding.FragmentPlayerBinding).btnPlayPause
        for (playing in listOf(true, false)) {
            val down = android.os.SystemClock.uptimeMillis()
            button.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            button.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, 1f, 1f, 0))
            waitFor { storyline.currentState().isPlaybackRunning == playing }
            assertEquals(playing, storyline.currentState().isPlaybackRunning)
        }
    }
}
