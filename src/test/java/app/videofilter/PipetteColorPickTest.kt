/*
 * Checks that the colour picked with the main screen's pipette becomes the chroma key colour
 * stored on the clip. The test opens the clip editor and its video filters pane, then puts a
 * chroma key tile on the clip. It taps the key row's dropper and waits until the main view state
 * targets the video filter. It then picks a shown colour and polls the project until the stored
 * key matches that colour. Every step reads fresh views or project state through small local
 * lambdas, because bindings and the clip change between steps.
 */
package app.videofilter

import android.graphics.Color
import app.effect.ui.VideoFiltersFragment
import app.garvato.ClipEditorSteps
import app.ui.binding.GarvaToBinding
import app.videofilter2.FilterItem
import app.garvato.GarvaToFragment
import app.settings.SettingsTarget
import app.ui.binding.ActivityMainBinding
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.testing.pickShownColour
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.luma_touch.lumafusion.edu.R
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The pipette: on a clip with a chroma key (the key tab's tile), the key row's colour dropper asks the main screen
 * for the pipette (it captures the screen for the target, the video filter); the colour picked on the main screen's
 * pipette becomes the key colour stored on the clip.
 */
@RunWith(AppProcessTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class PipetteColorPickTest {

    /**
     * Polls `done` until it holds, failing with `what` once 60 s have passed; each pass calls
     * `ClipEditorSteps.settle(20)` and then sleeps 10 ms.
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
    fun theColourPickedWithTheKeyRowsDropperIsTheClipsKeyColour() {
        val (activity, screen) = ClipEditorSteps.openClipEditor()
        val editor = screen as GarvaToFragment
        (editor.binding as GarvaToBinding).ivVideoEffects.performClick()
        ClipEditorSteps.settle(1000)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { editor.childFragmentManager.fragments.any { it is VideoFiltersFragment } }
        // `single` throws unless exactly one `VideoFiltersFragment` is attached, so a second pane
        // would fail here.
        val filters = editor.childFragmentManager.fragments.single { it is VideoFiltersFragment } as VideoFiltersFragment
        val viewModel = filters.viewModel as VideoFiltersViewModel
        // Re-reads the project on each call so later edits are seen; `singleOrNull` yields null
        // when the clip holds no chroma key or more than one.
        fun key() = ClipEditorSteps.project(activity).selectedEdiatableClip!!.effectList
            .filterIsInstance<Effect.Video>().flatMap { it.assets }.map { it.startEffect }
            .filterIsInstance<VideoFilter.KeyFilter.ChromaKey>().singleOrNull()
        waitFor("presets") { viewModel.getCurrentValue().videoFilterPresets.isNotEmpty() }
        filters.viewBinding.keyTab.performClick()
        // The key tab's ChromaKey tile tapped.
        val thumbs = filters.viewBinding.rvFilterThumbs
        // Recomputed on each call because the thumbs list can change after the tab switch; it is
        // -1 until a chroma key item is present.
        fun keyTile() = filters.thumbsAdapter.currentList.indexOfFirst { (it as? FilterItem)?.videoFilter is VideoFilter.KeyFilter.ChromaKey }
        waitFor("key tiles") { keyTile() >= 0 }
        // `findViewHolderForAdapterPosition` returns null for positions without a bound view, so
        // the tile is scrolled into view before its holder is looked up.
        thumbs.scrollToPosition(keyTile())
        waitFor("key tile shown") { thumbs.findViewHolderForAdapterPosition(keyTile()) != null }
        thumbs.findViewHolderForAdapterPosition(keyTile())!!.itemView.findViewById<android.view.View>(R.id.filterItemRoot).performClick()
        waitFor("chroma key on the clip") { key() != null }

        val rows = filters.viewBinding.rvFilterSettings
        // The key row's colour dropper (the row's own view).
        val row = viewModel.videoFilterSettingsModels.indexOfFirst { it.videoFilter is VideoFilter.KeyFilter.ChromaKey }
        // The settings model's index is used as the adapter position in `rvFilterSettings`.
        waitFor("key row") { rows.findViewHolderForAdapterPosition(row)?.itemView?.findViewById<android.view.View>(R.id.ivKeyColorDropper) != null }
        rows.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<android.view.View>(R.id.ivKeyColorDropper).performClick()
        val main = activity.binding as ActivityMainBinding
        waitFor("pipette for the video filter") {
            (activity.getMainViewModel().currentValue as app.diagnostics.ViewState).targetPipette == SettingsTarget.VideoFilter
        }
        assertTrue(viewModel.getCurrentValue().isPipetteVisible)

        // The pipette touched over a shown colour other than the key's.
        fun keyColour() = key()!!.let { listOf(it.keyColorR, it.keyColorG, it.keyColorB) }
        // The current key colour is captured first so the picked colour can be required to differ;
        // otherwise the later wait could pass with nothing stored.
        val before = keyColour()
        // The predicate accepts only opaque pixels whose RGB, as floats, differs from the key; an
        // opaque pure red, for example, gives [255f, 0f, 0f].
        val picked = main.pipetteView.pickShownColour { Color.alpha(it) == 255 && listOf(Color.red(it), Color.green(it), Color.blue(it)).map(Int::toFloat) != before }
        val expected = listOf(Color.red(picked), Color.green(picked), Color.blue(picked)).map(Int::toFloat)
        waitFor("key colour stored") { keyColour() == expected }
        assertEquals(expected, keyColour())
        // The pane's pipette flag must drop back to false once the pick is stored.
        waitFor("pipette closed") { !viewModel.getCurrentValue().isPipetteVisible }
    }
}
