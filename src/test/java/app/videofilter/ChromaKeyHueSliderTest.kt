/*
 * Drives the clip editor's video filters pane with real view clicks and synthesized touch events,
 * then reads the chroma key back from the project's selected clip to check what a slider drag
 * stored. Both tests open the editor and wait for the VideoFiltersFragment child. They add the key
 * tab's first tile, open its settings row with the toggle, and drag one slider. The local waitFor
 * pumps the main looper through ClipEditorSteps.settle between checks, so list diffs and state
 * updates land before the assertions. One test checks the hue range; the other checks that the
 * spill suppression changes while the edge blur stays the same.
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
 * The chroma key's hue range slider (0 to 100, shown to one decimal): the key tab's first tile (Green Screen, hue range
 * 40) added to the clip, its row opened by its toggle, the hue slider dragged to 80% of its track; the new hue range is
 * stored on the clip.
 */
@RunWith(AppProcessTestRunner::class)
class ChromaKeyHueSliderTest {

    /**
     * Polls done until it returns true, and fails with the given label once 60 seconds have
     * passed; each round settles 20 ms and then sleeps 10 ms, and the deadline is checked only
     * after a false result.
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
    fun theHueSlidersDragIsStoredOnTheClip() {
        val (activity, screen) = ClipEditorSteps.openClipEditor()
        val editor = screen as GarvaToFragment
        (editor.binding as GarvaToBinding).ivVideoEffects.performClick()
        ClipEditorSteps.settle(1000)
        // The click only schedules the pane, so this waits until it is attached; single() below
        // then needs exactly one VideoFiltersFragment.
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { editor.childFragmentManager.fragments.any { it is VideoFiltersFragment } }
        val pane = editor.childFragmentManager.fragments.single { it is VideoFiltersFragment } as VideoFiltersFragment
        val viewModel = pane.viewModel as VideoFiltersViewModel
        // Re-reads the project on each call rather than keeping a reference, so it sees the clip
        // after each edit; singleOrNull gives null both when there is no chroma key and when there
        // is more than one.
        fun key() = ClipEditorSteps.project(activity).selectedEdiatableClip!!.effectList
            .filterIsInstance<Effect.Video>().flatMap { it.assets }.map { it.startEffect }
            .filterIsInstance<VideoFilter.KeyFilter.ChromaKey>().singleOrNull()
        // Waits for the presets to load so the key tab has tiles to list.
        waitFor("presets") { viewModel.getCurrentValue().videoFilterPresets.isNotEmpty() }
        pane.viewBinding.keyTab.performClick()
        val thumbs = pane.viewBinding.rvFilterThumbs
        // Both must hold: the adapter's first item is a chroma key, and its view holder is bound,
        // because findViewHolderForAdapterPosition returns null until that row is laid out.
        waitFor("chroma key tile shown") {
            (pane.thumbsAdapter.currentList.firstOrNull() as? FilterItem)?.videoFilter is VideoFilter.KeyFilter.ChromaKey &&
                thumbs.findViewHolderForAdapterPosition(0) != null
        }
        thumbs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.filterItemRoot).performClick()
        waitFor("chroma key on the clip") { key() != null }
        // The Green Screen preset's hue range, before any drag.
        assertEquals(40f, key()!!.hueRange)

        val rows = pane.viewBinding.rvFilterSettings
        fun row() = rows.findViewHolderForAdapterPosition(0)?.itemView
        // Position 0 of the settings list is the chroma key's row, since it is the only filter on
        // the clip.
        waitFor("chroma key row") { row()?.findViewById<View>(R.id.toggleLayout) != null }
        row()!!.findViewById<View>(R.id.toggleLayout).performClick()
        // The expanded state is read from the view model's settings item, not from the view.
        waitFor("row open") { viewModel.settingsItems().single().videoFilter.isFilterExpanded }
        // A width above zero means the expanded row has laid out the slider; a drag on a
        // zero-width seek bar could not move it.
        waitFor("hue slider") { (row()?.findViewById<View>(R.id.chromaKeyHue)?.width ?: 0) > 0 }
        val seekBar = row()!!.findViewById<View>(R.id.chromaKeyHue).findViewById<SeekBar>(R.id.seekBar)
        // Progress runs 0 to 1000 for hue 0 to 100 in tenths, so hue 40 shows as 400.
        assertEquals(1000, seekBar.max)
        assertEquals(400, seekBar.progress)
        val t = SystemClock.uptimeMillis()
        val y = seekBar.height / 2f
        // One gesture with a shared down time: down at half the width, then move and up at 80%,
        // all at the vertical middle. Track padding keeps the landing progress near 800 rather
        // than exactly on it, hence the range check below.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, seekBar.width / 2f, y, 0))
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, seekBar.width * 0.8f, y, 0))
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, seekBar.width * 0.8f, y, 0))
        // Waits until the stored hue leaves the preset's 40.
        waitFor("hue stored") { key()!!.hueRange != 40f }
        val hue = key()!!.hueRange
        assertTrue("hue $hue", hue > 50f && hue <= 100f)
        // The stored hue is the progress divided by ten; for example progress 786 gives 78.6,
        // within 0.01.
        assertEquals(seekBar.progress / 10f, hue, 0.01f)
    }

    /** The key's spill suppression slider dragged to 80% of its track: the spill is stored, the edge blur is kept. */
    @Test
    fun theSpillSlidersDragIsStoredAsTheSpill() {
        val (activity, screen) = ClipEditorSteps.openClipEditor()
        val editor = screen as GarvaToFragment
        (editor.binding as GarvaToBinding).ivVideoEffects.performClick()
        ClipEditorSteps.settle(1000)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { editor.childFragmentManager.fragments.any { it is VideoFiltersFragment } }
        val pane = editor.childFragmentManager.fragments.single { it is VideoFiltersFragment } as VideoFiltersFragment
        val viewModel = pane.viewModel as VideoFiltersViewModel
        fun key() = ClipEditorSteps.project(activity).selectedEdiatableClip!!.effectList
            .filterIsInstance<Effect.Video>().flatMap { it.assets }.map { it.startEffect }
            .filterIsInstance<VideoFilter.KeyFilter.ChromaKey>().singleOrNull()
        waitFor("presets") { viewModel.getCurrentValue().videoFilterPresets.isNotEmpty() }
        pane.viewBinding.keyTab.performClick()
        val thumbs = pane.viewBinding.rvFilterThumbs
        waitFor("chroma key tile shown") {
            (pane.thumbsAdapter.currentList.firstOrNull() as? FilterItem)?.videoFilter is VideoFilter.KeyFilter.ChromaKey &&
                thumbs.findViewHolderForAdapterPosition(0) != null
        }
        thumbs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.filterItemRoot).performClick()
        waitFor("chroma key on the clip") { key() != null }
        val rows = pane.viewBinding.rvFilterSettings
        fun row() = rows.findViewHolderForAdapterPosition(0)?.itemView
        waitFor("chroma key row") { row()?.findViewById<View>(R.id.toggleLayout) != null }
        row()!!.findViewById<View>(R.id.toggleLayout).performClick()
        waitFor("row open") { viewModel.settingsItems().single().videoFilter.isFilterExpanded }
        // Waits for the given slider to be laid out, then drags its seek bar from 20% to 80% of
        // its width.
        fun drag(sliderId: Int) {
            waitFor("slider") { (row()?.findViewById<View>(sliderId)?.width ?: 0) > 0 }
            val seekBar = row()!!.findViewById<View>(sliderId).findViewById<SeekBar>(R.id.seekBar)
            val t = SystemClock.uptimeMillis()
            val y = seekBar.height / 2f
            seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, seekBar.width * 0.2f, y, 0))
            seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, seekBar.width * 0.8f, y, 0))
            seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, seekBar.width * 0.8f, y, 0))
        }

        // Snapshot of the key before the drag, compared with != below to detect that the drag was
        // stored.
        val before = key()!!
        drag(R.id.chromaKeySpill)
        waitFor("spill drag stored") { key()!! != before }
        // The spill must land in 50 to 100 and differ from the snapshot's value.
        assertTrue("spill ${key()!!.spillSuppression}", key()!!.spillSuppression in 50..100 && key()!!.spillSuppression != before.spillSuppression)
        // An unchanged edge blur shows that the drag wrote only the spill.
        assertEquals(before.edgeBlurRadius, key()!!.edgeBlurRadius)
    }
}
