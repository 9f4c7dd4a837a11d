/*
 * Checks that the false colour row's dark swatch changes only the dark tint stored on the clip.
 * The test puts a false colour on the default clip from the style tab and clicks its row's dark
 * swatch. It checks that the colour dialog opens on the stored dark tint, then touches the wheel's
 * edge and presses Done. Last, it compares the stored tints before and after.
 */
package app.videofilter

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import app.color.picker.ColorTintDialogFragment
import app.effect.ui.VideoFiltersFragment
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.ui.binding.GarvaToBinding
import app.videofilter2.FilterItem
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.start.AppProcessTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * A filter row's colour swatch: on a clip with a false colour (the style tab's first false colour tile), the row's
 * dark tint swatch opens the colour dialog at the dark tint; the colour picked on its wheel and Done is the dark tint
 * stored on the clip, and the light tint stays.
 */
@RunWith(AppProcessTestRunner::class)
class FilterRowSwatchTest {

    /**
     * Polls with a 20 ms settle and a 10 ms sleep, failing with the label after 60 seconds.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            ClipEditorSteps.settle(20)
            Thread.sleep(10)
        }
    }

    @Test
    fun theDarkSwatchsColourDialogSetsTheClipsDarkTint() {
        val (activity, screen) = ClipEditorSteps.openClipEditor()
        val editor = screen as GarvaToFragment
        (editor.binding as GarvaToBinding).ivVideoEffects.performClick()
        ClipEditorSteps.settle(1000)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { editor.childFragmentManager.fragments.any { it is VideoFiltersFragment } }
        val filters = editor.childFragmentManager.fragments.single { it is VideoFiltersFragment } as VideoFiltersFragment
        val viewModel = filters.viewModel as VideoFiltersViewModel
        // Reads the clip's filters anew on each call and returns the only false colour, or null.
        fun falseColor() = ClipEditorSteps.project(activity).selectedEdiatableClip!!.effectList
            .filterIsInstance<Effect.Video>().flatMap { it.assets }.map { it.startEffect }
            .filterIsInstance<VideoFilter.StyleFilter.FalseColor>().singleOrNull()
        waitFor("presets") { viewModel.getCurrentValue().videoFilterPresets.isNotEmpty() }
        filters.viewBinding.styleTab.performClick()
        val thumbs = filters.viewBinding.rvFilterThumbs
        // Returns the index of the first false colour tile in the thumbs adapter, or -1. It is
        // recomputed on each call, so the wait needs it at 0 or more before scrolling there.
        fun tile() = filters.thumbsAdapter.currentList.indexOfFirst { (it as? FilterItem)?.videoFilter is VideoFilter.StyleFilter.FalseColor }
        waitFor("false colour tiles") { tile() >= 0 }
        thumbs.scrollToPosition(tile())
        waitFor("false colour tile shown") { thumbs.findViewHolderForAdapterPosition(tile()) != null }
        thumbs.findViewHolderForAdapterPosition(tile())!!.itemView.findViewById<View>(R.id.filterItemRoot).performClick()
        waitFor("false colour on the clip") { falseColor() != null }
        val before = falseColor()!!

        val rows = filters.viewBinding.rvFilterSettings
        // The row index is taken once from the model's list after the false colour is stored. The
        // wait then needs that position bound with its swatch present.
        val row = viewModel.videoFilterSettingsModels.indexOfFirst { it.videoFilter is VideoFilter.StyleFilter.FalseColor }
        waitFor("false colour row") { rows.findViewHolderForAdapterPosition(row)?.itemView?.findViewById<View>(R.id.ivDarkColorSwatch) != null }
        rows.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.ivDarkColorSwatch).performClick()
        // Searches the pane's parent fragment manager and takes the last colour dialog, so it
        // returns null once the dialog is removed.
        val dialog = { filters.parentFragmentManager.fragments.filterIsInstance<ColorTintDialogFragment>().lastOrNull() }
        waitFor("colour dialog") { dialog()?.view != null }
        // The tint channels are floats on the filter. toInt truncates each one before the colour
        // is built and compared with the dialog's current colour.
        assertEquals(Color.rgb(before.darkTintR.toInt(), before.darkTintG.toInt(), before.darkTintB.toInt()), dialog()!!.getCurrentColor())

        // A touch on the wheel's right edge: red.
        val wheel = dialog()!!.requireView().findViewById<View>(R.id.colorWheel)
        waitFor("wheel laid out") { wheel.width > 0 }
        // Subtracting 1 keeps the touch inside the wheel's width, and the half height puts it on
        // the horizontal line through the centre.
        val x = wheel.width - 1f
        val y = wheel.height / 2f
        wheel.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, x, y, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(0L, 10L, MotionEvent.ACTION_UP, x, y, 0))
        dialog()!!.requireView().findViewById<View>(R.id.btnDone).performClick()
        // The wait ends only when the stored dark red channel is exactly 255f.
        waitFor("dark tint stored") { falseColor()!!.darkTintR == 255f }
        waitFor("dialog closed") { dialog() == null }
        val after = falseColor()!!
        // Dark green and blue need only be equal and below 16, so any value from 0 to 15 passes.
        // The light tint must match its three values from before.
        assertTrue(after.darkTintG < 16f && after.darkTintG == after.darkTintB)
        assertEquals(listOf(before.lightTintR, before.lightTintG, before.lightTintB), listOf(after.lightTintR, after.lightTintG, after.lightTintB))
    }
}
