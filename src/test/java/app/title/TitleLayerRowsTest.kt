/*
 * Covers two behaviours of the layer rows in the title settings pane: which rows show their
 * settings, and what the scale slider stores. The first test uses a text layer and a shape layer
 * and tells an open row from a closed one by whether its opacity slider is shown. The second test
 * drags the scale slider of a single text layer. It then compares the slider's value label with
 * the scale attributes read back from the project.
 */
package app.title

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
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
 * The title settings' layer rows: a row shows its layer's settings only while the layer is selected (the row's
 * expandable layout, TitleLayerViewHolder's setExpanded(isSelected)); the other rows show their headers. The open
 * row's scale slider (tenths, 0.1 to 400 %) stores the scale it shows, as the layer's scale, x and y.
 */
@RunWith(AppProcessTestRunner::class)
class TitleLayerRowsTest {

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
    fun onlyTheSelectedLayersRowShowsItsSettings() {
        val layers = listOf(TitleLayer.TitleTextLayer(text = "Hello"), TitleLayer.TitleShapeLayer())
        val title = ClipEditorSteps.title(2, 4000).let { it.copy(titleModel = it.titleModel.copy(titleLayers = layers)) }
        val (_, screen) = ClipEditorSteps.openClipEditor(listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), title))))
        val settings = (screen as GarvaToFragment).childFragmentManager.fragments.filterIsInstance<TitleSettingsFragment>().single()
        val rows = settings.requireView().findViewById<RecyclerView>(R.id.rvTitleLayers)
        fun row(i: Int) = rows.findViewHolderForAdapterPosition(i) as TitleLayerViewHolder?
        fun shown() = (0..1).map { row(it)?.itemView?.findViewById<View>(R.id.fsvOpacity)?.isShown }
        // The pane's layers list shows a row and a half: scrolled by 100 px, both rows are on it.
        waitFor("first row") { row(0) != null }
        rows.scrollBy(0, 100)
        waitFor("both rows") { row(0) != null && row(1) != null }
        // With no layer selected, both rows must report false.
        assertEquals(listOf(false, false), shown())

        // Tapping the shape row's icon selects that layer, so only row 1 opens and row 0 stays
        // closed.
        row(1)!!.binding.icon.performClick()
        waitFor("shape row open") { shown() == listOf(false, true) }
    }

    @Test
    fun theScaleSliderStoresTheScaleItShows() {
        val title = ClipEditorSteps.title(2, 4000).let { it.copy(titleModel = it.titleModel.copy(titleLayers = listOf(TitleLayer.TitleTextLayer(text = "Hello")))) }
        val tracks = listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), title)))
        val (activity, screen) = ClipEditorSteps.openClipEditor(tracks, byHand = false)
        val settings = (screen as GarvaToFragment).childFragmentManager.fragments.filterIsInstance<TitleSettingsFragment>().single()
        // Reads the scale attributes of the only layer of clip 2 from the project on each call.
        fun scale() = (ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 2 } as MediaAsset.Title)
            .titleModel.titleLayers.single().style.scaleAttributes
        val rows = settings.requireView().findViewById<RecyclerView>(R.id.rvTitleLayers)
        fun slider() = (rows.findViewHolderForAdapterPosition(0) as TitleLayerViewHolder?)?.itemView?.findViewById<View>(R.id.fsvScale)
        fun shown() = slider()!!.findViewById<TextView>(R.id.tvValue).text.toString()
        waitFor("layer row") { slider() != null }
        (rows.findViewHolderForAdapterPosition(0) as TitleLayerViewHolder).binding.icon.performClick()
        // A seekBar wider than 0 means the row has opened and laid out.
        waitFor("row open") { (slider()?.findViewById<View>(R.id.seekBar)?.width ?: 0) > 0 }
        // A new layer shows 100.0, with one decimal.
        assertEquals("100.0", shown())
        val bar = slider()!!.findViewById<SeekBar>(R.id.seekBar)
        val t = SystemClock.uptimeMillis()
        // Touches down at 50 % of the bar width, drags to 30 % and releases there.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.width * 0.5f, 0f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, bar.width * 0.3f, 0f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, bar.width * 0.3f, 0f, 0))
        // Also waits for the slider to be bound again, since shown() reads through it.
        waitFor("scale stored") { scale().scalePercent != 100f && slider() != null }
        // The label and the stored scale must agree within 0.01.
        assertEquals(shown().toFloat(), scale().scalePercent, 0.01f)
        // 30 % of the 0.1 to 400 track.
        assertEquals("${scale()}", 120f, scale().scalePercent, 2f)
        // One value is stored in all three fields, so scale, x and y must stay equal.
        assertTrue("${scale()}", scale().scaleXPercent == scale().scalePercent && scale().scaleYPercent == scale().scalePercent)
    }
}
