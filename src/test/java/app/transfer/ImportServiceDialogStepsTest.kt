/*
 * Runs the import service end to end against a local HTTP server that answers every path with
 * packageBytes. Setup points the app's graph base-URL property at that server, and teardown clears
 * the property and stops the server. The first test zips a minimal serialised project, records
 * every state the import dialog's state holder emits, starts the service for one selection, and
 * checks the order downloading, then extracting, then done, as well as the saved project name. The
 * second serves bytes that are not a zip and polls the shown dialogs for the invalid-package
 * message.
 */
package app.transfer

import android.content.Intent
import android.os.Looper
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.di2.importDialogStateHolderProvider
import app.di.GsonBuilderFactory
import app.di.GsonFactory
import app.media3.LumaProjectRepo
import app.settings.ImportDialogStateHolder
import com.google.gson.Gson
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType
import com.pelnodor.luma.domain.entity.project.lumapackage.CMTime
import com.pelnodor.luma.domain.entity.project.lumapackage.GCSize
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProject
import com.pelnodor.luma.domain.entity.project.lumapackage.UIColor
import com.pelnodor.luma.service.ImportService
import com.pelnodor.luma.start.AppProcessTestRunner
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.Collections
import java.util.Date
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * A project package picked in the import window's OneDrive listing, as the window's StartImportService request
 * starts the import service: the import dialog's state holder (the one ImportViewModel reads) shows the package
 * being downloaded, then unpacked, and the import ends in the done step with the project in the project list.
 */
@RunWith(AppProcessTestRunner::class)
class ImportServiceDialogStepsTest {
    /**
     * Created fresh for each test in startServer and stopped in stopServer.
     */
    private lateinit var server: HttpServer
    /**
     * The handler reads this on each request, so every test assigns it before starting the
     * service; reading an unassigned lateinit throws.
     */
    private lateinit var packageBytes: ByteArray

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port on the loopback interface; a backlog of 0 takes
        // the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            exchange.sendResponseHeaders(200, packageBytes.size.toLong())
            exchange.responseBody.use { it.write(packageBytes) }
        }
        server.start()
        // The base URL is built from the port the system chose, and is set before any test starts
        // the service.
        System.setProperty("luma.baseUrl.graph.microsoft.com", "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stopServer() {
        // Cleared so that later tests do not resolve the service against this stopped server.
        System.clearProperty("luma.baseUrl.graph.microsoft.com")
        server.stop(0)
    }

    /**
     * Builds a project with no tracks and fixed dates, serialises it to JSON and stores it as the
     * single zip entry "<title>.json".
     */
    private fun projectPackage(title: String): ByteArray {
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
        // Serialised with the Gson from the app's own GsonFactory.
        val json = (GsonFactory(GsonBuilderFactory(), 1).get() as Gson).toJson(project)
        val bytes = ByteArrayOutputStream()
        // use() closes the zip stream, which finishes the archive before the bytes are read;
        // without it the returned zip would be incomplete.
        ZipOutputStream(bytes).use { zip ->
            zip.putNextEntry(ZipEntry("$title.json"))
            zip.write(json.toByteArray())
            zip.closeEntry()
        }
        return bytes.toByteArray()
    }

    @Test
    fun theDialogShowsTheDownloadAndUnpackingStepsThenDone() {
        packageBytes = projectPackage("Lighthouse")
        val context = RuntimeEnvironment.getApplication()
        val component = ServiceHolder.sharedInstance as AppComponent
        // The holder comes from the app component's provider; the cast fails if the provider
        // yields another type.
        val holder = component.importDialogStateHolderProvider.get() as ImportDialogStateHolder
        // Synchronised because emissions can arrive on other threads while the test thread reads
        // the list.
        val steps: MutableList<ImportDialogState> = Collections.synchronizedList(mutableListOf())
        // With the Unconfined dispatcher, collection runs on the emitting thread right away, so no
        // dispatcher has to be idled for a state to be recorded.
        val watcher = CoroutineScope(Dispatchers.Unconfined)
        // Each emission is cast to ImportDialogState; a value of any other type throws inside the
        // collector.
        holder.asFlow().onEach { steps += it as ImportDialogState }.launchIn(watcher)

        // The recorded size equals the served byte count, and the source is the remote path that
        // the server stands in for.
        val selection = ImportSelection(
            "F7", FileType.LumaProject.id, "Lighthouse.lfpackage", packageBytes.size.toLong(),
            ExportImportPath.OneDrive.id, ImportType.Project.id,
        )
        val intent = Intent(context, ImportService::class.java)
            .setAction(ImportService.Action.StartImport)
            .putParcelableArrayListExtra("extra_files", arrayListOf(selection))
        // Robolectric creates the service and delivers the intent with flags 0 and start id 1.
        Robolectric.buildService(ImportService::class.java, intent).create().startCommand(0, 1)

        val deadline = System.currentTimeMillis() + 60_000
        // Stops once at least three states have been recorded and the latest is done, or at the
        // 60-second wall-clock deadline; the asserts below then report whatever was seen.
        while ((steps.size < 3 || steps.last() != ImportStateDone) && System.currentTimeMillis() < deadline) {
            // Idling the main looper runs posted work, and the sleep gives background threads time
            // to progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Collection is cancelled before asserting, and the list is then copied, so late emissions
        // cannot change what is checked.
        watcher.cancel()

        val seen = steps.toList()
        // The download state must carry the project type and a total equal to the served byte
        // count.
        assertTrue(seen.toString(), seen.any { it is ImportStateDownloading && it.type == ImportType.Project && it.total == packageBytes.size.toLong() })
        val extracting = seen.filterIsInstance<ImportStateExtracting>()
        // At least one extracting state must be unfinished and name the JSON entry written by
        // projectPackage.
        assertTrue(seen.toString(), extracting.any { !it.finished && it.text == "Lighthouse.json" })
        // indexOfFirst returns -1 for a missing state, but the checks above have already required
        // both a downloading and an extracting state.
        assertTrue(seen.toString(), seen.indexOfFirst { it is ImportStateDownloading } < seen.indexOfFirst { it is ImportStateExtracting })
        assertEquals(ImportStateDone, seen.last())
        // The project must be saved in the database under its package title.
        val names = runBlocking { (component.projectRepositoryProvider.get() as LumaProjectRepo).projectDataStore.lumaProjectDao.getLumaProjectsNames() }
        assertTrue(names.toString(), names.contains("Lighthouse"))
    }

    /**
     * A file that isn't a package: the import ends and the error reaches the app's error dialog
     * (MainActivity, behind the licence check) with the invalid-package message; the app keeps running.
     */
    @Test
    fun aFileThatIsNoPackageEndsInTheErrorDialog() {
        // The served bytes are not a zip archive, so unpacking cannot succeed.
        packageBytes = "not a zip".toByteArray()
        val context = RuntimeEnvironment.getApplication()
        // A running MainActivity is needed to host the error dialog.
        val activity = Robolectric.buildActivity(com.pelnodor.luma.ui.main.MainActivity::class.java).setup(android.os.Bundle()).get()
        com.pelnodor.luma.start.StartScreen.settle(java.time.Duration.ofSeconds(2))
        val selection = ImportSelection(
            "F8", FileType.LumaProject.id, "Notes.lfpackage", packageBytes.size.toLong(),
            ExportImportPath.OneDrive.id, ImportType.Project.id,
        )
        val intent = Intent(context, ImportService::class.java)
            .setAction(ImportService.Action.StartImport)
            .putParcelableArrayListExtra("extra_files", arrayListOf(selection))
        Robolectric.buildService(ImportService::class.java, intent).create().startCommand(0, 1)

        val expected = context.getString(com.luma_touch.lumafusion.edu.R.string.invalid_luma_project_file)
        // Collects the message text of every dialog shown so far, skipping dialogs that have no
        // android.R.id.message view.
        fun messages() = org.robolectric.shadows.ShadowDialog.getShownDialogs()
            .mapNotNull { it.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() }
        val deadline = System.currentTimeMillis() + 60_000
        // Each pass advances the main looper by 20 ms and sleeps 20 ms, until the message appears
        // or 60 seconds have passed.
        while (expected !in messages() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(messages().toString(), expected in messages())
        // The error must not finish the activity.
        assertTrue(!activity.isFinishing)
    }
}
