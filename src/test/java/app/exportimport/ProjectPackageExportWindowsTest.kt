package app.exportimport

import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.testing.FolderDocumentsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * A project package exported to a picked folder: the share window's "Project package" opens the app's destinations
 * for it (ExportDestinationDao's rows); Files opens the project settings window, applying them the local info
 * window; its export button opens the folder picker, and the picked document tree gets the package from the
 * export service the app starts; the upload-complete dialog shows.
 */
@RunWith(AppProcessTestRunner::class)
class ProjectPackageExportWindowsTest {

    @Test
    fun aPackageGoesToThePickedFolder() {
        val run = ExportRun()
        run.openProject("Holiday")
        run.share(R.id.tvLumaFusionProjectPackage)

        val destinations = run.exportViewModel.state.exportWindowState as ExportWindowState.ExportDestinationsOpen
        assertEquals(listOf("Files", "Google Drive", "OneDrive", "Box", "Dropbox"), destinations.destinations.map { it.destination.name })
        ExportRun.waitFor { run.projectList.lazyDuplicateHandler.value.adapter.itemCount == 5 }
        assertEquals(5, run.projectList.lazyDuplicateHandler.value.adapter.itemCount)

        run.pickDestination(ExportImportPath.Files)
        ExportRun.waitFor { run.exportViewModel.state.exportWindowState is ExportWindowState.ExportSettingsWindowOpen.ProjectSettingsWindow }
        val settings = run.exportViewModel.state.exportWindowState as ExportWindowState.ExportSettingsWindowOpen.ProjectSettingsWindow
        assertEquals(ExportSettings.ExportProjectSettings(false, "Holiday"), settings.selectedSettings)
        run.projectList.lazyConsolidateHandler.value.findViewById<android.view.View>(R.id.ivExport).performClick()
        ExportRun.waitFor { run.exportViewModel.state.exportWindowState is ExportWindowState.ExportInfoWindowOpen.ExportLocal }

        run.pressExport()
        StartScreen.settle(java.time.Duration.ofMillis(300))
        val folder = File(RuntimeEnvironment.getApplication().filesDir, "picked")
        run.pickFolderAndExport(FolderDocumentsProvider.treeOf(folder))

        ExportRun.waitFor { StartScreen.topDialog() != null && folder.listFiles()!!.any { it.name.startsWith("Holiday") && it.length() > 0 } }
        val written = folder.listFiles()!!.toList()
        assertEquals(written.toString(), 1, written.size)
        assertTrue(written[0].name, written[0].name.startsWith("Holiday") && written[0].length() > 0)
        assertTrue(StartScreen.topDialog() != null)
    }
}
