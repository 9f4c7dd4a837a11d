/*
 * Runs the Google Drive import source end to end in Robolectric against LoopbackHosts, whose
 * "googledrive" folder on disk is the drive the app lists. Each test builds MainActivity, opens
 * the Media import window with the shared helpers openMediaImport and tapRow, picks the Google
 * Drive row, and finishes sign-in by handing the activity the ACTION_VIEW intent built from
 * hosts.authorize. From that open source, one test checks the root listing, one sends a picked
 * file through ImportService to local storage, and one signs out. Each test gets fresh hosts in
 * its own temporary folder.
 */
package app.cloud

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState
import com.pelnodor.luma.service.ImportService
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Google Drive from the import window, behind the licence check: signed in through its sign-in page, the source
 * opens at "My Drive", which lists the drive's folder and files (a Drive query on the folder's parents).
 */
@RunWith(AppProcessTestRunner::class)
class GoogleDriveSourceTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var hosts: LoopbackHosts

    @Before
    fun start() {
        hosts = LoopbackHosts.start(folder.newFolder("hosts"))
        // One folder holding one file, plus one top-level file of 7 bytes: the 7 is the size
        // asserted for take1.mp4, and Shoot/take2.mp4 sits below the root, so it must not show in
        // the root listing.
        File(hosts.drive("googledrive"), "Shoot").mkdirs()
        File(hosts.drive("googledrive"), "take1.mp4").writeBytes(ByteArray(7))
        File(hosts.drive("googledrive"), "Shoot/take2.mp4").writeBytes(ByteArray(3))
    }

    @After
    fun stop() = hosts.close()

    @Test
    fun signedInMyDriveListsItsFolderAndFiles() {
        // setup(Bundle()) drives the activity from create to visible with an empty saved-state
        // bundle; the settle lets startup work finish before the gallery is touched.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle())
        val activity = controller.get()
        StartScreen.settle(Duration.ofSeconds(1))
        val viewModel = openMediaImport(activity)
        tapRow(rows(activity), isSource(ExportImportPath.GoogleDrive))
        StartScreen.settle(Duration.ofMillis(500))
        // Tapping the source starts an ACTION_VIEW activity for the sign-in page; its uri goes to
        // hosts.authorize, and the result comes back through newIntent, the way a browser returns
        // after sign-in.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(hosts.authorize(StartScreen.startedActivity(activity, Intent.ACTION_VIEW)!!.data.toString()))))
        // A SourceOpen state on top of the stack marks sign-in as done, because the stack's last
        // element is the window's current screen.
        waitFor { viewModel.importStatesStack.lastOrNull() is ImportState.SourceOpen }

        tapRow(rows(activity)) { it is ExportImportModel.FileModel && it.id == "root" }
        waitFor { (viewModel.importStatesStack.last() as ImportState.SourceOpen).folderId == "root" }
        val listed = (viewModel.importStatesStack.last() as ImportState.SourceOpen).files
        // Only the root's direct children are listed, in this order, so listed[1] is take1.mp4,
        // and its 7 bytes from start come back as its size.
        assertEquals(listOf("Shoot", "take1.mp4"), listed.map { it.name })
        assertEquals(7L, listed[1].size)
    }

    /**
     * A file picked in My Drive goes through the import window's download button to the import service, which
     * stores the file's content (MediaExportWriter: the Drive's media download written to the target uri).
     */
    @Test
    fun aPickedFileIsDownloadedAndStored() {
        // Bytes 0 to 6, so the stored copy is checked byte by byte and not only by length.
        File(hosts.drive("googledrive"), "take1.mp4").writeBytes(ByteArray(7) { it.toByte() })
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle())
        val activity = controller.get()
        StartScreen.settle(Duration.ofSeconds(1))
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = openMediaImport(activity)
        tapRow(rows(activity), isSource(ExportImportPath.GoogleDrive))
        StartScreen.settle(Duration.ofMillis(500))
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(hosts.authorize(StartScreen.startedActivity(activity, Intent.ACTION_VIEW)!!.data.toString()))))
        waitFor { viewModel.importStatesStack.lastOrNull() is ImportState.SourceOpen }
        tapRow(rows(activity)) { it is ExportImportModel.FileModel && it.id == "root" }
        waitFor { (viewModel.importStatesStack.lastOrNull() as? ImportState.SourceOpen)?.folderId == "root" }

        tapRow(rows(activity)) { it is ExportImportModel.FileModel && it.name == "take1.mp4" }
        gallery.importMediaWindow.binding.ivImportMedia.performClick()
        StartScreen.settle(Duration.ofMillis(300))
        val app = RuntimeEnvironment.getApplication()
        // Robolectric only records started services, so the test waits with peek, takes the
        // intent, and runs ImportService on it by hand.
        StartScreen.waitFor(Duration.ofMillis(100)) { shadowOf(app).peekNextStartedService() != null }
        val request = shadowOf(app).nextStartedService
        assertEquals(ImportService.Action.StartImport, request?.action)
        Robolectric.buildService(ImportService::class.java, request).create().startCommand(0, 1)
        // The Luma folder's media folder, beside the app's external files.
        fun stored() = app.getExternalFilesDir(null)!!.parentFile!!.walk()
            .firstOrNull { it.name == "take1.mp4" && it.isFile }
        // The copy is looked for by name anywhere under the parent of the external files
        // directory; waiting for its full 7 bytes keeps the read below from seeing a partly
        // written file.
        waitFor { stored()?.length() == 7L }
        assertEquals((0 until 7).map { it.toByte() }, stored()!!.readBytes().toList())
    }

    /** Signing out clears the stored tokens and revokes the access token at Google: the host no longer takes it. */
    @Test
    fun signingOutRevokesTheAccessToken() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle())
        val activity = controller.get()
        StartScreen.settle(Duration.ofSeconds(1))
        val viewModel = openMediaImport(activity)
        tapRow(rows(activity), isSource(ExportImportPath.GoogleDrive))
        StartScreen.settle(Duration.ofMillis(500))
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(hosts.authorize(StartScreen.startedActivity(activity, Intent.ACTION_VIEW)!!.data.toString()))))
        waitFor { viewModel.importStatesStack.lastOrNull() is ImportState.SourceOpen }
        assertTrue(hosts.liveAccessTokens("googledrive") > 0)

        pressSignOut(galleryImportWindow(activity))
        // Waits for both sides: the repository has dropped its tokens, and the host counts no live
        // token.
        waitFor { !viewModel.importInteractor.googleDriveRepo.isAuthorized() && hosts.liveAccessTokens("googledrive") == 0L }
        assertFalse(viewModel.importInteractor.googleDriveRepo.isAuthorized())
        assertEquals(0L, hosts.liveAccessTokens("googledrive"))
    }

    private fun rows(activity: MainActivity) = galleryImportWindow(activity).binding.rvImportMedia

    /**
     * Polls every 100 ms, then asserts once more, so a condition still false after the wait fails
     * the test here.
     */
    private fun waitFor(condition: () -> Boolean) {
        StartScreen.waitFor(Duration.ofMillis(100)) { condition() }
        assertTrue("timed out", condition())
    }
}
