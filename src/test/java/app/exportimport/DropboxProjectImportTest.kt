/*
 * Serves a project package from the loopback hosts' Dropbox drive under a non-ASCII file name,
 * signs in through the import window, and picks the package. The test then runs the import service
 * by hand on the intent the app asked to start. Throughout, it records every text the progress
 * dialog shows. It passes once the project's name is among the stored project names and one
 * recorded text ends with " of " and the package's formatted size. The package is built in memory
 * as a zip holding the project's JSON and a large random media entry.
 */
package app.exportimport

import androidx.core.widget.doAfterTextChanged

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.di.GsonBuilderFactory
import app.di.GsonFactory
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.media3.LumaProjectRepo
import com.google.gson.Gson
import app.cloud.tapRow
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType
import com.pelnodor.luma.domain.entity.project.lumapackage.CMTime
import com.pelnodor.luma.domain.entity.project.lumapackage.GCSize
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProject
import com.pelnodor.luma.domain.entity.project.lumapackage.UIColor
import com.pelnodor.luma.service.ImportService
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.ui.main.MainActivity
import hosts.LoopbackHosts
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.Date
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * A project package picked in the import window's Dropbox listing (signed in through the sign-in page): the import
 * service downloads it through CopyDownloadedFileCoroutine (the path, not ASCII, escaped in the argument header;
 * the bytes through ExportImportConstants.copyStream, counted in the progress dialog) and the project is in the project list.
 */
@RunWith(AppProcessTestRunner::class)
class DropboxProjectImportTest {
    /**
     * Gives each test a fresh directory; the hosts keep their drives under it.
     */
    @get:Rule val folder = TemporaryFolder()
    private lateinit var hosts: LoopbackHosts

    @Before
    fun start() {
        // Starts the loopback hosts before each test and places the package at the root of the
        // Dropbox drive.
        hosts = LoopbackHosts.start(folder.newFolder("hosts"))
        File(hosts.drive("dropbox"), "Fähre.lfpackage").writeBytes(projectPackage("Fähre"))
    }

    /**
     * Shuts the hosts down after each test.
     */
    @After
    fun stop() = hosts.close()

    /**
     * Zips the project as "<title>.json" plus a media entry. Because the random source is seeded
     * with 1, every call yields identical bytes, and so the same size. The size check at the end
     * relies on this.
     */
    private fun projectPackage(title: String): ByteArray {
        // A zero time at timescale 600, reused for the duration and all duck fields.
        val time = CMTime(0L, 600)
        val project = LumaProject(
            flags = 0, stepTime = CMTime(20L, 600), duration = time, resolution = GCSize(1920, 1080), options = null,
            title = title,
            attributes = LumaProject.Attributes(
                notes = "", createdDate = Date(0L), modifiedDate = Date(0L), colorTag = "", pixelsPerSecond = 100f,
                originalAppVersion = "1.0", editAppVersion = "1.0", exportInfoList = emptyList(), mediaMap = emptyMap(),
            ),
            lutDataDictionary = null, masterVolume = 1f, duckStartTime = time, duckStartDuration = time, duckEndTime = time,
            duckEndDuration = time, duckVolume = 1f, duckThreshold = 0f, backgroundColor = UIColor(0f, 0f, 0f),
            videoColorspace = 0, multicamSyncMode = 0, needsCloudsMedia = false, tracks = emptyList(),
        )
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            zip.putNextEntry(ZipEntry("$title.json"))
            zip.write((GsonFactory(GsonBuilderFactory(), 1).get() as Gson).toJson(project).toByteArray())
            zip.closeEntry()
            // Media enough for the download to be counted over many reads (the dialog shows the latest state only).
            zip.putNextEntry(ZipEntry("media.bin"))
            // 16 shl 20 is 16,777,216 random bytes. Deflate can barely shrink random data, so the
            // package stays about that size and is read in many chunks.
            zip.write(java.util.Random(1).let { random -> ByteArray(16 shl 20).also(random::nextBytes) })
            zip.closeEntry()
        }
        return bytes.toByteArray()
    }

    @Test
    fun aPackageFromDropboxIsDownloadedAndImported() {
        // The controller is kept so the sign-in return can be delivered later through newIntent.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle())
        val activity = controller.get()
        StartScreen.settle(Duration.ofSeconds(1))
        // Takes the activity-scoped ImportViewModel, so its state stack can be polled.
        val viewModel = ViewModelProvider(activity)[ImportViewModel::class.java]
        val projectList = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        // The project list's import button opens the project import window on its sources.
        projectList.requireView().findViewById<android.view.View>(R.id.ivImportProject).performClick()
        // The window is ready once the top of the stack is the source selection.
        StartScreen.waitFor(Duration.ofMillis(100)) { viewModel.importStatesStack.lastOrNull() is ImportState.ImportSourceSelectionOpen }
        assertTrue(viewModel.importType is ImportType.Project)
        val rows = projectList.getImportWindow().binding.rvImportProjects
        tapRow(rows) { it is ExportImportModel.ImportSourceModel && it.importSource == ExportImportPath.Dropbox }
        StartScreen.settle(Duration.ofMillis(500))
        // Selecting the source starts a VIEW intent for the sign-in page; its URL is handed to the
        // hosts.
        val signInPage = StartScreen.startedActivity(activity, Intent.ACTION_VIEW)!!
        // The URL that hosts.authorize returns reaches the activity as a new VIEW intent. After
        // that, the source opens on its root listing.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(hosts.authorize(signInPage.data.toString()))))
        waitFor { viewModel.importStatesStack.lastOrNull() is ImportState.SourceOpen }

        // The same list now shows the drive's files, so the package row is found by name.
        tapRow(rows) { it is ExportImportModel.FileModel && it.name == "Fähre.lfpackage" }
        StartScreen.settle(Duration.ofMillis(300))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var request: Intent? = null
        // Drains the recorded service starts until one with the StartImport action appears,
        // skipping any others. If none is queued yet, request stays null and polling continues.
        StartScreen.waitFor(Duration.ofMillis(100)) {
            request = app.nextStartedService
            while (request != null && request!!.action != ImportService.Action.StartImport) request = app.nextStartedService
            request != null
        }
        // The import's progress dialog counts the download's bytes.
        val counted = java.util.Collections.synchronizedList(mutableListOf<String>())
        // Appends each text the dialog shows, so intermediate progress is kept even though only
        // the latest is on screen.
        activity.importProgressDialogBinding.tvProgress.doAfterTextChanged { counted += it.toString() }
        // Robolectric only records startService calls, so the import service is created and
        // started here on that intent.
        Robolectric.buildService(ImportService::class.java, request).create().startCommand(0, 1)

        // Reads the project store from the app component to see what the import persisted.
        val store = ((ServiceHolder.sharedInstance as AppComponent).projectRepositoryProvider.get() as LumaProjectRepo).projectDataStore
        fun names() = runBlocking { store.lumaProjectDao.getLumaProjectsNames() }
        waitFor { "Fähre" in names() }
        assertTrue(names().toString(), "Fähre" in names())
        // Rebuilds the package to get its byte count. Because the seed is fixed, this matches the
        // served file, formatted as the device would show a file size.
        val size = android.text.format.Formatter.formatFileSize(activity, projectPackage("Fähre").size.toLong())
        assertTrue(counted.toString(), counted.any { it.endsWith(" of $size") })
    }

    /**
     * Polls every 100 ms, then asserts, so unlike the editor tests a timeout fails here with
     * "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        StartScreen.waitFor(Duration.ofMillis(100)) { condition() }
        assertTrue("timed out", condition())
    }
}
