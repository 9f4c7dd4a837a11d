package app.title

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.titles.TitleSettingsFragment
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.start.AppProcessTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/**
 * The title editor's add-preset button: its window, named Greeting and saved, stores the title clip (both its
 * layers) as a custom title, which the presets tab lists; the Delete of its tile's menu, confirmed, deletes it.
 */
@RunWith(AppProcessTestRunner::class)
class TitlePresetSaveTest {

    private fun waitFor(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            ClipEditorSteps.settle(100)
        }
    }

    @Test
    fun theSaveWindowStoresTheTitleAsACustomPresetAndItsMenuDeletesIt() {
        val layers = listOf(TitleLayer.TitleTextLayer(text = "Hello"), TitleLayer.TitleShapeLayer())
        val title = ClipEditorSteps.title(2, 4000).let { it.copy(titleModel = it.titleModel.copy(titleLayers = layers)) }
        val (_, screen) = ClipEditorSteps.openClipEditor(listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), title))))
        val settings = (screen as GarvaToFragment).childFragmentManager.fragments.filterIsInstance<TitleSettingsFragment>().single()
        fun custom() = settings.itemsAdapter.currentList.filterIsInstance<TitleItem>().filter { it.model.isCustom }
        waitFor("preset library") { settings.itemsAdapter.currentList.any { it is TitleItem } }
        assertEquals(0, custom().size)

        settings.requireView().findViewById<View>(R.id.ivAddTitlePreset).performClick()
        val window = settings.saveUserPresetWindow
        waitFor("save window shown") { window.isAttachedToWindow }
        window.findViewById<EditText>(R.id.et_edit_text).setText("Greeting")
        window.findViewById<View>(R.id.ivSavePreset).performClick()

        waitFor("custom title listed") { custom().isNotEmpty() }
        assertEquals(listOf("Greeting"), custom().map { it.model.name })
        assertEquals(layers.map { it.javaClass }, custom().single().model.titleLayers.map { it.javaClass })

        val assets = settings.requireView().findViewById<RecyclerView>(R.id.rvTitleAssets)
        val at = settings.itemsAdapter.currentList.indexOf(custom().single())
        assets.scrollToPosition(at)
        waitFor("custom title tile") { assets.findViewHolderForAdapterPosition(at) != null }
        assets.findViewHolderForAdapterPosition(at)!!.itemView.performLongClick()
        waitFor("preset menu shown") { settings.userPresetMenu.isAttachedToWindow }
        settings.userPresetMenu.findViewById<View>(R.id.tvDelete).performClick()
        val confirm = screen.getString(R.string.user_presets__delete_preset_subtitle)
        fun dialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .lastOrNull { it.isShowing && it.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() == confirm }
        waitFor("delete dialog") { dialog() != null }
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("custom title deleted") { custom().isEmpty() }
    }
}
