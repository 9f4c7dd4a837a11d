/*
 * Taps the shadow angle dial on a title's text layer and reads the stored clip back. The test
 * opens the clip editor on title clip id 2 with one text layer and selects the layer through its
 * row icon. It waits for the row's dial to be laid out, then taps the dial's bottom-centre point.
 * The result is read from the stored project's shadow attributes.
 */
package app.title

import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.titles.TitleSettingsFragment
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.widget.filters.angle.AngleTunerControlView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The title settings row's shadow angle dial: a turn of it on the selected text layer is stored as the shadow's angle. */
@RunWith(AppProcessTestRunner::class)
class TitleShadowAngleTunerTest {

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
    fun turningTheShadowAngleDialStoresTheShadowAngle() {
        val layer = TitleLayer.TitleTextLayer(text = "Hello")
        val title = ClipEditorSteps.title(2, 4000).let { it.copy(titleModel = it.titleModel.copy(titleLayers = listOf(layer))) }
        val (activity, screen) = ClipEditorSteps.openClipEditor(listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), title))))
        val settings = (screen as GarvaToFragment).childFragmentManager.fragments.filterIsInstance<TitleSettingsFragment>().single()
        fun shadow() = (ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 2 } as MediaAsset.Title)
            .titleModel.titleLayers.single().style.shadowAttributes
        val before = shadow()

        val rows = settings.requireView().findViewById<RecyclerView>(R.id.rvTitleLayers)
        fun row() = rows.findViewHolderForAdapterPosition(0) as TitleLayerViewHolder?
        waitFor("layer row") { row() != null }
        row()!!.binding.icon.performClick()
        // Compares ids with the layer built here, so the wait passes only once this layer is
        // selected.
        waitFor("layer selected") { (settings.viewModel as TitleEditorViewModel).getCurrentValue().selectedLayer?.id == layer.id && row() != null }

        // The dial's hand straight down from its centre: 90 degrees.
        waitFor("row open") { (row()?.itemView?.findViewById<AngleTunerControlView>(R.id.avShadowAngle)?.width ?: 0) > 0 }
        val dial = row()!!.itemView.findViewById<AngleTunerControlView>(R.id.avShadowAngle)
        waitFor("dial shown") { dial.width > 0 && dial.height > 0 }
        val t = SystemClock.uptimeMillis()
        val x = dial.width / 2f
        // One pixel above the bottom edge keeps the touch inside the view, straight below the
        // centre.
        val y = dial.height - 1f
        dial.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // A down and an up at the same point, with no move, set the angle.
        dial.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y, 0))

        // Compares the whole shadow attributes, so a change to any field ends the wait.
        waitFor("shadow changed") { shadow() != before }
        assertEquals(90f, shadow().angleDegress, 0.5f)
        // The tap must change only the angle and leave the blur as it was.
        assertEquals(before.blur, shadow().blur)
    }
}
