package app.player4

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.SeekBar
import app.ui.binding.FragmentPlayerBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import java.time.Duration
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.timerTask
import org.junit.Assert.assertEquals

/**
 * The playhead moved as a user moves it: the player pane's seek slider dragged to the time (a pixel of the bar stands
 * for some 60 ms here; its release seeks the player), then the frame-step buttons to the frame.
 */
object PlayheadSteps {
    private fun waitFor(done: () -> Boolean) = StartScreen.waitFor(Duration.ofMillis(10)) { done() }

    fun moveTo(pane: PlayerFragment, ms: Long) = moveTo(pane.binding as FragmentPlayerBinding, pane.viewModel, ms)

    fun moveTo(views: FragmentPlayerBinding, player: PlayerViewModel, ms: Long) {
        val bar = views.slider.findViewById<SeekBar>(R.id.seekBar)
        waitFor { bar.width > 0 && bar.max > bar.min && ms in bar.min..bar.max }
        val x = bar.paddingLeft + (ms - bar.min).toFloat() / (bar.max - bar.min) * (bar.width - bar.paddingLeft - bar.paddingRight)
        val t = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.height / 2f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.height / 2f, 0))
        // The release seeks from the slider's own timer, 100 ms on: a task queued behind it there tells when it has run.
        val released = CountDownLatch(1)
        views.slider.getDelayTimerForListener()!!.schedule(timerTask { released.countDown() }, 150)
        waitFor { released.count == 0L }
        StartScreen.settle(Duration.ofMillis(300))
        waitFor { Math.abs(player.getCurrentPosition() - bar.progress) * 2 < 1000 / 30 }
        repeat(10) {
            val at = player.getCurrentPosition()
            if (at == ms) return
            (if (at < ms) views.btnStepForward else views.btnStepBack).performClick()
            waitFor { player.getCurrentPosition() != at }
        }
        assertEquals(ms, player.getCurrentPosition())
    }
}
