/*
 * Checks that dragging the dot screen's blend slider stores a new blend on the clip and keeps the
 * angle. The test opens the clip editor's video filters pane and finds the style tab's tile whose
 * key name is "Dot". It adds that tile to the clip, opens its settings row, and drags the blend
 * seek bar with synthesized touch events. It then reads the dot screen back from the project.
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
 * The dot screen's blend slider: the style tab's Dot tile (blend 0, angle 0) added to the clip, its row opened by its
 * toggle, the blend slider dragged to 80% of its track; the new blend is stored on the clip and the angle is kept.
 */
@RunWith(AppProcessTestRunner::class)
class DotScreenBlendSliderTest {

    /**
     * Polls done until it returns true, and fails with the given label after 60 s; it settles 20
     * ms and sleeps 10 ms per round.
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
    fun theBlendSlidersDragIsStoredAsTheBlend() {
        val (activity, screen) = ClipEditorSteps.openClipEditor()
        val editor = screen as GarvaToFragment
        (editor.binding as GarvaToBinding).ivVideoEffects.performClick()
        ClipEditorSteps.settle(1000)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { editor.childFragmentManager.fragments.any { it is VideoFiltersFragment } }
        val pane = editor.childFragmentManager.fragments.single { it is VideoFiltersFragment } as VideoFiltersFragment
        val viewModel = pane.viewModel as VideoFiltersViewModel
        // Re-reads the selected clip on each call; null when the clip has no dot screen, or more
        // than one.
        fun dots() = ClipEditorSteps.project(activity).selectedEdiatableClip!!.effectList
            .filterIsInstance<Effect.Video>().flatMap { it.assets }.map { it.startEffect }
            .filterIsInstance<VideoFilter.StyleFilter.DotScreen>().singleOrNull()
        waitFor("presets") { viewModel.getCurrentValue().videoFilterPresets.isNotEmpty() }
        pane.viewBinding.styleTab.performClick()
        val thumbs = pane.viewBinding.rvFilterThumbs
        // Index of the style tile whose DotScreen key name is "Dot", or -1; recomputed on each
        // call because the list can refresh.
        fun dotIndex() = pane.thumbsAdapter.currentList.indexOfFirst { ((it as? FilterItem)?.videoFilter as? VideoFilter.StyleFilter.DotScreen)?.keyName == "Dot" }
        waitFor("dot tile listed") { dotIndex() >= 0 }
        // Scrolling makes the RecyclerView bind the tile's holder, which the next wait needs.
        thumbs.scrollToPosition(dotIndex())
        waitFor("dot tile shown") { thumbs.findViewHolderForAdapterPosition(dotIndex()) != null }
        thumbs.findViewHolderForAdapterPosition(dotIndex())!!.itemView.findViewById<View>(R.id.filterItemRoot).performClick()
        waitFor("dot screen on the clip") { dots() != null }
        // Snapshot taken before the drag, compared with != to detect the stored change; its blend
        // starts at 0.
        val before = dots()!!
        assertEquals(0f, before.blend)

        val rows = pane.viewBinding.rvFilterSettings
        fun row() = rows.findViewHolderForAdapterPosition(0)?.itemView
        waitFor("dot screen row") { row()?.findViewById<View>(R.id.toggleLayout) != null }
        row()!!.findViewById<View>(R.id.toggleLayout).performClick()
        // The expanded state comes from the view model's only settings item.
        waitFor("row open") { viewModel.settingsItems().single().videoFilter.isFilterExpanded }
        // A width above zero means the expanded row has laid out the blend slider.
        waitFor("blend slider") { (row()?.findViewById<View>(R.id.dotScreenBlend)?.width ?: 0) > 0 }
        val seekBar = row()!!.findViewById<View>(R.id.dotScreenBlend).findViewById<SeekBar>(R.id.seekBar)
        val t = SystemClock.uptimeMillis()
        val y = seekBar.height / 2f
        // Down at 20%, then move and up at 80% of the track, sharing one down time at 100 ms
        // steps.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, seekBar.width * 0.2f, y, 0))
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, seekBar.width * 0.8f, y, 0))
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, seekBar.width * 0.8f, y, 0))
        waitFor("blend drag stored") { dots()!! != before }
        val blend = dots()!!.blend
        // Blend is checked on a 0 to 1 scale: an 80% drag must store more than half.
        assertTrue("blend $blend", blend > 0.5f && blend <= 1f)
        // The angle must survive the blend edit unchanged.
        assertEquals(before.angle, dots()!!.angle)
    }
}
