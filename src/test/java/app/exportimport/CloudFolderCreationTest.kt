package app.exportimport

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.pelnodor.luma.domain.entity.SourceLocation
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFolder
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportDestinationInfo
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType
import app.export.ui.SuccessResult
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.ui.main.MainActivity
import hosts.LoopbackHosts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * OneDrive, behind the licence check: signed in from the import window (the loopback hosts' sign-in page and token
 * endpoint), its root lists the drive's folder and file; a folder name typed in the export window's cloud folder
 * listing (onAddFolderClick -> CloudDriveExportJob) is created on the drive and appended to the listing, and a name
 * with a character a folder can't hold is refused.
 */
@RunWith(AppProcessTestRunner::class)
class CloudFolderCreationTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var hosts: LoopbackHosts

    @Before
    fun start() {
        hosts = LoopbackHosts.start(folder.newFolder("hosts"))
        File(hosts.drive("onedrive"), "Music").mkdirs()
        File(hosts.drive("onedrive"), "clip.mp4").writeBytes(ByteArray(42))
    }

    @After
    fun stop() = hosts.close()

    @Test
    fun theTypedFolderIsCreatedAtTheProviderAndListed() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle())
        val activity = controller.get()
        StartScreen.settle(Duration.ofSeconds(1))
        val importViewModel = ViewModelProvider(activity)[ImportViewModel::class.java]
        importViewModel.startImport(ImportType.Media)
        StartScreen.waitFor(Duration.ofMillis(100)) { importViewModel.importStatesStack.lastOrNull() is ImportState.ImportSourceSelectionOpen }
        importViewModel.onItemClicked(ExportImportModel.ImportSourceModel(0, ExportImportPath.OneDrive, SourceLocation.InUse, "OneDrive", ImportType.Media))
        StartScreen.settle(Duration.ofMillis(500))
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(hosts.authorize(StartScreen.startedActivity(activity, Intent.ACTION_VIEW)!!.data.toString()))))
        waitFor { importViewModel.importStatesStack.lastOrNull() is ImportState.SourceOpen }
        val root = importViewModel.importStatesStack.last() as ImportState.SourceOpen
        assertEquals(listOf("Music", "clip.mp4"), root.files.map { it.name })
        assertEquals(42L, root.files[1].size)

        val viewModel = activity.getExportViewModel()
        val parent = ThirdPartyFolder("root", "OneDrive", true, true, emptyList())
        val window = ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive(
            ExportSettings.ExportProjectSettings(false, "My project"),
            ExportDestinationInfo(null, null, true, ExportImportPath.OneDrive, "OneDrive"),
            listOf(parent),
            ExportType.LumaFusionProjectPackage,
        )
        viewModel.setViewState(viewModel.currentValue.copy(exportWindowState = window))
        assertFalse(viewModel.onAddFolderClick("a/b") is SuccessResult)
        assertTrue(viewModel.onAddFolderClick("Trips") is SuccessResult)
        waitFor { (viewModel.currentValue.exportWindowState as? ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive)?.thirdPartyFolders?.size == 2 }

        assertTrue(File(hosts.drive("onedrive"), "Trips").isDirectory)
        assertFalse(File(hosts.drive("onedrive"), "a").exists())
        val shown = viewModel.currentValue.exportWindowState as ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive
        assertFalse(shown.isLoading)
        assertEquals("Trips", shown.thirdPartyFolders[1].folderName)
    }

    private fun waitFor(condition: () -> Boolean) {
        StartScreen.waitFor(Duration.ofMillis(100)) { condition() }
        assertTrue("timed out", condition())
    }
}
