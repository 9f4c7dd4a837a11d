package app.title

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.exportimport.ImportViewModel
import app.exportimport.stateOf
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.titles.TitleSettingsFragment
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.service.ImportService
import com.pelnodor.luma.start.AppProcessTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The user's own image for an image layer: the selected layer's image button opens the title import window
 * (ImportTitleMediaAction), its Files source the system's picker for one image; the picked image goes through the
 * import service (kept in the cache, ImageSelectedEvent) into the layer of the title clip (TitleImageEventCollector).
 */
@RunWith(AppProcessTestRunner::class)
class TitleImagePickTest {

    private fun waitFor(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            ClipEditorSteps.settle(100)
        }
    }

    @Test
    fun anImagePickedForTheImageLayerIsStoredInTheTitleClip() {
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.filesDir, "Pier.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(6, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        val title = ClipEditorSteps.title(2, 4000).let { it.copy(titleModel = it.titleModel.copy(titleLayers = listOf(TitleLayer.TitleImageLayer()))) }
        val (activity, screen) = ClipEditorSteps.openClipEditor(listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), title))))
        val settings = (screen as GarvaToFragment).childFragmentManager.fragments.filterIsInstance<TitleSettingsFragment>().single()
        val layers = settings.requireView().findViewById<RecyclerView>(R.id.rvTitleLayers)
        fun row() = layers.findViewHolderForAdapterPosition(0) as TitleLayerViewHolder?
        waitFor("layer row") { row() != null }
        row()!!.binding.label.performClick()
        waitFor("layer selected") { settings.viewModel.currentValue.selectedLayer != null && row() != null }
        row()!!.itemView.findViewById<View>(R.id.imageSettingsContainer).performClick()

        val imports = ViewModelProvider(activity)[ImportViewModel::class.java]
        fun stack() = stateOf(imports).importWindowState.importStatesStack
        waitFor("import window") { stack().firstOrNull() is ImportState.ImportSourceSelectionOpen }
        val files = (stack().first() as ImportState.ImportSourceSelectionOpen).importSources.first { it.importSource == ExportImportPath.Files }
        settings.importMediaWindowLazy.value.onItemSelected.invoke(files)
        waitFor("picker") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals("image/*", picker.intent.type)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        shadowOf(Looper.getMainLooper()).idle()
        waitFor("import service") { shadowOf(app).peekNextStartedService() != null }
        Robolectric.buildService(ImportService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)

        fun image() = ((ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 2 } as MediaAsset.Title)
            .titleModel.titleLayers.single() as TitleLayer.TitleImageLayer).titleImage
        waitFor("image stored") { image().isCustom }
        assertEquals("Pier.png", image().name)
        assertEquals(photo.readBytes().toList(), File(java.net.URI(image().path)).readBytes().toList())
    }
}
