package seeking

import com.pelnodor.luma.widget.player.seek.SeekSliderView
import kotlinx.coroutines.runBlocking
import player.seek.tasks.EmitPositionAndUnlock
import player.seek.tasks.SnapToEffectPoint
import java.util.TimerTask

/**
 * The slider's delayed seek, run 100 ms after the last touch on the timer's own thread: kind 0
 * (finger lifted) snaps to a near effect point, emits the drag end and clears the dragging flag (as
 * the other sliders' releases end their drags), so the thumb follows the player again; kind 1
 * (restartTimer after a drag update) emits the drag end at the current position and clears the
 * dragging flag.
 */
internal class RestartTimerTask(
    private val view: SeekSliderView,
    private val kind: Int,
) : TimerTask() {
    override fun run() {
        runBlocking {
            if (kind == 0) SnapToEffectPoint(view).run().also { view.dragging = false } else EmitPositionAndUnlock(view).run()
        }
    }
}
