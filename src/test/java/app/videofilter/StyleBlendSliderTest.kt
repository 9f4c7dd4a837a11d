/*
 * Checks that dragging a style filter's blend slider stores the new blend on the clip. The test
 * puts the style tab's first tile, Thermal, on the clip and confirms its blend starts at 0. It
 * opens the filter's row with its toggle and sends a down, move and up touch sequence to the blend
 * seek bar. It then polls the clip until the blend changes and compares it with the bar's progress
 * divided by 100.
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * A style filter's blend slider (0 to 1, shown ×100): the style tab's first tile (Thermal, blend 0) added to the
 * clip, its row opened by its toggle, the blend slider dragged to 80% of its track; the new blend is stored on the clip.
 */
@RunWith(AppProcessTestRunner::class)
class StyleBlendSliderTest {

    /**
     * Same polling as in the pipette test: settle 20, sleep 10 ms, and fail with `what` after 60
     * s.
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
    fun theBlendSlidersDragIsStoredOnTheClip() {
        val (activity, screen) = ClipEditorSteps.openClipEditor()
        val editor = screen as GarvaToFragment
        (editor.binding as GarvaToBinding).ivVideoEffects.performClick()
        ClipEditorSteps.settle(1000)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { editor.childFragmentManager.fragments.any { it is VideoFiltersFragment } }
        val pane = editor.childFragmentManager.fragments.single { it is VideoFiltersFragment } as VideoFiltersFragment
        val viewModel = pane.viewModel as VideoFiltersViewModel
        fun thermal() = ClipEditorSteps.project(activity).selectedEdiatableClip!!.effectList
            .filterIsInstance<Effect.Video>().flatMap { it.assets }.map { it.startEffect }
            .filterIsInstance<VideoFilter.StyleFilter.NewFor17.Thermal>().singleOrNull()
        waitFor("presets") { viewModel.getCurrentValue().videoFilterPresets.isNotEmpty() }
        pane.viewBinding.styleTab.performClick()
        val thumbs = pane.viewBinding.rvFilterThumbs
        // Position 0 needs no scroll, but both the item and its bound view holder must exist
        // before the tap.
        waitFor("thermal tile shown") {
            (pane.thumbsAdapter.currentList.firstOrNull() as? FilterItem)?.videoFilter is VideoFilter.StyleFilter.NewFor17.Thermal &&
                thumbs.findViewHolderForAdapterPosition(0) != null
        }
        thumbs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.filterItemRoot).performClick()
        waitFor("thermal on the clip") { thermal() != null }
        // Because the blend starts at 0, the later wait on a non-zero blend shows the drag was
        // stored.
        assertEquals(0f, thermal()!!.blend)

        val rows = pane.viewBinding.rvFilterSettings
        // Looked up on each call, since the row's view holder can be rebound after the toggle.
        fun row() = rows.findViewHolderForAdapterPosition(0)?.itemView
        waitFor("thermal row") { row()?.findViewById<View>(R.id.toggleLayout) != null }
        row()!!.findViewById<View>(R.id.toggleLayout).performClick()
        waitFor("row open") { viewModel.settingsItems().single().videoFilter.isFilterExpanded }
        // A width above 0 means the slider has been laid out; the touch x positions below are
        // fractions of that width.
        waitFor("blend slider") { (row()?.findViewById<View>(R.id.thermalBlend)?.width ?: 0) > 0 }
        val seekBar = row()!!.findViewById<View>(R.id.thermalBlend).findViewById<SeekBar>(R.id.seekBar)
        // With max 100, progress p maps to blend p / 100, so progress 80 is expected to store 0.8.
        assertEquals(100, seekBar.max)
        // All three events share down time `t`, so they form one gesture. With a width of 500, the
        // down lands at x 250 and the move and up at x 400.
        val t = SystemClock.uptimeMillis()
        val y = seekBar.height / 2f
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, seekBar.width / 2f, y, 0))
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, seekBar.width * 0.8f, y, 0))
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, seekBar.width * 0.8f, y, 0))
        waitFor("blend stored") { thermal()!!.blend != 0f }
        val blend = thermal()!!.blend
        // The range is loose because track padding keeps 80% of the view width from being exactly
        // progress 80.
        assertTrue("blend $blend", blend > 0.5f && blend <= 1f)
        // Ties the stored value to the bar itself: progress 79 must give 0.79 within 0.001.
        assertEquals(seekBar.progress / 100f, blend, 0.001f)
    }
}
