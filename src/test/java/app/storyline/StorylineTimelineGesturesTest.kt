package app.storyline

import android.os.Bundle
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.children
import app.garvato.ClipEditorSteps
import app.preview3.ProjectFragment
import app.ui.binding.StorylineBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.custom.StorylineAssetView
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import kotlin.math.roundToInt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * The storyline's timeline under a user's fingers, on a project of three 4 s clips opened from the project list: a
 * finger drawn across the rows seeks the player to the time under the playhead, the timeline's middle (its
 * translation, MediaAssetsHandler 2); a pinch zooms the rows (StorylineCallback2 21) and seeks nothing meanwhile; a
 * double tap on the rows zooms out to the least zoom and another back (StorylineCallback 20). The screen is wider than
 * the default one, so that two fingers on the timeline can be further apart than a pinch's least span.
 */
@RunWith(AppProcessTestRunner::class)
@Config(qualifiers = "w640dp-h470dp")
class StorylineTimelineGesturesTest {

    private fun title(id: Int, start: Long) = MediaAsset.Title(
        id = id, origDuration = 4000L, duration = 4000L, origTrimPosition = 4000L, origStartPosition = start,
        projectFrameRate = FrameRateType.FrameRate30,
        titleModel = TitleModel(id = id, name = "t$id", titleLayers = emptyList(), isCustom = false),
    )

    private lateinit var activity: MainActivity
    private lateinit var storyline: StorylineFragment
    private val views get() = storyline.binding as StorylineBinding

    private fun clips() = views.assetContainer.children.flatMap { (it as ViewGroup).children }.filterIsInstance<StorylineAssetView>().toList()

    private fun playerPosition() = ((activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment)
        .childFragmentManager.findFragmentById(R.id.layPlayer) as PlayerFragment).viewModel.getCurrentPosition()

    private fun zoom() = storyline.viewModel.getTimelineZoom()

    private fun open() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        storyline = ClipEditorSteps.openFromList(activity, Project(name = "Three", frameRateType = FrameRateType.FrameRate30,
            trackList = listOf(LumaTrack(level = 0, assetList = listOf(title(1, 0L), title(2, 4000L), title(3, 8000L))))))
        ClipEditorSteps.waitFor { clips().size == 3 && clips().all { it.width == 840 } }
        ClipEditorSteps.settle(1000)
    }

    /** The window's point [fromMiddle] px right of the timeline's middle (the playhead), on the clips' row. */
    private fun point(fromMiddle: Float): Pair<Float, Float> {
        val timeline = IntArray(2).also { views.timeline.getLocationInWindow(it) }
        val row = IntArray(2).also { clips()[0].getLocationInWindow(it) }
        return timeline[0] + views.timeline.width / 2f + fromMiddle to row[1] + clips()[0].height / 2f
    }

    /** Fingers' events through the activity's window: [xs] the fingers' offsets from the playhead, on the row. */
    private fun touch(down: Long, at: Long, action: Int, vararg xs: Float) {
        val (_, y) = point(0f)
        val fingers = Array(xs.size) { i -> MotionEvent.PointerProperties().apply { id = i; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(xs.size) { i -> MotionEvent.PointerCoords().apply { x = point(xs[i]).first; this.y = y; pressure = 1f; size = 1f } }
        activity.window.decorView.dispatchTouchEvent(
            MotionEvent.obtain(down, at, action, xs.size, fingers, coords, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0))
    }

    /** A finger put down [from] px right of the playhead, drawn slowly [dx] along the row and lifted. */
    private fun drag(from: Float, dx: Float) {
        val t = SystemClock.uptimeMillis()
        touch(t, t, MotionEvent.ACTION_DOWN, from)
        for (i in 1..10) {
            touch(t, t + i * 50L, MotionEvent.ACTION_MOVE, from + dx * i / 10)
            ClipEditorSteps.settle(20)
        }
        touch(t, t + 600, MotionEvent.ACTION_UP, from + dx)
        ClipEditorSteps.settle(1000)
    }

    /** Two fingers put down [halves] first px either side of the playhead, moved apart or together through [halves], lifted. */
    private fun pinch(vararg halves: Float, during: () -> Unit = {}) {
        val t = SystemClock.uptimeMillis()
        touch(t, t, MotionEvent.ACTION_DOWN, -halves[0])
        touch(t, t + 10, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), -halves[0], halves[0])
        for ((i, half) in halves.withIndex()) touch(t, t + 20 + i * 20L, MotionEvent.ACTION_MOVE, -half, half)
        during()
        touch(t, t + 300, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), -halves.last(), halves.last())
        touch(t, t + 310, MotionEvent.ACTION_UP, -halves.last())
        ClipEditorSteps.settle(1000)
    }

    /** Two taps at the row's start, left of the first clip (the rows' own area, no clip's). */
    private fun doubleTap() {
        val firstClip = IntArray(2).also { clips()[0].getLocationInWindow(it) }[0]
        val x = firstClip - 30f - point(0f).first
        for (i in 0..1) {
            val t = SystemClock.uptimeMillis()
            touch(t, t, MotionEvent.ACTION_DOWN, x)
            touch(t, t + 50, MotionEvent.ACTION_UP, x)
            ClipEditorSteps.settle(60)
        }
        ClipEditorSteps.settle(1000)
    }

    /** The time (ms) of the rows under the playhead: their scroll past the 3000 px lead-in, 7 px a frame at zoom 1. */
    private fun timeUnderPlayheadMs() =
        (views.timeline.scrollX + views.timeline.width / 2 - 3000) * 1000.0 / (30 * 7 * zoom())

    @Test
    fun aFingerDrawnAcrossTheRowsSeeksThePlayerToTheTimeUnderThePlayhead() {
        open()
        assertEquals(0L, playerPosition())
        var before = 0L
        for (dx in listOf(-50f, -30f)) {
            drag(100f, dx)
            assertTrue("${playerPosition()} after $before", playerPosition() > before)
            assertEquals(timeUnderPlayheadMs(), playerPosition().toDouble(), 1.0)
            before = playerPosition()
        }
        // Drawn right past the project's start: the rows stop there and the player goes to 0, no time before it.
        drag(-100f, 200f)
        assertEquals(0L, playerPosition())
        assertEquals(0.0, timeUnderPlayheadMs(), 1.0)
    }

    @Test
    fun aPinchAndADoubleTapZoomTheRows() {
        open()
        drag(100f, -50f)
        val position = playerPosition()
        // Apart: the rows zoom in, the player stays where it was while the pinch goes on.
        pinch(100f, 110f, 120f, 140f, 160f, 180f, 200f, during = { assertEquals(position, playerPosition()) })
        val zoomedIn = zoom()
        assertTrue("$zoomedIn", zoomedIn > 1.5f)
        ClipEditorSteps.waitFor { clips().all { it.width == (840 * zoomedIn).roundToInt() } }
        assertEquals(List(3) { (840 * zoomedIn).roundToInt() }, clips().map { it.width })
        assertEquals(position, playerPosition())
        // Together: they zoom out again.
        pinch(200f, 190f, 170f, 150f, 120f)
        val zoomedOut = zoom()
        assertTrue("$zoomedOut after $zoomedIn", zoomedOut < zoomedIn && zoomedOut > 1f)
        ClipEditorSteps.waitFor { clips().all { it.width == (840 * zoomedOut).roundToInt() } }
        assertEquals(List(3) { (840 * zoomedOut).roundToInt() }, clips().map { it.width })

        // A double tap zooms out to the least zoom (StorylineCallback 20), the next one back to the zoom before.
        doubleTap()
        assertEquals(views.storylineView.minScaleFactor, zoom(), 0f)
        ClipEditorSteps.waitFor { clips().all { it.width == (840 * zoom()).roundToInt() } }
        assertEquals(List(3) { (840 * zoom()).roundToInt() }, clips().map { it.width })
        doubleTap()
        assertEquals(zoomedOut, zoom(), 0f)
        ClipEditorSteps.waitFor { clips().all { it.width == (840 * zoomedOut).roundToInt() } }
        assertEquals(List(3) { (840 * zoomedOut).roundToInt() }, clips().map { it.width })
    }
}
