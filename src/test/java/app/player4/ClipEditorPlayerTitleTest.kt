package app.player4

import android.view.View
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.titles.TitleSettingsFragment
import app.ui.binding.FragmentPlayerBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The clip editor's player: a tapped title clip opens the clip editor, whose player shows the clip's
 * duration and the title editor's layers (its title layer list: FragmentCallback 12, which hid the duration before) in
 * the title view its layer listeners are set on.
 */
@RunWith(AppProcessTestRunner::class)
class ClipEditorPlayerTitleTest {

    private fun waitFor(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            ClipEditorSteps.settle(100)
        }
    }

    @Test
    fun theClipEditorsPlayerShowsTheClipsDurationAndItsTitleLayers() {
        val layer = TitleLayer.TitleTextLayer(text = "Hello")
        val title = ClipEditorSteps.title(2, 4000).let { it.copy(titleModel = it.titleModel.copy(titleLayers = listOf(layer))) }
        val (_, screen) = ClipEditorSteps.openClipEditor(listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), title))))
        val editor = screen as GarvaToFragment
        val player = editor.childFragmentManager.fragments.filterIsInstance<PlayerFragment>().single()
        val binding = player.binding as FragmentPlayerBinding

        waitFor("duration shown") { binding.tvSelectedClipDuration.text.toString() == "[00:00:04:00]" }
        assertEquals(View.VISIBLE, binding.tvSelectedClipDuration.visibility)
        waitFor("clip's layer shown") { binding.titleLayersView.titleLayers.map { it.id } == listOf(layer.id) }
        // shown in the title view the player's layer select and position listeners are set on
        assertTrue(binding.titleLayersView === binding.titleView)

        // The title settings' add-layer button and its Text choice: the player shows the new layer too.
        val settings = editor.childFragmentManager.fragments.filterIsInstance<TitleSettingsFragment>().single()
        settings.requireView().findViewById<View>(R.id.ivAddTitleLayer).performClick()
        ClipEditorSteps.settle(200)
        settings.shapeSelector.value.findViewById<TextView>(R.id.btn_text).performClick()
        waitFor("added layer shown") { binding.titleLayersView.titleLayers.size == 2 }
        assertTrue(binding.titleLayersView.titleLayers.all { it is TitleLayer.TitleTextLayer })
        assertEquals(View.VISIBLE, binding.tvSelectedClipDuration.visibility)
    }
}
