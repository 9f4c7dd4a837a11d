package app.obvidor

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.effects.ui.VeldaDexFragment
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.model.transform.VeldaDexThumbModel
import app.ui.binding.GarvaToBinding
import app.ui.binding.VeldaDexBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import com.pelnodor.luma.start.AppProcessTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * A frame-fit user preset: the clip's Half Left (its tile) saved by the pane's add button and save window as "Mine"
 * shows in the user tab (its tile had no thumb yet: the save threw on the empty thumb list); after Reset All, a tap on
 * it puts Half Left back on the clip (the apply kept only the preset's cropping: VeldaDexCallback 8 compared the
 * class's prepared list with the preset's own assets instead of the clip's).
 */
@RunWith(AppProcessTestRunner::class)
class FrameFitUserPresetTest {

    private fun waitFor(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            ClipEditorSteps.settle(100)
        }
    }

    @Test
    fun aSavedPresetShowsInTheUserTabAndItsTapPutsItOnTheClip() {
        val (activity, screen) = ClipEditorSteps.openClipEditor()
        val editor = screen as GarvaToFragment
        (editor.binding as GarvaToBinding).ivVeldaDex.performClick()
        ClipEditorSteps.settle(1500)
        waitFor("pane") { editor.childFragmentManager.fragments.any { it is VeldaDexFragment } }
        val pane = editor.childFragmentManager.fragments.single { it is VeldaDexFragment } as VeldaDexFragment
        val tiles = pane.requireView().findViewById<RecyclerView>(R.id.rvVeldaDex)
        fun stored() = ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 2 }.effectList
            .filterIsInstance<Effect.Transformation>().flatMap { it.assets }.map { it.startEffect }
            .filterIsInstance<VeldaDex.SizePosition>().map { it.type.name }
        fun names() = pane.thumbsAdapter.currentList.map { (it as VeldaDexThumbModel).veldaDex.keyName }
        fun tap(name: String) {
            waitFor("tile $name") { name in names() }
            val at = names().indexOf(name)
            tiles.scrollToPosition(at)
            waitFor("tile $name shown") { tiles.findViewHolderForAdapterPosition(at) != null }
            tiles.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        }
        tap("HalfLeft")
        waitFor("HalfLeft stored") { stored() == listOf("HalfLeft") }

        val views = pane.binding as VeldaDexBinding
        views.ivAddUserVeldaDexPresets.performClick()
        val window = pane.saveUserPresetWindow
        waitFor("save window") { window.isAttachedToWindow }
        window.findViewById<EditText>(R.id.et_edit_text).setText("Mine")
        window.findViewById<View>(R.id.ivSavePreset).performClick()
        waitFor("save window closed") { !window.isAttachedToWindow }
        tap("ResetAll")
        waitFor("reset stored") { "HalfLeft" !in stored() }

        views.ivVeldaDexUserPreset.performClick()
        waitFor("user tab") { names() == listOf("Mine") }
        tap("Mine")
        waitFor("preset on the clip") { stored() == listOf("HalfLeft") }
        assertEquals(listOf("HalfLeft"), stored())
    }
}
