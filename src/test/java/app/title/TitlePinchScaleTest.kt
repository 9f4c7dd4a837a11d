package app.title

import android.os.SystemClock
import android.util.Size
import android.view.InputDevice
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.export.files.TitleBitmapRenderer
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.titles.TitleBoxView
import app.titles.TitleSettingsFragment
import app.ui.binding.FragmentPlayerBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.effects.titles.TitleView
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * A pinch on the selected title layer in the title editor's preview (the player's title view): the layer's box
 * scales by the pinch and its release stores the new width on the clip; a text layer is never pinched smaller than
 * its text (measured as the device does: native graphics). A one-finger drag moves the layer and a two-finger turn
 * rotates it, each stored on release. A drag of a corner handle scales the box about the opposite corner; a drag of
 * an edge handle changes only that side, and never narrows a text layer below its text.
 */
@RunWith(AppProcessTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TitlePinchScaleTest {

    private fun waitFor(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            ClipEditorSteps.settle(100)
        }
    }

    /** A touch event of fingers at [points] (x, y pairs). */
    private fun event(down: Long, time: Long, action: Int, vararg points: Float): MotionEvent {
        val n = points.size / 2
        val props = Array(n) { i -> MotionEvent.PointerProperties().also { it.id = i; it.toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(n) { i -> MotionEvent.PointerCoords().also { it.x = points[2 * i]; it.y = points[2 * i + 1]; it.pressure = 1f; it.size = 1f } }
        return MotionEvent.obtain(down, time, action, n, props, coords, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0)
    }

    /** Two fingers about the preview's centre (320, 180), the second [at] (step 0 to 10) from it, the first opposite. */
    private fun twoFingers(view: android.view.View, at: (Int) -> Pair<Float, Float>) {
        val t = SystemClock.uptimeMillis()
        fun points(step: Int) = at(step).let { (dx, dy) -> floatArrayOf(320f - dx, 180f - dy, 320f + dx, 180f + dy) }
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        view.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, *points(0).copyOf(2)))
        view.dispatchTouchEvent(event(t, t + 10, MotionEvent.ACTION_POINTER_DOWN or second, *points(0)))
        for (step in 1..10) view.dispatchTouchEvent(event(t, t + 10 + step * 20L, MotionEvent.ACTION_MOVE, *points(step)))
        view.dispatchTouchEvent(event(t, t + 240, MotionEvent.ACTION_POINTER_UP or second, *points(10)))
        view.dispatchTouchEvent(event(t, t + 250, MotionEvent.ACTION_UP, *points(10).copyOf(2)))
    }

    /** Two fingers on the preview's middle line moving from [from] to [to] (their x, symmetric about the centre). */
    private fun pinch(view: android.view.View, from: Float, to: Float) = twoFingers(view) { step -> from + (to - from) * step / 10 to 0f }

    /** The clip editor on a title clip of one text layer, its preview laid out and the layer selected by its row icon. */
    private fun openSelected(text: String = "Hello, world"): Triple<MainActivity, TitleView, () -> TitleLayer.TitleTextLayer> {
        val layer = TitleLayer.TitleTextLayer(text = text)
        val title = ClipEditorSteps.title(2, 4000).let { it.copy(titleModel = it.titleModel.copy(titleLayers = listOf(layer))) }
        val (activity, screen) = ClipEditorSteps.openClipEditor(listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), title))))
        val settings = (screen as GarvaToFragment).childFragmentManager.fragments.filterIsInstance<TitleSettingsFragment>().single()
        val player = screen.childFragmentManager.fragments.filterIsInstance<PlayerFragment>().single()
        fun stored() = (ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 2 } as MediaAsset.Title)
            .titleModel.titleLayers.single() as TitleLayer.TitleTextLayer

        // The device lays the preview out (Robolectric gives views no size): a 16:9 frame of 640 x 360.
        val titleView = (player.binding as FragmentPlayerBinding).titleView
        titleView.layout(0, 0, 640, 360)
        val rows = settings.requireView().findViewById<RecyclerView>(R.id.rvTitleLayers)
        fun row() = rows.findViewHolderForAdapterPosition(0) as TitleLayerViewHolder?
        waitFor("layer row") { row() != null }
        row()!!.binding.icon.performClick()
        fun box() = titleView.children.filterIsInstance<TitleBoxView>().singleOrNull()
        waitFor("layer selected in the preview") { box()?.isActivated == true && box()!!.width == 640 }
        return Triple(activity, titleView, ::stored)
    }

    @Test
    fun aPinchOnTheSelectedTextLayerScalesItAndStopsAtItsText() {
        val (activity, titleView, stored) = openSelected()
        assertEquals(50f, stored().widthPercent)

        // Inward far below the text: 600 px apart down to just above the detector's smallest span (0.3 or less).
        val minSpan = ViewConfiguration.get(activity).scaledMinimumScalingSpan
        pinch(titleView, 300f, minSpan / 2f + 10f)
        waitFor("narrowed width stored") { stored().widthPercent < 50f }
        val text = TitleBitmapRenderer.textSize(activity, stored(), Size(640, 360))
        val smallest = maxOf(text.width / 640f, text.height / 360f / stored().ratio) * 100f
        assertTrue("the pinch goes below the text", 50f * (minSpan + 20f) / 600f < smallest)
        assertEquals(smallest, stored().widthPercent, 0.5f)

        // Outward: the fingers twice as far apart, the layer wider.
        val before = stored().widthPercent
        pinch(titleView, 150f, 300f)
        waitFor("widened width stored") { stored().widthPercent > before }
        assertTrue(stored().widthPercent > before * 1.5f)
    }

    /** A text of two lines is pinched down to its longer line, not to the two lines run together. */
    @Test
    fun aPinchOnATwoLineTextLayerStopsAtItsLongerLine() {
        val (activity, titleView, stored) = openSelected("Hello, world\nHi")
        pinch(titleView, 300f, ViewConfiguration.get(activity).scaledMinimumScalingSpan / 2f + 10f)
        waitFor("narrowed width stored") { stored().widthPercent < 50f }
        val line = TitleBitmapRenderer.textSize(activity, stored().copy(text = "Hello, world"), Size(640, 360))
        assertEquals(line.width / 640f * 100f, stored().widthPercent, 0.5f)
    }

    @Test
    fun aDragOfTheSelectedLayerMovesItsStoredCentre() {
        val (_, titleView, stored) = openSelected()
        val t = SystemClock.uptimeMillis()
        titleView.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, 240f, 180f))
        for (step in 1..10) titleView.dispatchTouchEvent(event(t, t + step * 20L, MotionEvent.ACTION_MOVE, 240f + 6f * step, 180f + 2f * step))
        titleView.dispatchTouchEvent(event(t, t + 220, MotionEvent.ACTION_UP, 300f, 200f))
        waitFor("moved centre stored") { stored().centerXPercent > 50f }
        assertEquals(50f + 60f / 640f * 100f, stored().centerXPercent, 0.1f)
        assertEquals(50f + 20f / 360f * 100f, stored().centerYPercent, 0.1f)
    }

    @Test
    fun aTwoFingerTurnRotatesTheSelectedLayer() {
        val (_, titleView, stored) = openSelected()
        // 100 px either side of the centre, turned from 40 to 10 degrees (3 a step); turning starts past 5 degrees.
        twoFingers(titleView) { step -> Math.toRadians(40.0 - 3 * step).let { (100 * Math.cos(it)).toFloat() to (100 * Math.sin(it)).toFloat() } }
        waitFor("rotation stored") { stored().style.scaleAttributes.rotationDegress != 0f }
        assertEquals(27f, stored().style.scaleAttributes.rotationDegress, 0.1f)
        assertEquals(50f, stored().widthPercent, 0.01f)
    }

    /** One finger from ([x0], [y0]) to ([x1], [y1]) in ten moves. */
    private fun drag(view: android.view.View, x0: Float, y0: Float, x1: Float, y1: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, x0, y0))
        for (step in 1..10) view.dispatchTouchEvent(event(t, t + step * 20L, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * step / 10, y0 + (y1 - y0) * step / 10))
        view.dispatchTouchEvent(event(t, t + 220, MotionEvent.ACTION_UP, x1, y1))
    }

    @Test
    fun aDragOfTheRightBottomHandleScalesTheLayerAboutItsLeftTopCorner() {
        val (_, titleView, stored) = openSelected()
        // The box: 320 x 320 px about the centre, its corners (160, 20) and (480, 340); the handle out by 80 px each way.
        drag(titleView, 480f, 340f, 560f, 420f)
        waitFor("widened width stored") { stored().widthPercent > 50f }
        assertEquals(62.5f, stored().widthPercent, 0.1f)
        assertEquals(1f, stored().ratio, 0.001f)
        assertEquals(360f / 640f * 100f, stored().centerXPercent, 0.1f)
        assertEquals(220f / 360f * 100f, stored().centerYPercent, 0.1f)
    }

    @Test
    fun aDragOfTheRightHandleNarrowsTheTextLayerToItsTextAndKeepsItsHeight() {
        val (activity, titleView, stored) = openSelected()
        // The right edge's handle (480, 180) in to 60 px from the left edge, far below the text.
        drag(titleView, 480f, 180f, 220f, 180f)
        waitFor("narrowed width stored") { stored().widthPercent < 50f }
        val text = TitleBitmapRenderer.textSize(activity, stored(), Size(640, 360))
        assertTrue("the drag goes below the text", 60f < text.width)
        assertEquals(text.width / 640f * 100f, stored().widthPercent, 0.1f)
        assertEquals(50f, stored().widthPercent * stored().ratio, 0.1f)
        assertEquals((160f + text.width / 2f) / 640f * 100f, stored().centerXPercent, 0.1f)
        assertEquals(50f, stored().centerYPercent, 0.01f)
    }
}
