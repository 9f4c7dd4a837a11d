/*
 * Checks deleting a filter row in the clip editor's video filter pane under the app-process
 * runner. The test builds a clip whose one video effect holds two filter assets, then opens the
 * editor on that clip and opens the pane. It acts only through row views. It checks the project's
 * selected clip and the pane's view model through the local waitFor, which polls until each
 * expected state appears.
 */
package app.videofilter

import android.view.View
import app.effect.ui.VideoFiltersFragment
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.ui.binding.GarvaToBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import com.pelnodor.luma.domain.entity.filters.video.blur.GaussianBlurFilterType
import com.pelnodor.luma.start.AppProcessTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * An open filter row's delete button on a clip with two filters (a blur numbered 0, a LUT numbered 1): the blur goes,
 * the LUT after it takes its number (0), and the LUT's row, now in its place, opens (VideoFilterCallback 11).
 */
@RunWith(AppProcessTestRunner::class)
class FilterRowDeleteTest {

    /**
     * Polls done, with a 20 ms settle and a 10 ms sleep between checks. A false result after the
     * 60 000 ms deadline fails the test with the label, so a state that never arrives shows as a
     * named timeout rather than a hang.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            ClipEditorSteps.settle(20)
            Thread.sleep(10)
        }
    }

    /**
     * Wraps a filter as an asset spanning the clip's full 4000 ms, with the same filter at start
     * and end, so the stored filters can be read back from startEffect alone.
     */
    private fun asset(filter: VideoFilter) = VideoFilterAsset(
        localStartTimeMs = 0L, localEndTimeMs = 4000L, originLocalStartTimeMs = 0L, originLocalEndTimeMs = 4000L,
        startEffect = filter, endEffect = filter,
    )

    @Test
    fun deletingTheFirstOfTwoFiltersRenumbersTheOtherAndOpensItsRow() {
        val blur = VideoFilter.BlurFilter.GaussianBlur(sequenceNumber = 0, type = GaussianBlurFilterType.Gaussian10, isModified = false, radius = 5)
        val lut = app.filter2.LutPresets.lutFilters.first().sealedCopy(sequenceNumber = 1)
        // The 7 given to title matches the tapId passed below. The clip's effect list is replaced
        // by one video effect holding the blur asset and then the LUT asset.
        val clip = ClipEditorSteps.title(7, 4000L).also { it.effectList = listOf(Effect.Video(listOf(asset(blur), asset(lut)))) }
        val (activity, screen) = ClipEditorSteps.openClipEditor(
            listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), clip))), tapId = 7)
        val editor = screen as GarvaToFragment
        (editor.binding as GarvaToBinding).ivVideoEffects.performClick()
        ClipEditorSteps.settle(1000)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { editor.childFragmentManager.fragments.any { it is VideoFiltersFragment } }
        val pane = editor.childFragmentManager.fragments.single { it is VideoFiltersFragment } as VideoFiltersFragment
        val viewModel = pane.viewModel as VideoFiltersViewModel
        fun clipFilters() = ClipEditorSteps.project(activity).selectedEdiatableClip!!.effectList
            .filterIsInstance<Effect.Video>().flatMap { it.assets }.map { it.startEffect }
        val rows = pane.viewBinding.rvFilterSettings
        fun row(i: Int) = rows.findViewHolderForAdapterPosition(i)?.itemView
        // Both rows must be in the model and row 0 bound to a view holder before its toggle can be
        // clicked.
        waitFor("two rows") { viewModel.settingsItems().size == 2 && row(0) != null }

        // The blur's row opened by its toggle, then its delete button.
        row(0)!!.findViewById<View>(R.id.toggleLayout).performClick()
        waitFor("blur row open") { viewModel.settingsItems()[0].videoFilter.isFilterExpanded }
        waitFor("delete shown") { row(0)?.findViewById<View>(R.id.ivDelete)?.isShown == true }
        row(0)!!.findViewById<View>(R.id.ivDelete).performClick()
        waitFor("blur gone") { clipFilters().size == 1 }
        // The one filter left on the clip must keep the LUT's keyName and carry number 0 where it
        // had 1.
        assertEquals(listOf(lut.keyName to 0), clipFilters().map { it.keyName to it.number })
        waitFor("LUT row open") { viewModel.settingsItems().singleOrNull()?.videoFilter?.isFilterExpanded == true }
        assertEquals(listOf(lut.keyName), viewModel.settingsItems().map { it.videoFilter.keyName })
    }
}
