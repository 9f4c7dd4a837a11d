/*
 * Runs the import window and a project export against LoopbackHosts, whose "dropbox" drive is a
 * plain folder that each test's start() seeds and stop() closes. Both tests sign in the same way:
 * they tap the Dropbox source row, take the ACTION_VIEW activity the app started, pass its URL
 * through hosts.authorize, and hand the result back to MainActivity as a new intent. They then
 * wait for a SourceOpen state on the import stack before using the drive. The private waitFor
 * polls and then asserts, so a condition that never holds fails the test at that step.
 */
package app.exportimport

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.cloud.galleryImportWindow
import app.cloud.openMediaImport
import app.cloud.pressSignOut
import app.cloud.typeSearch
import app.cloud.isSource
import app.cloud.tapRow
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Dropbox from the import window, behind the licence check: sign-in with PKCE (the loopback hosts' token endpoint
 * checks the verifier against the page's challenge), the tokens stored encrypted in "third_party_tokens_prefs", the
 * root and a folder browsed, a search matched against the drive; sign-out clears the tokens and revokes the token.
 */
@RunWith(AppProcessTestRunner::class)
class DropboxSignInTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var hosts: LoopbackHosts

    @Before
    fun start() {
        // A new hosts instance in a fresh temporary folder for each test, so files written by one
        // test never show in another.
        hosts = LoopbackHosts.start(folder.newFolder("hosts"))
        // The layout the first test reads back: the root holds Clips and wave-intro.mov, and Clips
        // holds song.mp3 and wave.mp4. Only the names matter; the bytes just make the files exist.
        File(hosts.drive("dropbox"), "Clips").mkdirs()
        File(hosts.drive("dropbox"), "Clips/wave.mp4").writeBytes(ByteArray(8))
        File(hosts.drive("dropbox"), "Clips/song.mp3").writeBytes(ByteArray(4))
        File(hosts.drive("dropbox"), "wave-intro.mov").writeBytes(ByteArray(2))
    }

    @After
    fun stop() = hosts.close()

    /**
     * The cast throws unless the newest state is SourceOpen, so call this only after waiting for
     * that state.
     */
    private fun top(viewModel: ImportViewModel) = viewModel.importStatesStack.last() as ImportState.SourceOpen

    @Test
    fun signedInDropboxIsBrowsedAndSignedOut() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle())
        val activity = controller.get()
        StartScreen.settle(Duration.ofSeconds(1))
        val viewModel = openMediaImport(activity)
        val rows = galleryImportWindow(activity).binding.rvImportMedia
        tapRow(rows, isSource(ExportImportPath.Dropbox))
        StartScreen.settle(Duration.ofMillis(500))
        // Fails with a NullPointerException if no ACTION_VIEW activity was started during the
        // settle.
        val signInPage = StartScreen.startedActivity(activity, Intent.ACTION_VIEW)!!
        // The authorized redirect reaches the activity through newIntent, the way a browser's
        // return would.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(hosts.authorize(signInPage.data.toString()))))
        waitFor { viewModel.importStatesStack.lastOrNull() is ImportState.SourceOpen }

        assertEquals(listOf("Clips", "wave-intro.mov"), top(viewModel).files.map { it.name })
        // Mode 0 is Context.MODE_PRIVATE.
        val stored = RuntimeEnvironment.getApplication().getSharedPreferences("third_party_tokens_prefs", 0).all
        assertTrue(stored.isNotEmpty())
        // The failure message is the whole prefs dump, so a failing run shows what was stored.
        assertFalse(stored.toString(), stored.toString().contains("dropbox-"))
        tapRow(rows) { it is ExportImportModel.FileModel && it.name == "Clips" }
        waitFor { top(viewModel).folderName == "Clips" }
        assertEquals(listOf("song.mp3", "wave.mp4"), top(viewModel).files.map { it.name })
        // The drive's matches, listed by name as the folders are.
        typeSearch(galleryImportWindow(activity), "wave")
        // Both checks are needed: the Clips listing already has two entries, so a size of 2 alone
        // would hold before the search result arrives.
        waitFor { top(viewModel).files.size == 2 && top(viewModel).files.none { it.name == "song.mp3" } }
        assertEquals(listOf("wave-intro.mov", "wave.mp4"), top(viewModel).files.map { it.name })

        pressSignOut(galleryImportWindow(activity))
        // Sign-out finishes asynchronously, so the test waits until the repo reports no
        // authorization before tapping again.
        waitFor { !viewModel.importInteractor.dropboxRepo.isAuthorized() }
        // With the tokens gone, the Dropbox row starts a new sign-in page instead of opening the
        // drive.
        tapRow(rows, isSource(ExportImportPath.Dropbox))
        StartScreen.settle(Duration.ofMillis(500))
        assertEquals(Intent.ACTION_VIEW, StartScreen.startedActivity(activity, Intent.ACTION_VIEW)?.action)
    }

    /** A package of a project named with an accented letter, shared to Dropbox and exported: the drive holds it under that name. */
    @Test
    fun aPackageWithAnAccentedNameIsStoredUnderItsName() {
        val run = ExportRun()
        val viewModel = openMediaImport(run.activity)
        tapRow(galleryImportWindow(run.activity).binding.rvImportMedia, isSource(ExportImportPath.Dropbox))
        StartScreen.settle(Duration.ofMillis(500))
        run.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(hosts.authorize(StartScreen.startedActivity(run.activity, Intent.ACTION_VIEW)!!.data.toString()))))
        waitFor { viewModel.importStatesStack.lastOrNull() is ImportState.SourceOpen }
        // The project name has a non-ASCII letter, which the package's file name must keep.
        run.openProject("Fähre")
        run.share(R.id.tvLumaFusionProjectPackage)
        run.pickDestination(ExportImportPath.Dropbox)
        waitFor { run.exportViewModel.state.exportWindowState is ExportWindowState.ExportSettingsWindowOpen.ProjectSettingsWindow }
        run.projectList.lazyConsolidateHandler.value.findViewById<View>(R.id.ivExport).performClick()
        waitFor { run.exportViewModel.state.exportWindowState is ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive }
        run.pressExport()
        var started: Intent? = null
        // Robolectric only records started services, so the test captures the intent here and runs
        // the service itself on the next line.
        ExportRun.waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService?.also { started = it } != null }
        Robolectric.buildService(com.pelnodor.luma.service.ExportService::class.java, started).create().startCommand(0, 1)
        // The test first waits for any package to appear, then checks the exact name; the message
        // lists the drive's contents.
        waitFor { hosts.drive("dropbox").list()!!.any { it.endsWith(".lfpackage") } }
        assertTrue(hosts.drive("dropbox").list()!!.toList().toString(), File(hosts.drive("dropbox"), "Fähre.lfpackage").isFile)
    }

    private fun waitFor(condition: () -> Boolean) {
        StartScreen.waitFor(Duration.ofMillis(100)) { condition() }
        // Assert again after the wait, so a condition that never held fails here with "timed out".
        assertTrue("timed out", condition())
    }
}
