package app.exportimport

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.luma_touch.lumafusion.edu.R
import app.cloud.galleryImportWindow
import app.cloud.openMediaImport
import app.cloud.isSource
import app.cloud.tapRow
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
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
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * OneDrive, behind the licence check: signed in from the import window (the loopback hosts' sign-in page and token
 * endpoint), its root lists the drive's folder and file; a project package shared to OneDrive (share → Project
 * package → OneDrive → the settings window's export) opens the export window on the drive's folders; a folder name
 * typed in its add-folder dialog (onAddFolderClick -> CloudDriveExportJob) is created on the drive and appended to the
 * listing, and a name with a character a folder can't hold is refused.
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

    /** Signed in to OneDrive from the import window (its root listed there), then "Holiday" shared as a package to OneDrive: the export window's folder rows. */
    private fun packageExportWindowOfOneDrive(run: ExportRun): RecyclerView {
        val activity = run.activity
        val importViewModel = openMediaImport(activity)
        tapRow(galleryImportWindow(activity).binding.rvImportMedia, isSource(ExportImportPath.OneDrive))
        StartScreen.settle(Duration.ofMillis(500))
        run.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(hosts.authorize(StartScreen.startedActivity(activity, Intent.ACTION_VIEW)!!.data.toString()))))
        waitFor { importViewModel.importStatesStack.lastOrNull() is ImportState.SourceOpen }
        val root = importViewModel.importStatesStack.last() as ImportState.SourceOpen
        assertEquals(listOf("Music", "clip.mp4"), root.files.map { it.name })
        assertEquals(42L, root.files[1].size)

        run.openProject("Holiday")
        run.share(R.id.tvLumaFusionProjectPackage)
        run.pickDestination(ExportImportPath.OneDrive)
        waitFor { run.exportViewModel.state.exportWindowState is ExportWindowState.ExportSettingsWindowOpen.ProjectSettingsWindow }
        run.projectList.lazyConsolidateHandler.value.findViewById<View>(R.id.ivExport).performClick()
        waitFor { run.exportViewModel.state.exportWindowState is ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive }
        val rows = run.projectList.lazyPopupHandler.value.findViewById<RecyclerView>(R.id.rvList)
        waitFor { rows.adapter!!.itemCount > 0 }
        rows.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 800, 1600)
        return rows
    }

    /** After the access token expires, the stored refresh token renews it (the client's authenticator): a folder opened then is listed. */
    @Test
    fun anExpiredAccessTokenIsRenewedAndTheFolderOpens() {
        File(hosts.drive("onedrive"), "Music/song.mp3").writeBytes(ByteArray(7))
        val run = ExportRun()
        val activity = run.activity
        val importViewModel = openMediaImport(activity)
        tapRow(galleryImportWindow(activity).binding.rvImportMedia, isSource(ExportImportPath.OneDrive))
        StartScreen.settle(Duration.ofMillis(500))
        run.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(hosts.authorize(StartScreen.startedActivity(activity, Intent.ACTION_VIEW)!!.data.toString()))))
        waitFor { importViewModel.importStatesStack.lastOrNull() is ImportState.SourceOpen }

        hosts.expireAccessTokens(false)
        tapRow(galleryImportWindow(activity).binding.rvImportMedia) { it is ExportImportModel.FileModel && it.name == "Music" }
        waitFor { (importViewModel.importStatesStack.last() as? ImportState.SourceOpen)?.files?.map { it.name } == listOf("song.mp3") }
        assertEquals(1L, hosts.liveAccessTokens("onedrive"))
    }

    @Test
    fun theTypedFolderIsCreatedAtTheProviderAndListed() {
        val run = ExportRun()
        val rows = packageExportWindowOfOneDrive(run)
        // The export window lists the drive's folder (files are not places to export to).
        val window = run.projectList.lazyPopupHandler.value
        assertEquals(listOf("Music"), (0 until rows.childCount).map { texts(rows.getChildAt(it)) })

        window.findViewById<View>(R.id.ivAddFolder).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        fun submit(name: String) {
            dialog.findViewById<EditText>(R.id.et_edit_text)!!.setText(name)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            StartScreen.settle(Duration.ofMillis(300))
        }
        submit("a/b")
        assertTrue(dialog.isShowing)
        submit("Trips")
        waitFor { (run.exportViewModel.state.exportWindowState as? ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive)?.thirdPartyFolders?.size == 2 }

        assertTrue(File(hosts.drive("onedrive"), "Trips").isDirectory)
        assertFalse(File(hosts.drive("onedrive"), "a").exists())
        val shown = run.exportViewModel.state.exportWindowState as ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive
        assertFalse(shown.isLoading)
        assertEquals("Trips", shown.thirdPartyFolders[1].folderName)
        assertFalse(dialog.isShowing)
    }

    /** A folder row tapped in the export window opens that folder (ExportViewModel.onFolderClick): the package is uploaded into it. */
    @Test
    fun aPackageExportedAfterAFolderIsTappedLandsInThatFolder() {
        val run = ExportRun()
        packageExportWindowOfOneDrive(run).getChildAt(0).performClick()
        waitFor { (run.exportViewModel.state.exportWindowState as ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive).thirdPartyFolders.size == 2 }
        run.pressExport()
        var started: Intent? = null
        ExportRun.waitFor { org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedService?.also { started = it } != null }
        org.robolectric.Robolectric.buildService(com.pelnodor.luma.service.ExportService::class.java, started).create().startCommand(0, 1)
        waitFor { File(hosts.drive("onedrive"), "Music").list()!!.isNotEmpty() }
        assertEquals(listOf("Holiday.lfpackage"), File(hosts.drive("onedrive"), "Music").list()!!.toList())
    }

    /** After a package is exported into a folder, the reopened export window starts in it below the drive's root (OneDriveRepository.getFolderPath): each level keeps its own id. */
    @Test
    fun theReopenedExportWindowShowsTheRootAboveTheLastFolder() {
        val run = ExportRun()
        packageExportWindowOfOneDrive(run).getChildAt(0).performClick()
        fun shown() = run.exportViewModel.state.exportWindowState as? ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive
        waitFor { shown()?.thirdPartyFolders?.size == 2 }
        val musicId = shown()!!.thirdPartyFolders[1].folderId
        run.pressExport()
        var started: Intent? = null
        ExportRun.waitFor { org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedService?.also { started = it } != null }
        org.robolectric.Robolectric.buildService(com.pelnodor.luma.service.ExportService::class.java, started).create().startCommand(0, 1)
        waitFor { File(hosts.drive("onedrive"), "Music").list()!!.isNotEmpty() }

        run.share(R.id.tvLumaFusionProjectPackage)
        run.pickDestination(ExportImportPath.OneDrive)
        waitFor { run.exportViewModel.state.exportWindowState is ExportWindowState.ExportSettingsWindowOpen.ProjectSettingsWindow }
        run.projectList.lazyConsolidateHandler.value.findViewById<View>(R.id.ivExport).performClick()
        waitFor { shown()?.thirdPartyFolders?.size == 2 }
        assertEquals(listOf("root", musicId), shown()!!.thirdPartyFolders.map { it.folderId })
    }

    private fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).joinToString("") { texts(view.getChildAt(it)) }
        else -> ""
    }

    private fun waitFor(condition: () -> Boolean) {
        StartScreen.waitFor(Duration.ofMillis(100)) { condition() }
        assertTrue("timed out", condition())
    }
}
