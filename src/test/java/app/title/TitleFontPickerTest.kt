package app.title

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.importing.ImportFilesWindowTest
import app.titles.TitleSettingsFragment
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.data.cache.model.title.CustomFont
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.start.AppProcessTestRunner
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * A font imported through the gallery's import window (a copy of the app's DejaVu Sans, as Brush.ttf) in the title
 * editor's font picker, opened by a text layer's font name: it is listed under the name read from the font file
 * (first-commit LoadCustomFontsCoroutine, r_2.F), and tapped, it is stored on the layer, whose row shows that name.
 */
@RunWith(AppProcessTestRunner::class)
class TitleFontPickerTest {

    private fun waitFor(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            ClipEditorSteps.settle(100)
        }
    }

    /** The imported font, the title settings pane and its picker opened by the text layer's font name. */
    private fun openPicker(): Triple<File, TitleSettingsFragment, app.fontpicker.FontPickerPopup> {
        val app = RuntimeEnvironment.getApplication()
        val font = File(app.cacheDir, "Brush.ttf").apply { writeBytes(File("src/main/assets/fonts/Arial MT Regular.ttf").readBytes()) }
        val (activity, _) = ImportFilesWindowTest.importThroughTheWindow(font)
        val fonts = File(runBlocking { (ServiceHolder.sharedInstance as AppComponent).storageRepositoryProvider.get().getUserFontsFolder() }!!)
        waitFor("font imported") { File(fonts, "Brush.ttf").length() == font.length() }

        val layer = TitleLayer.TitleTextLayer(text = "Hello")
        val title = ClipEditorSteps.title(2, 4000).let { it.copy(titleModel = it.titleModel.copy(titleLayers = listOf(layer))) }
        val storyline = ClipEditorSteps.openByHand(activity, Project(trackList = listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), title)))))
        ClipEditorSteps.tapClip(storyline, 2, laidOut = false)
        waitFor("clip editor") { activity.supportFragmentManager.findFragmentById(R.id.fragment) is GarvaToFragment }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as GarvaToFragment
        val settings = screen.childFragmentManager.fragments.filterIsInstance<TitleSettingsFragment>().single()
        val rows = settings.requireView().findViewById<RecyclerView>(R.id.rvTitleLayers)
        fun row() = rows.findViewHolderForAdapterPosition(0) as TitleLayerViewHolder?
        waitFor("layer row") { row() != null }
        row()!!.binding.icon.performClick()
        waitFor("row open") { (row()?.itemView?.findViewById<View>(R.id.tvFontSelector)?.width ?: 0) > 0 }
        row()!!.itemView.findViewById<TextView>(R.id.tvFontSelector).performClick()

        val picker = settings.fontPicker()
        waitFor("picker's list") { picker.popupWindow.isShowing && picker.adapter.currentList.any { it is CustomFont.UserFont } }
        return Triple(fonts, settings, picker)
    }

    @Test
    fun anImportedFontIsListedUnderItsOwnNameAndStoredOnThePickedLayer() {
        val (fonts, settings, picker) = openPicker()
        val activity = settings.requireActivity() as com.pelnodor.luma.ui.main.MainActivity
        fun stored() = (ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 2 } as MediaAsset.Title)
            .titleModel.titleLayers.single() as TitleLayer.TitleTextLayer
        val rows = settings.requireView().findViewById<RecyclerView>(R.id.rvTitleLayers)
        fun row() = rows.findViewHolderForAdapterPosition(0) as TitleLayerViewHolder?
        assertEquals(listOf("DejaVuSans"), picker.adapter.currentList.filterIsInstance<CustomFont.UserFont>().map { it.name })
        val list = picker.findViewById<RecyclerView>(R.id.rv_font)
        val index = picker.adapter.currentList.indexOfFirst { it is CustomFont.UserFont }
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 1600)
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        waitFor("font stored") { stored().isUserFont && row() != null }
        assertEquals("Brush.ttf" to Uri.fromFile(File(fonts, "Brush.ttf")).toString(), stored().fontName to stored().userFontUriStr)
        waitFor("row shows it") { row()?.itemView?.findViewById<TextView>(R.id.tvFontSelector)?.text?.toString() == "DejaVuSans" }
        assertEquals("DejaVuSans", row()!!.itemView.findViewById<TextView>(R.id.tvFontSelector).text.toString())
    }

    /** The imported font's entry is drawn in the font read from its file, not in the fallback sans serif. */
    @Test
    fun anImportedFontIsListedInItsOwnTypeface() {
        val (_, _, picker) = openPicker()
        val font = picker.adapter.currentList.filterIsInstance<CustomFont.UserFont>().single()
        assertTrue(font.typeface !== android.graphics.Typeface.SANS_SERIF)
    }

    /**
     * With a second font listed, the picker (on the small screen 320x235, its container's size) shows its search field:
     * a finger put down on it, on the screen, takes it, and letters typed then stand in it.
     */
    @Test
    fun theSearchFieldTouchedOnTheScreenTakesTypedLetters() {
        val (_, _, picker) = openPicker()
        val field = picker.findViewById<androidx.appcompat.widget.SearchView>(R.id.svSearch)
        ClipEditorSteps.touch(field)
        for (key in listOf(android.view.KeyEvent.KEYCODE_D, android.view.KeyEvent.KEYCODE_E, android.view.KeyEvent.KEYCODE_J)) {
            picker.rootView.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, key))
            picker.rootView.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, key))
        }
        ClipEditorSteps.settle(200)
        assertEquals("dej", field.query.toString())
    }
}
