/*
 * Checks title colours end to end in the test process. Each test builds a track of two title
 * clips, opens the clip editor, selects the single text layer of clip id 2 through its layer row,
 * works the row's colour controls, and polls the stored project until the new colour appears.
 * waitFor is the only synchronisation. The row's view holder is fetched again through row() after
 * every change, and the test waits for it to exist again before the next click.
 */
package app.title

import android.graphics.Color
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.color.picker.ColorTintDialogFragment
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.settings.SettingsTarget
import app.titles.TitleSettingsFragment
import app.ui.binding.ActivityMainBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.title.TitleColorSelectionState
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.testing.pickShownColour
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The title pipette: the selected text layer's face-colour dropper opens the main screen's pipette for the title's face
 * colour; the picked colour is the layer's face colour in the stored clip. The face swatch opens the colour picker on it;
 * a colour typed in its hex field and Done is the layer's face colour.
 */
@RunWith(AppProcessTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class TitlePipetteTest {

    /**
     * Re-checks the condition after each ClipEditorSteps.settle(50). The deadline is wall-clock
     * time, so the 10 second limit holds however long each settle takes.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            ClipEditorSteps.settle(50)
        }
    }

    /**
     * The steps run in order: face dropper, then face swatch, then edge dropper. Each later step
     * relies on the face colour stored by the first.
     */
    @Test
    fun theColourPickedWithTheFaceDropperIsTheLayersFaceColour() {
        val layer = TitleLayer.TitleTextLayer(text = "Hello")
        // The first argument of title is the id that face() later looks up. This clip's layers are
        // replaced by the one text layer, so single() in face() holds.
        val title = ClipEditorSteps.title(2, 4000).let { it.copy(titleModel = it.titleModel.copy(titleLayers = listOf(layer))) }
        val (activity, screen) = ClipEditorSteps.openClipEditor(listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), title))))
        // single() fails if the editor holds no TitleSettingsFragment or more than one.
        val settings = (screen as GarvaToFragment).childFragmentManager.fragments.filterIsInstance<TitleSettingsFragment>().single()
        val layers = settings.requireView().findViewById<RecyclerView>(R.id.rvTitleLayers)
        // The nullable cast gives null until the RecyclerView has bound adapter position 0.
        fun row() = layers.findViewHolderForAdapterPosition(0) as TitleLayerViewHolder?
        fun face() = (ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 2 } as MediaAsset.Title)
            .titleModel.titleLayers.single().style.faceAttributes.color
        waitFor("layer row") { row() != null }
        row()!!.binding.label.performClick()
        // Waits for both the selection and a bound row, because the row may be rebound once the
        // layer is selected.
        waitFor("layer selected") { settings.viewModel.currentValue.selectedLayer != null && row() != null }

        // The dropper does not pick by itself. It sets the main view model's targetPipette, which
        // is awaited next.
        row()!!.itemView.findViewById<View>(R.id.ivFaceColorDropper).performClick()
        waitFor("pipette for the face colour") {
            (activity.getMainViewModel().currentValue as app.diagnostics.ViewState).targetPipette == SettingsTarget.TitleFaceColor
        }
        // The pipette touched over a shown colour other than the face's.
        val before = face()
        // Asks for an opaque shown colour different from the current face colour. The wait below
        // can then pass only once the pick is stored, not because nothing changed.
        val picked = (activity.binding as ActivityMainBinding).pipetteView.pickShownColour { Color.alpha(it) == 255 && it != before }
        waitFor("face colour stored") { face() == picked }

        // The stored colour change can rebind the row, so the holder is looked up again before it
        // is used.
        waitFor("row rebound") { row() != null }
        row()!!.itemView.findViewById<View>(R.id.ivFaceColorSwatch).performClick()
        // Read at once with no wait, so the swatch click must set colorPickerState before
        // performClick returns.
        val picker = settings.viewModel.currentValue.colorPickerState
        assertTrue(picker.toString(), picker is TitleColorSelectionState.Open.ForFace)
        // The picker opens on the colour stored by the dropper.
        assertEquals(picked, (picker as TitleColorSelectionState.Open).color)

        // The edge dropper picks the edge colour; the face keeps its own.
        fun style() = (ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 2 } as MediaAsset.Title)
            .titleModel.titleLayers.single().style
        row()!!.itemView.findViewById<View>(R.id.ivEdgeColorDropper).performClick()
        waitFor("pipette for the edge colour") {
            (activity.getMainViewModel().currentValue as app.diagnostics.ViewState).targetPipette == SettingsTarget.TitleEdgeColor
        }
        val edgeBefore = style().edgeAttributes.color
        // The edge pick must differ from both the face colour and the old edge colour. A store
        // into the wrong field, or no store at all, then fails the wait or the asserts.
        val edge = (activity.binding as ActivityMainBinding).pipetteView.pickShownColour { Color.alpha(it) == 255 && it != picked && it != edgeBefore }
        waitFor("edge colour stored") { style().edgeAttributes.color == edge }
        assertEquals(edge, style().edgeAttributes.color)
        // The face colour is still the first pick, so the edge pipette left the face alone.
        assertEquals(picked, style().faceAttributes.color)
    }

    @Test
    fun theColourTypedInTheFaceColourPickerIsTheLayersFaceColour() {
        val title = ClipEditorSteps.title(2, 4000).let { it.copy(titleModel = it.titleModel.copy(titleLayers = listOf(TitleLayer.TitleTextLayer(text = "Hello")))) }
        val (activity, screen) = ClipEditorSteps.openClipEditor(listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), title))))
        val settings = (screen as GarvaToFragment).childFragmentManager.fragments.filterIsInstance<TitleSettingsFragment>().single()
        val layers = settings.requireView().findViewById<RecyclerView>(R.id.rvTitleLayers)
        fun row() = layers.findViewHolderForAdapterPosition(0) as TitleLayerViewHolder?
        fun face() = (ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 2 } as MediaAsset.Title)
            .titleModel.titleLayers.single().style.faceAttributes.color
        waitFor("layer row") { row() != null }
        row()!!.binding.label.performClick()
        waitFor("layer selected") { settings.viewModel.currentValue.selectedLayer != null && row() != null }
        // Here the swatch opens a ColorTintDialogFragment, which is looked up in the settings
        // fragment's parent manager. lastOrNull takes the most recently added one.
        row()!!.itemView.findViewById<View>(R.id.ivFaceColorSwatch).performClick()
        fun dialog() = settings.parentFragmentManager.fragments.filterIsInstance<ColorTintDialogFragment>().lastOrNull()
        // The dialog's view exists only once the fragment has been created, so the test waits for
        // it before using etColor.
        waitFor("colour picker") { dialog()?.view != null }
        dialog()!!.requireView().findViewById<EditText>(R.id.etColor).setText("#FF0000")
        dialog()!!.requireView().findViewById<View>(R.id.btnDone).performClick()
        // Color.RED is 0xFFFF0000. The typed six-digit hex must therefore be stored as fully
        // opaque red.
        waitFor("face colour stored") { face() == Color.RED }
    }
}
