/*
 * Checks the layer position popup against the stored geometry of a one-layer title. The layer
 * starts with its centre x at 50 %. The test selects the layer, opens the popup from
 * btnLayerPosition, taps the up-left spot and closes the popup with an outside touch. It then
 * reads centerXPercent, centerYPercent, widthPercent and ratio back from the project.
 */
package app.title

import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.titlepopup.LayerPositionPopupView
import app.titles.TitleSettingsFragment
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.start.AppProcessTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The clip editor's layer position button (btnLayerPosition) opens the 3 by 3 grid popup: a tap on a spot moves the
 * selected layer in the preview, and closing the popup (a touch outside it) stores that position on the clip.
 */
@RunWith(AppProcessTestRunner::class)
class TitleLayerPositionPopupTest {

    /**
     * Polls the check, calling settle(100) between tries, and fails after 60 seconds.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            ClipEditorSteps.settle(100)
        }
    }

    @Test
    fun theSpotPickedInThePositionPopupIsStoredOnTheClip() {
        val layer = TitleLayer.TitleTextLayer(text = "Hello")
        val title = ClipEditorSteps.title(2, 4000).let { it.copy(titleModel = it.titleModel.copy(titleLayers = listOf(layer))) }
        val (activity, screen) = ClipEditorSteps.openClipEditor(listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), title))))
        val settings = (screen as GarvaToFragment).childFragmentManager.fragments.filterIsInstance<TitleSettingsFragment>().single()
        // Reads the only layer of clip 2 from the project on each call; single() fails if a layer
        // is added.
        fun stored() = (ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 2 } as MediaAsset.Title)
            .titleModel.titleLayers.single()
        // The wait below watches the centre x leave this starting 50 %.
        assertEquals(50f, stored().centerXPercent)

        val rows = settings.requireView().findViewById<RecyclerView>(R.id.rvTitleLayers)
        fun row() = rows.findViewHolderForAdapterPosition(0) as TitleLayerViewHolder?
        waitFor("layer row") { row() != null }
        row()!!.binding.icon.performClick()
        waitFor("layer selected") { (settings.viewModel as TitleEditorViewModel).getCurrentValue().selectedLayer?.id == layer.id }

        screen.requireView().findViewById<android.view.View>(R.id.btnLayerPosition).performClick()
        val popup = settings.layerPositionPopup.value as LayerPositionPopupView
        waitFor("popup shown") { popup.popupWindow.isShowing }
        // btn_upleft is the grid's top-left spot.
        popup.findViewById<android.view.View>(R.id.btn_upleft).performClick()
        ClipEditorSteps.settle(200)
        // A touch outside the popup closes it.
        val t = SystemClock.uptimeMillis()
        popup.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_OUTSIDE, -10f, -10f, 0))
        waitFor("popup closed") { !popup.popupWindow.isShowing }

        // Up-left: the layer's corner on the frame's corner.
        waitFor("position stored") { stored().centerXPercent != 50f }
        // With the layer's corner on the frame's corner, its centre lies half its width from the
        // left edge; a width of 40 % gives a centre x of 20 %.
        assertEquals(stored().widthPercent / 2f, stored().centerXPercent)
        // Centre y is half of width times ratio; a width of 40 % with ratio 0.5 gives 10 %.
        assertEquals(stored().widthPercent * stored().ratio / 2f, stored().centerYPercent)
    }
}
