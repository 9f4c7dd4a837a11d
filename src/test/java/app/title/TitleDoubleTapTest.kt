/*
 * Drives the clip editor through a double tap on a title's text layer in the player preview, then
 * waits for the text input popup to show. The test opens the editor on two title clips and lays
 * out the player's title view by hand. It selects the layer through its row in the settings pane,
 * which puts a box view over it in the preview. It then sends two down/up pairs to the title view
 * and polls the latest popup window.
 */
package app.title

import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.titles.TitleBoxView
import app.titles.TitleSettingsFragment
import app.titlepopup.TitleTextInputView
import app.ui.binding.FragmentPlayerBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A double tap on a text layer in the title editor's preview (the player's title view; the box's tap detector,
 * GestureCallbackAdapter 1, hands it to the title view's onLayerDoubleTap, PlayerCallback 17) opens the title
 * settings' text editor for that layer.
 */
@RunWith(AppProcessTestRunner::class)
class TitleDoubleTapTest {

    /**
     * Polls check, settling the app for 100 ms between tries, and fails with the given label once
     * 60 s pass without check returning true.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            ClipEditorSteps.settle(100)
        }
    }

    /**
     * Builds a touch event at (x, y) marked as coming from the touchscreen; down is the gesture's
     * start time and time is this event's own time.
     */
    private fun event(down: Long, time: Long, action: Int, x: Float, y: Float): MotionEvent =
        MotionEvent.obtain(down, time, action, x, y, 0).apply { source = InputDevice.SOURCE_TOUCHSCREEN }

    @Test
    fun aDoubleTapOnATextLayerInThePreviewOpensItsTextEditor() {
        val layer = TitleLayer.TitleTextLayer(text = "Hello, world")
        val title = ClipEditorSteps.title(2, 4000).let { it.copy(titleModel = it.titleModel.copy(titleLayers = listOf(layer))) }
        val (_, screen) = ClipEditorSteps.openClipEditor(listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), title))))
        val settings = (screen as GarvaToFragment).childFragmentManager.fragments.filterIsInstance<TitleSettingsFragment>().single()
        val player = screen.childFragmentManager.fragments.filterIsInstance<PlayerFragment>().single()
        val titleView = (player.binding as FragmentPlayerBinding).titleView
        // The title view is given a 640x360 size by hand so the box and the tap coordinates have
        // real bounds.
        titleView.layout(0, 0, 640, 360)
        val rows = settings.requireView().findViewById<RecyclerView>(R.id.rvTitleLayers)
        waitFor("layer row") { rows.findViewHolderForAdapterPosition(0) != null }
        (rows.findViewHolderForAdapterPosition(0) as TitleLayerViewHolder).binding.icon.performClick()
        fun box() = titleView.children.filterIsInstance<TitleBoxView>().singleOrNull()
        // The box must be activated and span the full 640 px width before taps at its middle are
        // sent.
        waitFor("layer selected in the preview") { box()?.isActivated == true && box()!!.width == 640 }

        val app = RuntimeEnvironment.getApplication()
        fun editor() = shadowOf(app).latestPopupWindow?.takeIf { it.isShowing && it.contentView is TitleTextInputView }
        // No text editor is showing before the taps, so the final wait shows the double tap opened
        // it.
        assertTrue(editor() == null)
        // Two taps on the layer's middle, 100 ms apart.
        val t = SystemClock.uptimeMillis()
        // The second down comes 100 ms after the first up, and all four events land at (320, 180),
        // the centre of the 640x360 view.
        titleView.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, 320f, 180f))
        titleView.dispatchTouchEvent(event(t, t + 50, MotionEvent.ACTION_UP, 320f, 180f))
        titleView.dispatchTouchEvent(event(t + 150, t + 150, MotionEvent.ACTION_DOWN, 320f, 180f))
        titleView.dispatchTouchEvent(event(t + 150, t + 200, MotionEvent.ACTION_UP, 320f, 180f))
        waitFor("the text editor") { editor() != null }
    }
}
