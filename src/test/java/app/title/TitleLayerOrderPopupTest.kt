/*
 * Checks that moving a layer forward in the layer order popup changes both the title clip's stored
 * layer list and the order in which the editor's renderer draws the layers. The three text layers
 * A, B and C are told apart by their text. stored() reads them from the project and drawn() reads
 * them from the renderer's cached layers. The test selects A, opens the popup from the clip
 * editor's button, taps Forward and closes the popup with an outside touch before it compares both
 * reads.
 */
package app.title

import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.titlepopup.LayerOrderPopupView
import app.titles.TitleSettingsFragment
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.start.AppProcessTestRunner
import image.decode.CachedLayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The layer order popup (the clip editor's layer order button) on a title with three text layers: the first layer
 * selected, Forward tapped and the popup closed moves it one step up; the clip stores that order and the preview
 * draws the layers in it.
 */
@RunWith(AppProcessTestRunner::class)
class TitleLayerOrderPopupTest {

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
    fun forwardInTheOrderPopupMovesTheSelectedLayerOneStep() {
        val layers = listOf("A", "B", "C").map { TitleLayer.TitleTextLayer(text = it) }
        val title = ClipEditorSteps.title(2, 4000).let { it.copy(titleModel = it.titleModel.copy(titleLayers = layers)) }
        val (activity, screen) = ClipEditorSteps.openClipEditor(listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), title))))
        val settings = (screen as GarvaToFragment).childFragmentManager.fragments.filterIsInstance<TitleSettingsFragment>().single()
        val viewModel = settings.viewModel as TitleEditorViewModel
        fun stored() = (ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 2 } as MediaAsset.Title)
            .titleModel.titleLayers.map { (it as TitleLayer.TitleTextLayer).text }
        // Each renderer layer is cast to a CachedLayer wrapping a text layer; the cast fails if
        // the renderer holds anything else.
        fun drawn() = viewModel.titleEditorRenderer.layers.map { ((it as CachedLayer).layer as TitleLayer.TitleTextLayer).text }

        val rows = settings.requireView().findViewById<RecyclerView>(R.id.rvTitleLayers)
        // Waits for all three rows in the adapter and for a bound holder at position 0, the row
        // for A.
        waitFor("layer rows") { rows.adapter!!.itemCount == 3 && rows.findViewHolderForAdapterPosition(0) != null }
        (rows.findViewHolderForAdapterPosition(0) as TitleLayerViewHolder).binding.icon.performClick()
        waitFor("layer selected") { viewModel.getCurrentValue().selectedLayer?.id == layers[0].id }

        screen.requireView().findViewById<android.view.View>(R.id.btnLayerOrder).performClick()
        // Read after the click, so it is the popup instance that the button showed.
        val popup = settings.layerOrderPopup.value as LayerOrderPopupView
        waitFor("popup shown") { popup.popupWindow.isShowing }
        popup.findViewById<android.view.View>(R.id.btn_forward).performClick()
        ClipEditorSteps.settle(200)
        val t = SystemClock.uptimeMillis()
        // ACTION_OUTSIDE at (-10, -10) lies outside the popup's bounds; the popup closes on it.
        popup.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_OUTSIDE, -10f, -10f, 0))
        waitFor("popup closed") { !popup.popupWindow.isShowing }

        // Waits for any change from A, B, C, then settles so that both reads see the final order.
        waitFor("order stored") { stored() != listOf("A", "B", "C") }
        ClipEditorSteps.settle(500)
        // A moved one step, from index 0 to index 1, giving B, A, C; the renderer must draw in the
        // same order.
        assertEquals(listOf("B", "A", "C"), stored())
        assertEquals(listOf("B", "A", "C"), drawn())
    }
}
