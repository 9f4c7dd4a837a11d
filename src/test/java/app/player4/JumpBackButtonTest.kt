package app.player4

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.SeekBar
import app.ui.binding.FragmentPlayerBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.start.AppProcessTestRunner
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The player pane's jump buttons, on a project of two 4 s clips: jump-back (its tap: PlayerActionLambda 29) moves the
 * player to the snap position before the playhead, jump-forward (PlayerFragmentLambda 3) to the next one, where the
 * seek slider's thumb follows it after a drag.
 */
@RunWith(AppProcessTestRunner::class)
@Config(shadows = [DeviceGlesVersion::class])
class JumpBackButtonTest : ProjectPlayerScreen() {

    @Test
    fun aTapOnJumpBackGoesToTheClipStartBeforeThePlayhead() {
        val player = openProject()
        val buttons = playerPane().binding as FragmentPlayerBinding
        // The playhead late in the first clip: the second clip's start (4000) is nearer than the first's (0).
        PlayheadSteps.moveTo(playerPane(), 3500L)
        assertEquals(3500L, player.getCurrentPosition())

        val down = SystemClock.uptimeMillis()
        buttons.btnJumpBack.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        buttons.btnJumpBack.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // A single tap is confirmed once no second tap follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        waitFor { player.getCurrentPosition() != 3500L }

        assertEquals(0L, player.getCurrentPosition())
    }

    @Test
    fun aTapOnJumpForwardGoesToTheNextClipStart() {
        val player = openProject()
        val buttons = playerPane().binding as FragmentPlayerBinding
        PlayheadSteps.moveTo(playerPane(), 500L)

        val down = SystemClock.uptimeMillis()
        buttons.btnJumpForward.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        buttons.btnJumpForward.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        waitFor { player.getCurrentPosition() != 500L }

        assertEquals(4000L, player.getCurrentPosition())
        // The slider's thumb, dragged to 500 before, follows the player there.
        val thumb = buttons.slider.findViewById<SeekBar>(R.id.seekBar)
        waitFor { thumb.progress == 4000 }
        assertEquals(4000, thumb.progress)
    }
}
