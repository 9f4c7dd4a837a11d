package app.titles

import app.exportimport.ExportRun
import app.exportimport.ExportTitleStylePresetFlow
import app.repository.StylesRepository
import com.google.gson.JsonParser
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import com.pelnodor.luma.domain.entity.title.TitleStyle
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.testing.FolderDocumentsProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.time.Duration

/**
 * A user title style exported as a preset file, as the title editor's export action starts it (ActionDispatcher 3:
 * ExportTitleStylePresetFlow on the export view model): its destinations, Files, the info window's export, the folder
 * picker and the export service the app starts; PresetsExporter writes the style file into the picked folder.
 */
@RunWith(AppProcessTestRunner::class)
class TitleStyleExportTest {

    @Test
    fun aUserTitleStyleIsWrittenAsAStyleFileToThePickedFolder() {
        val run = ExportRun()
        run.openProject("Holiday")
        val styles = run.component().stylesRepositoryProvider.get() as StylesRepository
        val style = TitleStyle(
            name = "Bold", isCustom = true,
            faceAttributes = TitleStyle.FaceAttributes(color = 0xFFFF0000.toInt(), opacity = 80),
            edgeAttributes = TitleStyle.EdgeAttributes(color = 0xFF0000FF.toInt(), opacity = 40, width = 10),
            shadowAttributes = TitleStyle.ShadowAttributes(distance = 3, blur = 5),
        )
        val id = runBlocking(Dispatchers.IO) { styles.insertStyle(style).id }.toInt()

        val model = run.exportViewModel
        model.coroutineScope.launch(model.launchContext()) { ExportTitleStylePresetFlow(model, id, "Bold")() }
        ExportRun.waitFor { model.state.exportWindowState is ExportWindowState.ExportDestinationsOpen }
        run.projectList.lazyDuplicateHandler.value.onItemClick.invoke(ExportImportPath.Files)
        ExportRun.waitFor { model.state.exportWindowState is ExportWindowState.ExportInfoWindowOpen }
        run.projectList.lazyPopupHandler.value.onExportClick.invoke()
        StartScreen.settle(Duration.ofMillis(300))
        val folder = File(RuntimeEnvironment.getApplication().filesDir, "picked")
        run.pickFolderAndExport(FolderDocumentsProvider.treeOf(folder))
        ExportRun.waitFor { model.state.isExportFinished }

        assertEquals(listOf("Bold.lftitlestyle"), folder.list()!!.toList())
        val attributes = JsonParser.parseString(File(folder, "Bold.lftitlestyle").readText()).asJsonObject["attributes"].asJsonObject
        assertEquals("shape", attributes["string"].asString)
        val run0 = attributes["runs"].asJsonArray[0].asJsonObject["attributes"].asJsonObject
        // Face red at 80 %, edge blue at 40 % and -0.8 × its width, the shadow's distance doubled and its blur.
        val face = run0["foregroundColor"].asJsonObject
        assertEquals(listOf(1f, 0f, 0f, 0.8f), listOf("red", "green", "blue", "alpha").map { face[it].asFloat })
        assertEquals(0.4f, run0["strokeColor"].asJsonObject["alpha"].asFloat, 1e-6f)
        assertEquals(-8f, run0["strokeWidth"].asFloat, 1e-6f)
        val shadow = run0["shadow"].asJsonObject
        assertEquals(6.0, shadow["shadowOffset"].asJsonArray[1].asDouble, 1e-9)
        assertEquals(5, shadow["shadowBlurRadius"].asInt)
        // The export's windows closed when the service ended.
        assertEquals(ExportWindowState.Closed, model.state.exportWindowState)
    }
}
