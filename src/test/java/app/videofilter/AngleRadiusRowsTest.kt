/*
 * Each test opens the clip editor, adds the first tile of one filter type from a given tab, and
 * expands that filter's settings row. It then drives a dial or slider with synthetic touch events
 * and polls the filter stored on the selected clip. openRow returns two lambdas instead of values:
 * one re-reads row 0's view and the other re-reads the stored filter, so callers see each rebind
 * and each new filter copy. Each test checks the changed value and that an untouched value of the
 * same filter is kept.
 */
package app.videofilter

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import app.effect.ui.VideoFiltersFragment
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.ui.binding.GarvaToBinding
import app.videofilter2.FilterItem
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.widget.filters.angle.AngleTunerControlView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The angle/radius rows, whose controls hand the updated copy with its value: a Twirl tile (distortion tab) or a
 * Hatched tile (style tab) added to the clip and its row opened; a turn of the twirl's angle dial or a drag of the
 * hatch's blend slider is stored on the clip's filter, the other values kept. So are the dot screen's angle dial and
 * width slider, and the size slider of an amount/centre row (Zoom Blur).
 */
@RunWith(AppProcessTestRunner::class)
class AngleRadiusRowsTest {

    /**
     * Settles 20 ms and sleeps 10 ms between checks, and fails with the label after 60 seconds of
     * wall time.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            ClipEditorSteps.settle(20)
            Thread.sleep(10)
        }
    }

    /** Adds the first tile of [type] on the tab [tab] to the clip, opens its row; the row's view and the stored filter. */
    private fun <T : VideoFilter> openRow(tab: (VideoFiltersFragment) -> View, type: Class<T>): Pair<() -> View?, () -> T?> {
        // Default arguments open the editor on whatever clip ClipEditorSteps chooses; the activity
        // is kept for reading the project.
        val (activity, screen) = ClipEditorSteps.openClipEditor()
        val editor = screen as GarvaToFragment
        (editor.binding as GarvaToBinding).ivVideoEffects.performClick()
        ClipEditorSteps.settle(1000)
        // Waits until the effects button has added a VideoFiltersFragment; the single() that
        // follows fails if there is more than one.
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { editor.childFragmentManager.fragments.any { it is VideoFiltersFragment } }
        val pane = editor.childFragmentManager.fragments.single { it is VideoFiltersFragment } as VideoFiltersFragment
        val viewModel = pane.viewModel as VideoFiltersViewModel
        // Flattens every video effect's assets to their start effects and returns the one filter
        // of the given type, or null when there is none or more than one.
        val stored = {
            ClipEditorSteps.project(activity).selectedEdiatableClip!!.effectList
                .filterIsInstance<Effect.Video>().flatMap { it.assets }.map { it.startEffect }
                .filterIsInstance(type).singleOrNull()
        }
        // The tab is tapped only after the presets have loaded, since the tiles come from them.
        waitFor("presets") { viewModel.getCurrentValue().videoFilterPresets.isNotEmpty() }
        tab(pane).performClick()
        val thumbs = pane.viewBinding.rvFilterThumbs
        // The position of the first thumbnail whose filter is of this type, or -1 while it is not
        // yet listed.
        fun index() = pane.thumbsAdapter.currentList.indexOfFirst { type.isInstance((it as? FilterItem)?.videoFilter) }
        waitFor("tile listed") { index() >= 0 }
        thumbs.scrollToPosition(index())
        waitFor("tile shown") { thumbs.findViewHolderForAdapterPosition(index()) != null }
        // The click goes to filterItemRoot inside the tile, not to the tile's item view.
        thumbs.findViewHolderForAdapterPosition(index())!!.itemView.findViewById<View>(R.id.filterItemRoot).performClick()
        waitFor("filter on the clip") { stored() != null }
        val rows = pane.viewBinding.rvFilterSettings
        // Row 0 is taken to be the only settings row, which the single() check below enforces.
        val row = { rows.findViewHolderForAdapterPosition(0)?.itemView }
        waitFor("row") { row()?.findViewById<View>(R.id.toggleLayout) != null }
        row()!!.findViewById<View>(R.id.toggleLayout).performClick()
        // single() fails if more than one filter row exists; otherwise the test waits for the
        // filter's expanded flag.
        waitFor("row open") { viewModel.settingsItems().single().videoFilter.isFilterExpanded }
        return row to stored
    }

    @Test
    fun theTwirlsAngleDialIsStoredAsItsAngle() {
        val (row, twirl) = openRow({ it.viewBinding.distortionTab }, VideoFilter.DistortionFilter.Twirl::class.java)
        // The test waits for a laid-out dial so that the touch coordinates fall on it.
        waitFor("angle dial") { (row()?.findViewById<AngleTunerControlView>(R.id.twirlAngle)?.width ?: 0) > 0 }
        val before = twirl()!!
        // The dial's hand straight down from its centre: 90 degrees.
        val dial = row()!!.findViewById<AngleTunerControlView>(R.id.twirlAngle)
        val t = SystemClock.uptimeMillis()
        // The bottom edge is taken one pixel in from height, so the touch stays inside the view.
        dial.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, dial.width / 2f, dial.height - 1f, 0))
        dial.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, dial.width / 2f, dial.height - 1f, 0))
        waitFor("angle stored") { twirl()!!.angle != before.angle }
        assertEquals(90f, twirl()!!.angle, 0.5f)
        // The radius must be untouched by the angle change.
        assertEquals(before.radius, twirl()!!.radius)
    }

    /** A drag of the slider [id] of the row from 20% to 80% of its track. */
    private fun drag(row: () -> View?, id: Int) {
        // Waits for the slider container to be laid out, then drives the SeekBar inside it.
        waitFor("slider") { (row()?.findViewById<View>(id)?.width ?: 0) > 0 }
        val seekBar = row()!!.findViewById<View>(id).findViewById<SeekBar>(R.id.seekBar)
        val t = SystemClock.uptimeMillis()
        val y = seekBar.height / 2f
        // The down, move and up events share the down time and are 100 ms apart, moving from 20%
        // to 80% of the bar's width at its vertical middle.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, seekBar.width * 0.2f, y, 0))
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, seekBar.width * 0.8f, y, 0))
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, seekBar.width * 0.8f, y, 0))
    }

    @Test
    fun theDotScreensAngleDialAndWidthSliderAreStored() {
        val (row, dots) = openRow({ it.viewBinding.styleTab }, VideoFilter.StyleFilter.DotScreen::class.java)
        waitFor("angle dial") { (row()?.findViewById<AngleTunerControlView>(R.id.dotScreenAngle)?.width ?: 0) > 0 }
        val before = dots()!!
        // The dial's hand straight down from its centre: 90 degrees.
        val dial = row()!!.findViewById<AngleTunerControlView>(R.id.dotScreenAngle)
        val t = SystemClock.uptimeMillis()
        dial.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, dial.width / 2f, dial.height - 1f, 0))
        dial.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, dial.width / 2f, dial.height - 1f, 0))
        waitFor("angle stored") { dots()!!.angle != before.angle }
        assertEquals(90f, dots()!!.angle, 0.5f)
        // The row shows the stored angle before its width slider is dragged.
        val rows = row()!!.parent as androidx.recyclerview.widget.RecyclerView
        // Waits until the adapter's only item holds the filter now stored, so that the slider drag
        // starts from a row bound to the new angle; the casts fail if the adapter or item type
        // differs.
        waitFor("row rebound") { ((rows.adapter as app.filter.adjust.FilterSettingsAdapter).currentList.single() as app.videofilter2.VideoFilterSettingsModel).videoFilter == dots() }
        ClipEditorSteps.settle(100)
        drag(row, R.id.dotScreenWidth)
        waitFor("width stored") { dots()!!.width != before.width }
        // A rightward drag must increase the width.
        assertTrue("width ${dots()!!.width}", dots()!!.width > before.width)
        assertEquals(90f, dots()!!.angle, 0.5f)
        // The angle and sharpness set before the drag must survive the width change.
        assertEquals(before.sharpness, dots()!!.sharpness)
    }

    @Test
    fun theZoomBlursAmountSliderIsStoredAsItsAmount() {
        // A zoom blur row, reached through the blur tab.
        val (row, zoom) = openRow({ it.viewBinding.blurTab }, VideoFilter.BlurFilter.ZoomBlur::class.java)
        val before = zoom()!!
        drag(row, R.id.zoomAmount)
        waitFor("amount stored") { zoom()!!.amount != before.amount }
        assertTrue("amount ${zoom()!!.amount}", zoom()!!.amount > before.amount)
        // Only the amount may change; the centre must be kept.
        assertEquals(before.centerX, zoom()!!.centerX)
    }

    @Test
    fun theHatchsBlendSlidersDragIsStoredAsTheBlend() {
        val (row, hatch) = openRow({ it.viewBinding.styleTab }, VideoFilter.StyleFilter.HatchScreen::class.java)
        waitFor("blend slider") { (row()?.findViewById<View>(R.id.hatchScreenBlend)?.width ?: 0) > 0 }
        val before = hatch()!!
        // The same 20%-to-80% drag as the drag helper, written out inline for the blend slider.
        val seekBar = row()!!.findViewById<View>(R.id.hatchScreenBlend).findViewById<SeekBar>(R.id.seekBar)
        val t = SystemClock.uptimeMillis()
        val y = seekBar.height / 2f
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, seekBar.width * 0.2f, y, 0))
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, seekBar.width * 0.8f, y, 0))
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, seekBar.width * 0.8f, y, 0))
        waitFor("blend stored") { hatch()!!.blend != before.blend }
        val blend = hatch()!!.blend
        // A range check, not an exact value, for the blend reached at the end of the drag.
        assertTrue("blend $blend", blend > 0.5f && blend <= 1f)
        assertEquals(before.angle, hatch()!!.angle)
    }
}
