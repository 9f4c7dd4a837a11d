package app.lut

import app.exportimport.ExportRun
import app.media3.LutCache
import com.pelnodor.luma.domain.entity.LutData
import com.pelnodor.luma.domain.entity.LutType
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.testing.FolderDocumentsProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.time.Duration

/**
 * A user LUT exported as a preset, as the filter pane's export action starts it (ExportViewModel.renameItem): its
 * destinations open, Files its info window, the export button the folder picker, and the export service the app
 * starts writes the .cube file into the picked folder, and the upload-complete dialog shows (ErrorReportTest: the
 * same export of a LUT deleted before it runs).
 */
@RunWith(AppProcessTestRunner::class)
class LutPresetExportTest {
    val points = (0 until 8).map { i -> listOf(i % 2, (i / 2) % 2, i / 4).map { it * 0.75f } }

    fun exportWarmLut(deleteFirst: Boolean): Pair<ExportRun, File> {
        val context = RuntimeEnvironment.getApplication()
        val source = File(context.filesDir, "Warm.cube").apply {
            writeText("# warm\nLUT_3D_SIZE 2\n" + points.joinToString("\n") { it.joinToString(" ") } + "\n")
        }
        val run = ExportRun()
        run.openProject("Holiday")
        val luts = run.component().lutRepositoryProvider.get() as LutCache
        val id = runBlocking { luts.saveLut(LutData(source.toURI(), "Warm", LutType.Cube)); luts.db.getByFileName("Warm")!!.id }

        run.exportViewModel.renameItem(id.toInt(), "Warm")
        ExportRun.waitFor { run.exportViewModel.state.exportWindowState is ExportWindowState.ExportDestinationsOpen }
        run.pickDestination(ExportImportPath.Files)
        ExportRun.waitFor { run.exportViewModel.state.exportWindowState is ExportWindowState.ExportInfoWindowOpen }
        run.pressExport()
        StartScreen.settle(Duration.ofMillis(300))
        if (deleteFirst) runBlocking(Dispatchers.IO) { luts.deleteLut(id) }
        val folder = File(context.filesDir, "picked")
        run.pickFolderAndExport(FolderDocumentsProvider.treeOf(folder))
        ExportRun.waitFor { StartScreen.topDialog() != null }
        return run to folder
    }

    @Test
    fun aStoredLutGoesToThePickedFolderAsACubeFile() {
        val (run, folder) = exportWarmLut(deleteFirst = false)

        val exported = File(folder, "Warm.cube")
        assertTrue(folder.list()!!.toList().toString(), exported.isFile)
        val luts = run.component().lutRepositoryProvider.get() as LutCache
        val table = runBlocking { luts.loadTable(-1L, LutType.Cube, exported.toURI()) }!!
        assertArrayEquals(points.flatten().toFloatArray(), table.dataPoints, 0f)
        assertTrue(StartScreen.topDialog() != null)
    }
}
