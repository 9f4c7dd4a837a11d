/*
 * Drives the clip editor through ClipEditorSteps: it opens the editor, presses the frame-fit
 * button and waits for the VeldaDexFragment pane. It then taps preset tiles by their key name.
 * After each tap it polls the stored project until the SizePosition effects of clip 2 show the
 * expected change, because the store happens after the click returns.
 */
package app.obvidor

import androidx.recyclerview.widget.RecyclerView
import app.effects.ui.VeldaDexFragment
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.model.transform.VeldaDexThumbModel
import app.ui.binding.GarvaToBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Frame-fit presets: the clip editor's frame-fit button opens the pane with the preset tiles; a tapped tile's size and
 * position are stored in the clip; the Reset All tile puts the clip back to its full frame.
 */
@RunWith(AppProcessTestRunner::class)
class FrameFitPresetTest {

    /**
     * Polls the check, settling 100 ms between tries, and fails with the given message once 60
     * seconds have passed.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            ClipEditorSteps.settle(100)
        }
    }

    /**
     * Collects SizePosition type names from the start effects of clip 2's Transformation effects;
     * single throws unless exactly one asset has id 2.
     */
    private fun stored(activity: MainActivity): List<String> =
        ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 2 }.effectList
            .filterIsInstance<Effect.Transformation>().flatMap { it.assets }.map { it.startEffect }
            .filterIsInstance<VeldaDex.SizePosition>().map { it.type.name }

    @Test
    fun aTappedPresetTileIsStoredInTheClipAndResetAllUndoesIt() {
        val (activity, screen) = ClipEditorSteps.openClipEditor()
        val editor = screen as GarvaToFragment
        (editor.binding as GarvaToBinding).ivVeldaDex.performClick()
        // Gives the pane time to open before polling for its fragment.
        ClipEditorSteps.settle(1500)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { editor.childFragmentManager.fragments.any { it is VeldaDexFragment } }
        val pane = editor.childFragmentManager.fragments.single { it is VeldaDexFragment } as VeldaDexFragment
        val tiles = pane.requireView().findViewById<RecyclerView>(R.id.rvVeldaDex)
        fun tap(name: String) {
            // Finds the tile's adapter position by the key name of its VeldaDex.
            val at = pane.thumbsAdapter.currentList.indexOfFirst { (it as VeldaDexThumbModel).veldaDex.keyName == name }
            tiles.scrollToPosition(at)
            // A view holder exists only once the scrolled-to row has been laid out, so the click
            // waits for it.
            waitFor("tile $name") { tiles.findViewHolderForAdapterPosition(at) != null }
            tiles.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        }
        // Waits until the adapter holds more than two tiles before any tap.
        waitFor("preset tiles") { pane.thumbsAdapter.currentList.size > 2 }
        // No size-and-position preset is stored before the first tap.
        assertTrue(stored(activity).isEmpty())

        tap("HalfLeft")
        waitFor("HalfLeft stored") { stored(activity) == listOf("HalfLeft") }
        tap("ResetAll")
        // Reset is checked by HalfLeft being absent, not by an empty list.
        waitFor("reset stored") { "HalfLeft" !in stored(activity) }
    }
}
