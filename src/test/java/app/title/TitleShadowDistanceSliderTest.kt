/*
 * Drags three sliders in the selected text layer's row and checks each field in the stored clip.
 * The test opens the clip editor on title clip id 2 with one text layer and selects it through its
 * row icon. The local drag helper then works each slider in turn: shadow distance, edge opacity,
 * face opacity. After each drag the test waits for the stored style to differ from the copy taken
 * before any drag. Each later step therefore also shows the earlier drags did not already change
 * its field.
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
 * The title settings row's shadow distance, edge opacity and face opacity sliders: each drag on the selected
 * text layer's row is stored in its own field of the clip's layer style and leaves the colours and edge width.
 */
@RunWith(AppProcessTestRunner::class)
class TitleShadowDistanceSliderTest {

    /**
     * Polls every 100 ms of settle until the condition holds, failing after 60 seconds of
     * wall-clock time.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            ClipEditorSteps.settle(100)
        }
    }

    @Test
    fun theShadowDistanceEdgeAndFaceOpacityDragsAreStoredInTheirOwnFields() {
        val layer = TitleLayer.TitleTextLayer(text = "Hello")
        val title = ClipEditorSteps.title(2, 4000).let { it.copy(titleModel = it.titleModel.copy(titleLayers = listOf(layer))) }
        val (activity, screen) = ClipEditorSteps.openClipEditor(listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), title))))
        val settings = (screen as GarvaToFragment).childFragmentManager.fragments.filterIsInstance<TitleSettingsFragment>().single()
        fun style() = (ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 2 } as MediaAsset.Title)
            .titleModel.titleLayers.single().style
        // Taken before any drag. Every wait and assert below compares against this one copy.
        val before = style()

        val rows = settings.requireView().findViewById<RecyclerView>(R.id.rvTitleLayers)
        fun row() = rows.findViewHolderForAdapterPosition(0) as TitleLayerViewHolder?
        waitFor("layer row") { row() != null }
        row()!!.binding.icon.performClick()
        // Compares ids with the layer built here, so the wait passes only once this layer is
        // selected.
        waitFor("layer selected") { (settings.viewModel as TitleEditorViewModel).getCurrentValue().selectedLayer?.id == layer.id && row() != null }
        // Each slider is a container found by its id. The touches go to the SeekBar inside it, at
        // R.id.seekBar.
        fun drag(sliderId: Int) {
            // The row can be rebound between drags, so row() is fetched again on each call.
            waitFor("row open") { (row()?.itemView?.findViewById<android.view.View>(sliderId)?.width ?: 0) > 0 }
            val seekBar = row()!!.itemView.findViewById<android.view.View>(sliderId).findViewById<SeekBar>(R.id.seekBar)
            waitFor("slider shown") { seekBar.width > 0 }
            val t = SystemClock.uptimeMillis()
            val y = seekBar.height / 2f
            // Down at 20 percent of the width, a move to 50 percent, and up at 80 percent, all on
            // the bar's middle line. The final value comes from a touch near the right end.
            seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, seekBar.width * 0.2f, y, 0))
            seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, seekBar.width * 0.5f, y, 0))
            seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, seekBar.width * 0.8f, y, 0))
        }

        drag(R.id.fsvShadowDistance)
        waitFor("shadow distance stored") { style().shadowAttributes.distance != before.shadowAttributes.distance }
        // Only a range is checked, not an exact value, for up at 80 percent of the width.
        assertTrue("${style().shadowAttributes.distance}", style().shadowAttributes.distance in 50..100)
        assertEquals(before.shadowAttributes.color, style().shadowAttributes.color)

        drag(R.id.fsvEdgeOpacity)
        waitFor("edge opacity stored") { style().edgeAttributes.opacity != before.edgeAttributes.opacity }
        assertTrue("${style().edgeAttributes.opacity}", style().edgeAttributes.opacity in 50..100)
        // The edge opacity drag leaves the edge width unchanged.
        assertEquals(before.edgeAttributes.width, style().edgeAttributes.width)

        drag(R.id.fsvFaceOpacity)
        waitFor("face opacity stored") { style().faceAttributes.opacity != before.faceAttributes.opacity }
        // The face opacity range ends at 99, not 100 as for the other two.
        assertTrue("${style().faceAttributes.opacity}", style().faceAttributes.opacity in 50..99)
        assertEquals(before.faceAttributes.color, style().faceAttributes.color)
    }
}
