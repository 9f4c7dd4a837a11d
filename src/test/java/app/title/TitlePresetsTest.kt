/*
 * Drives the title editor's preset library as a user would. Each test opens the clip editor on
 * title clip id 2 with chosen layers and waits for the library adapter to list items. It then uses
 * the save window, a tile's long-press menu, the rename window or a confirmation dialog, and reads
 * the result back from the adapter list or the stored project. Custom titles are TitleItems whose
 * model is custom, and custom styles are TitleStyleItems whose layer style is custom. Both filters
 * read the adapter's current list on every call. Dialogs are found through Robolectric's
 * ShadowDialog by their message text.
 */
package app.title

import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.titles.TitleSettingsFragment
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.start.AppProcessTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/**
 * The title editor's add-preset button: its window, named Greeting and saved, stores the title clip (both its
 * layers) as a custom title, which the presets tab lists; the Delete of its tile's menu, confirmed, deletes it. A
 * custom style renamed to the name of another is refused with the app's error message.
 */
@RunWith(AppProcessTestRunner::class)
class TitlePresetsTest {

    /**
     * Polls every 100 ms of settle until the condition holds, failing after 60 seconds of
     * wall-clock time.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            ClipEditorSteps.settle(100)
        }
    }

    @Test
    fun theSaveWindowStoresTheTitleAsACustomPresetAndItsMenuDeletesIt() {
        // A text layer and a shape layer, so the stored preset's layer kinds can be checked in
        // order.
        val layers = listOf(TitleLayer.TitleTextLayer(text = "Hello"), TitleLayer.TitleShapeLayer())
        val title = ClipEditorSteps.title(2, 4000).let { it.copy(titleModel = it.titleModel.copy(titleLayers = layers)) }
        val (_, screen) = ClipEditorSteps.openClipEditor(listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), title))))
        val settings = (screen as GarvaToFragment).childFragmentManager.fragments.filterIsInstance<TitleSettingsFragment>().single()
        fun custom() = settings.itemsAdapter.currentList.filterIsInstance<TitleItem>().filter { it.model.isCustom }
        waitFor("preset library") { settings.itemsAdapter.currentList.any { it is TitleItem } }
        // The library starts with no custom title, so custom().single() below can only match the
        // one saved here.
        assertEquals(0, custom().size)

        settings.requireView().findViewById<View>(R.id.ivAddTitlePreset).performClick()
        // The window is held before it is shown. The wait then checks that the click attached it.
        val window = settings.saveUserPresetWindow
        waitFor("save window shown") { window.isAttachedToWindow }
        window.findViewById<EditText>(R.id.et_edit_text).setText("Greeting")
        window.findViewById<View>(R.id.ivSavePreset).performClick()

        waitFor("custom title listed") { custom().isNotEmpty() }
        assertEquals(listOf("Greeting"), custom().map { it.model.name })
        // Compares layer classes in order: the preset must hold TitleTextLayer then
        // TitleShapeLayer, as the clip did.
        assertEquals(layers.map { it.javaClass }, custom().single().model.titleLayers.map { it.javaClass })

        val assets = settings.requireView().findViewById<RecyclerView>(R.id.rvTitleAssets)
        // The adapter index doubles as the RecyclerView position for scrolling and for finding the
        // holder.
        val at = settings.itemsAdapter.currentList.indexOf(custom().single())
        assets.scrollToPosition(at)
        // A holder exists only once the scrolled-to position is laid out, so the test waits before
        // the long click.
        waitFor("custom title tile") { assets.findViewHolderForAdapterPosition(at) != null }
        assets.findViewHolderForAdapterPosition(at)!!.itemView.performLongClick()
        waitFor("preset menu shown") { settings.userPresetMenu.isAttachedToWindow }
        settings.userPresetMenu.findViewById<View>(R.id.tvDelete).performClick()
        val confirm = screen.getString(R.string.user_presets__delete_preset_subtitle)
        // Takes the newest showing AlertDialog whose message is the delete prompt. Other dialogs
        // left in ShadowDialog's list are skipped.
        fun dialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .lastOrNull { it.isShowing && it.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() == confirm }
        waitFor("delete dialog") { dialog() != null }
        // The positive button confirms the delete. The wait below then checks that the custom
        // title left the list.
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("custom title deleted") { custom().isEmpty() }
    }

    /** A preset tapped on a title whose text is still the app's placeholder brings its own text (BigText-Lower: NAME, PROFESSION). */
    @Test
    fun aPresetTappedOnAnUntypedTitleBringsItsOwnText() {
        // The layer text is the placeholder the preset's own text replaces, as the test's doc
        // says.
        val title = ClipEditorSteps.title(2, 4000).let { it.copy(titleModel = it.titleModel.copy(titleLayers = listOf(TitleLayer.TitleTextLayer(text = "Your Text Here")))) }
        val (activity, screen) = ClipEditorSteps.openClipEditor(listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), title))))
        val settings = (screen as GarvaToFragment).childFragmentManager.fragments.filterIsInstance<TitleSettingsFragment>().single()
        waitFor("preset library") { settings.itemsAdapter.currentList.any { it is TitleItem } }
        val items = settings.itemsAdapter.currentList
        // The built-in preset is found by name. Its position in the list is not fixed.
        val at = items.indexOfFirst { it is TitleItem && it.model.name == "BigText-Lower" }
        val assets = settings.requireView().findViewById<RecyclerView>(R.id.rvTitleAssets)
        assets.scrollToPosition(at)
        waitFor("preset tile") { assets.findViewHolderForAdapterPosition(at) != null }
        assets.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        fun texts() = (ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 2 } as MediaAsset.Title)
            .titleModel.titleLayers.filterIsInstance<TitleLayer.TitleTextLayer>().map { it.text }
        // The preset carries two text layers, so two stored texts show that it was applied.
        waitFor("preset stored") { texts().size == 2 }
        assertEquals(listOf("NAME", "PROFESSION"), texts())
    }

    @Test
    fun aStyleRenamedToATakenNameIsRefusedWithAMessage() {
        val title = ClipEditorSteps.title(2, 4000).let { it.copy(titleModel = it.titleModel.copy(titleLayers = listOf(TitleLayer.TitleTextLayer(text = "Hello")))) }
        val (activity, screen) = ClipEditorSteps.openClipEditor(listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), title))))
        val settings = (screen as GarvaToFragment).childFragmentManager.fragments.filterIsInstance<TitleSettingsFragment>().single()
        val rows = settings.requireView().findViewById<RecyclerView>(R.id.rvTitleLayers)
        waitFor("layer row") { rows.findViewHolderForAdapterPosition(0) != null }
        (rows.findViewHolderForAdapterPosition(0) as TitleLayerViewHolder).binding.label.performClick()
        waitFor("style library") { settings.itemsAdapter.currentList.any { it is TitleStyleItem } }
        fun custom() = settings.itemsAdapter.currentList.filterIsInstance<TitleStyleItem>().filter { it.layer.style.isCustom }
        for (name in listOf("Bold", "Soft")) {
            settings.requireView().findViewById<View>(R.id.ivSaveTitleStyle).performClick()
            // Read with no wait, so the save-style click must set presetNamePopup before
            // performClick returns.
            val popup = settings.presetNamePopup.value!!
            popup.findViewById<EditText>(R.id.et_text).setText(name)
            popup.findViewById<View>(R.id.iv_submit).performClick()
            // Each save is awaited before the next, so both Bold and Soft exist before the rename.
            waitFor("style $name listed") { custom().any { it.layer.style.name == name } }
        }

        val assets = settings.requireView().findViewById<RecyclerView>(R.id.rvTitleAssets)
        val at = settings.itemsAdapter.currentList.indexOf(custom().single { it.layer.style.name == "Soft" })
        assets.scrollToPosition(at)
        waitFor("style tile") { assets.findViewHolderForAdapterPosition(at) != null }
        assets.findViewHolderForAdapterPosition(at)!!.itemView.performLongClick()
        waitFor("preset menu shown") { settings.userPresetMenu.isAttachedToWindow }
        // Rename opens renamePresetWindow, which is awaited before typing into it.
        settings.userPresetMenu.findViewById<View>(R.id.tvRename).performClick()
        waitFor("rename window shown") { settings.renamePresetWindow.isAttachedToWindow }
        val field = settings.renamePresetWindow.findViewById<EditText>(R.id.et_edit_text)
        field.setText("Bold")
        // The IME Done action submits the rename, with no button click.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)

        // The refusal is recognised by this string as the message of a showing AlertDialog.
        val taken = activity.getString(R.string.presets__such_name_already_exist)
        waitFor("the taken-name message") { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .any { it.isShowing && it.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() == taken } }
        // Sorted, so only the names count, not their order. Soft kept its name and no second Bold
        // appeared.
        assertEquals(listOf("Bold", "Soft"), custom().map { it.layer.style.name }.sorted())
    }
}
