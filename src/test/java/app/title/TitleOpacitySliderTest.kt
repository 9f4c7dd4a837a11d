/*
 * Drags the opacity slider of a one-text-layer title, then checks the stored opacity and rotation.
 * The layer starts at opacity 100, the slider's max. Once the row is open, the drag goes from 90 %
 * to 30 % of the bar, and the test waits for the stored opacity to change. It then asserts a value
 * strictly between 0 and 100 and an unchanged rotation, so the drag must reach only the opacity
 * field.
 */
package app.title

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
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
 * The title settings row's opacity slider (item_title_settings, 0 to 100 as the layer's opacity percent): a drag on
 * the tapped title clip's layer row, selected by its icon, is stored as the layer's opacity (it once set the rotation).
 */
@RunWith(AppProcessTestRunner::class)
class TitleOpacitySliderTest {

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
    fun theLayersOpacitySliderDragIsStoredOnTheClip() {
        val layer = TitleLayer.TitleTextLayer(text = "Hello")
        val title = ClipEditorSteps.title(2, 4000).let { it.copy(titleModel = it.titleModel.copy(titleLayers = listOf(layer))) }
        val (activity, screen) = ClipEditorSteps.openClipEditor(listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), title))))
        val settings = (screen as GarvaToFragment).childFragmentManager.fragments.filterIsInstance<TitleSettingsFragment>().single()
        // Reads the only layer of clip 2 from the project on each call.
        fun stored() = (ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 2 } as MediaAsset.Title)
            .titleModel.titleLayers.single()
        fun opacity() = stored().opacity
        // A new layer starts fully opaque, at 100.
        assertEquals(100, opacity())

        val rows = settings.requireView().findViewById<RecyclerView>(R.id.rvTitleLayers)
        fun row() = rows.findViewHolderForAdapterPosition(0) as TitleLayerViewHolder?
        // The row's icon selects the layer.
        waitFor("layer row") { row() != null }
        row()!!.binding.icon.performClick()
        waitFor("layer selected") { (settings.viewModel as TitleEditorViewModel).getCurrentValue().selectedLayer?.id == layer.id && row() != null }
        // The row counts as open once its opacity slider has a width above zero.
        waitFor("row open") { (row()?.itemView?.findViewById<android.view.View>(R.id.fsvOpacity)?.width ?: 0) > 0 }
        val seekBar = row()!!.itemView.findViewById<android.view.View>(R.id.fsvOpacity).findViewById<SeekBar>(R.id.seekBar)
        waitFor("slider shown") { seekBar.width > 0 }
        assertEquals(100, seekBar.max)
        val t = SystemClock.uptimeMillis()
        val y = seekBar.height / 2f
        // Touches down at 90 % of the width, drags to 30 % and releases there, so the progress
        // lands near 30 of 100.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, seekBar.width * 0.9f, y, 0))
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, seekBar.width * 0.3f, y, 0))
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, seekBar.width * 0.3f, y, 0))
        waitFor("opacity stored") { opacity() != 100 }
        // The range 1..99 allows for the bar's padding while ruling out both an unchanged value
        // and either end.
        assertTrue(opacity() in 1..99)
        // The rotation must still match the unedited layer's, so the opacity drag must not write
        // rotationDegress.
        assertEquals(layer.style.scaleAttributes.rotationDegress, stored().style.scaleAttributes.rotationDegress)
    }
}
