/*
 * Drives the font size slider of a one-text-layer title clip through the real clip editor and
 * checks the project after each step. The test builds a track of two title clips, opens the editor
 * and selects the layer through its row icon. It then drags the row's SeekBar with synthetic touch
 * events and reads the font size back from the project by clip id 2. The same read is used after
 * the undo tap, so each assertion is made against the stored project and not only against the
 * widget.
 */
package app.title

import android.os.SystemClock
import android.view.MotionEvent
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
 * The title settings row's font size slider (item_title_settings, 21 to 216 as the built-in titles' font sizes span):
 * a drag on the selected text layer's row is stored as the layer's font size and shown beside the slider; one tap on
 * the player's undo button takes the drag back.
 */
@RunWith(AppProcessTestRunner::class)
class TitleFontSizeSliderTest {

    /**
     * Polls check until it holds and fails once 60 seconds have passed. Between tries it calls
     * ClipEditorSteps.settle(100) so the work the check waits on can go on.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            ClipEditorSteps.settle(100)
        }
    }

    @Test
    fun theFontSizeSliderDragIsStoredOnTheClipsTextLayer() {
        val layer = TitleLayer.TitleTextLayer(text = "Hello")
        // Clip id 2 carries the single test layer, and clip 1 at 0 sits before it on the same
        // track; fontSize() finds the clip again by that id.
        val title = ClipEditorSteps.title(2, 4000).let { it.copy(titleModel = it.titleModel.copy(titleLayers = listOf(layer))) }
        val (activity, screen) = ClipEditorSteps.openClipEditor(listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), title))))
        val settings = (screen as GarvaToFragment).childFragmentManager.fragments.filterIsInstance<TitleSettingsFragment>().single()
        // Looks the clip up in the project on every call, so it reflects the latest stored state.
        // single() fails if the title ever holds more than one layer.
        fun fontSize() = ((ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 2 } as MediaAsset.Title)
            .titleModel.titleLayers.single() as TitleLayer.TitleTextLayer).fontSize
        // 65 is the font size of a TitleTextLayer built with only its text; the slider is checked
        // below to start at the same value.
        assertEquals(65f, fontSize())

        val rows = settings.requireView().findViewById<RecyclerView>(R.id.rvTitleLayers)
        fun row() = rows.findViewHolderForAdapterPosition(0) as TitleLayerViewHolder?
        waitFor("layer row") { row() != null }
        row()!!.binding.icon.performClick()
        // Also waits for a holder at position 0, since the following steps read the row again
        // through row().
        waitFor("layer selected") { (settings.viewModel as TitleEditorViewModel).getCurrentValue().selectedLayer?.id == layer.id && row() != null }
        // A width above zero means the row has opened and laid out its slider; a drag before that
        // would land on a zero-wide bar.
        waitFor("row open") { (row()?.itemView?.findViewById<android.view.View>(R.id.fsvFontSize)?.width ?: 0) > 0 }
        val slider = row()!!.itemView.findViewById<android.view.View>(R.id.fsvFontSize)
        val seekBar = slider.findViewById<SeekBar>(R.id.seekBar)
        waitFor("slider shown") { seekBar.width > 0 }
        assertEquals(216, seekBar.max)
        assertEquals(65, seekBar.progress)
        // All three events share downTime t, and x goes from 20 % to 50 % to 80 % of the bar
        // width. 80 % of 216 is about 173, and the 120..216 range below leaves room for the bar's
        // padding.
        val t = SystemClock.uptimeMillis()
        val y = seekBar.height / 2f
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, seekBar.width * 0.2f, y, 0))
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, seekBar.width * 0.5f, y, 0))
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, seekBar.width * 0.8f, y, 0))
        waitFor("font size stored") { fontSize() != 65f }
        val stored = fontSize().toInt()
        assertTrue("stored $stored", stored in 120..216)
        // The bar's progress and its value label must both show the stored number, so the path
        // from the model back to the view is checked too.
        assertEquals(stored, seekBar.progress)
        assertEquals("$stored", slider.findViewById<TextView>(R.id.tvValue).text.toString())

        // The player fragment's undo button acts on the same project; the settle of 500 lets
        // pending work finish before it is tapped.
        val player = screen.childFragmentManager.fragments.filterIsInstance<com.pelnodor.luma.ui.screens.player.PlayerFragment>().single()
        ClipEditorSteps.settle(500)
        player.binding.btnUndo.performClick()
        // One undo must bring back exactly 65, so the whole drag counts as one undo step and not
        // one per touch event.
        waitFor("drag undone") { fontSize() != stored.toFloat() }
        assertEquals(65f, fontSize())
    }
}
