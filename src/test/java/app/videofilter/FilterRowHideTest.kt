/*
 * Checks a filter row's show/hide control against the filter stored on the clip. The test opens
 * the default clip editor and the filter pane, then waits for presets. It picks the blur tab's
 * first tile, which puts a blur on the clip. It then toggles the first settings row twice,
 * checking the clip's isFilterVisible and the row's show and hide icons after each tap.
 */
package app.videofilter

import android.view.View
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
 * A filter row's show/hide button: on a clip with a blur (the blur tab's tile), a tap on the row's button hides the
 * filter stored on the clip and the row shows it hidden; a second tap shows it again.
 */
@RunWith(AppProcessTestRunner::class)
class FilterRowHideTest {

    /**
     * The same polling loop as the other row tests: settle 20 ms, sleep 10 ms, and fail with the
     * label once 60 seconds pass.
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
    fun theRowsShowHideButtonHidesAndShowsTheClipsFilter() {
        val (activity, screen) = ClipEditorSteps.openClipEditor()
        val editor = screen as GarvaToFragment
        (editor.binding as GarvaToBinding).ivVideoEffects.performClick()
        ClipEditorSteps.settle(1000)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { editor.childFragmentManager.fragments.any { it is VideoFiltersFragment } }
        val filters = editor.childFragmentManager.fragments.single { it is VideoFiltersFragment } as VideoFiltersFragment
        val viewModel = filters.viewModel as VideoFiltersViewModel
        // Reads the clip's filters anew on each call and returns the only blur, or null when there
        // is none or more than one, so the waits can see it appear.
        fun blur() = ClipEditorSteps.project(activity).selectedEdiatableClip!!.effectList
            .filterIsInstance<Effect.Video>().flatMap { it.assets }.map { it.startEffect }
            .filterIsInstance<VideoFilter.BlurFilter>().singleOrNull()
        // The blur tab is clicked only after presets have loaded. The tile wait needs the
        // adapter's first item to be a blur and its view holder to be bound before the click.
        waitFor("presets") { viewModel.getCurrentValue().videoFilterPresets.isNotEmpty() }
        filters.viewBinding.blurTab.performClick()
        val thumbs = filters.viewBinding.rvFilterThumbs
        waitFor("blur tile shown") { (filters.thumbsAdapter.currentList.firstOrNull() as? FilterItem)?.videoFilter is VideoFilter.BlurFilter && thumbs.findViewHolderForAdapterPosition(0) != null }
        thumbs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.filterItemRoot).performClick()
        waitFor("blur on the clip") { blur() != null }
        assertTrue(blur()!!.isFilterVisible)

        val rows = filters.viewBinding.rvFilterSettings
        // Looks up the first row's view on each call rather than keeping one view across the taps.
        fun row() = rows.findViewHolderForAdapterPosition(0)?.itemView
        waitFor("blur row") { row()?.findViewById<View>(R.id.showHideLayout) != null }
        row()!!.findViewById<View>(R.id.showHideLayout).performClick()
        // The stored flag must turn false first. Only then is the row expected to show ivHide with
        // ivShow gone.
        waitFor("blur hidden on the clip") { blur()?.isFilterVisible == false }
        waitFor("row shows it hidden") { row()?.findViewById<View>(R.id.ivHide)?.visibility == View.VISIBLE }
        assertEquals(View.GONE, row()!!.findViewById<View>(R.id.ivShow).visibility)

        row()!!.findViewById<View>(R.id.showHideLayout).performClick()
        waitFor("blur shown again") { blur()?.isFilterVisible == true }
        waitFor("row shows it shown") { row()?.findViewById<View>(R.id.ivShow)?.visibility == View.VISIBLE }
    }
}
