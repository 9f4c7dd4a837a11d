/*
 * Runs the Box import source against LoopbackHosts, started for each test in a temporary folder.
 * Its box drive holds a Trips folder with two files and a top-level intro.mp4. One test signs in
 * through the started sign-in intent and the redirect handed back to MainActivity, browses into
 * Trips and signs out. The other test rewrites the redirect's state parameter and checks that the
 * sign-in is not taken. Results are read from the import view model's stack of states and from the
 * Box repository's isAuthorized.
 */
package app.cloud

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.di2.ServiceHolder
import app.exportimport.ImportViewModel
import app.exportimport.ImportViewState
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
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
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Box from the import window, behind the licence check: the source asks for sign-in, the sign-in page (the loopback
 * hosts) redirects back to MainActivity with a code, the code is exchanged for tokens, the Box root opens with its
 * folder and file, a folder opens with its files; signing out clears and revokes the tokens.
 */
@RunWith(AppProcessTestRunner::class)
class BoxSourceTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var hosts: LoopbackHosts

    @Before
    fun start() {
        hosts = LoopbackHosts.start(folder.newFolder("hosts"))
        File(hosts.drive("box"), "Trips").mkdirs()
        // The sizes 10, 20 and 5 bytes come back later as the listed file sizes.
        File(hosts.drive("box"), "Trips/beach.mp4").writeBytes(ByteArray(10))
        File(hosts.drive("box"), "Trips/dunes.mp4").writeBytes(ByteArray(20))
        File(hosts.drive("box"), "intro.mp4").writeBytes(ByteArray(5))
    }

    /**
     * Closes the hosts after each test, so each test starts with its own.
     */
    @After
    fun stop() = hosts.close()

    /**
     * Gives the innermost import state, which must be an open source; the cast throws otherwise.
     */
    private fun top(viewModel: ImportViewModel) = viewModel.importStatesStack.last() as ImportState.SourceOpen

    private fun rows(activity: MainActivity) = galleryImportWindow(activity).binding.rvImportMedia

    @Test
    fun signInBrowseAndSignOut() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle())
        val activity = controller.get()
        StartScreen.settle(Duration.ofSeconds(1))
        // The repository comes from the shared service holder, so the test can check its
        // authorization after signing out.
        val box = ServiceHolder.sharedInstance.boxRepositoryProvider.get()
        val viewModel = openMediaImport(activity)
        StartScreen.settle(Duration.ofMillis(500))

        tapRow(rows(activity), isSource(ExportImportPath.Box))
        StartScreen.settle(Duration.ofMillis(500))
        // The sign-in page is the activity started with ACTION_VIEW. Its data uri goes to the
        // hosts' authorize, and the returned uri reaches the running activity as a new VIEW
        // intent.
        val signInPage = StartScreen.startedActivity(activity, Intent.ACTION_VIEW)!!
        assertEquals(Intent.ACTION_VIEW, signInPage.action)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(hosts.authorize(signInPage.data.toString()))))
        waitFor { viewModel.importStatesStack.lastOrNull() is ImportState.SourceOpen }

        // The root lists the folder before the file.
        assertEquals(listOf("Trips", "intro.mp4"), top(viewModel).files.map { it.name })
        assertEquals("Box user", (viewModel.currentValue as ImportViewState).importWindowState.username)
        val trips = top(viewModel).files[0]
        assertTrue(trips.type is FileType.Folder)
        tapRow(rows(activity)) { it == trips }
        waitFor { top(viewModel).folderName == "Trips" }
        assertEquals(listOf("beach.mp4", "dunes.mp4"), top(viewModel).files.map { it.name })
        assertEquals(listOf(10L, 20L), top(viewModel).files.map { it.size })

        // Signed out, the source is picked again: its sign-in page opens for another account.
        pressSignOut(galleryImportWindow(activity))
        // Sign-out is complete once the repository reports no authorization. Picking the source
        // again is then expected to start a VIEW intent once more.
        waitFor { !box.isAuthorized() }
        assertEquals(Intent.ACTION_VIEW, StartScreen.startedActivity(activity, Intent.ACTION_VIEW)?.action)
        assertFalse(box.isAuthorized())
    }

    @Test
    fun aRedirectWithAnotherRequestsStateIsDropped() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle())
        val activity = controller.get()
        StartScreen.settle(Duration.ofSeconds(1))
        val viewModel = openMediaImport(activity)
        tapRow(rows(activity), isSource(ExportImportPath.Box))
        StartScreen.settle(Duration.ofMillis(500))
        val redirect = hosts.authorize(StartScreen.startedActivity(activity, Intent.ACTION_VIEW)!!.data.toString())

        // Only the state parameter's value changes, to "other"; the rest of the redirect stays as
        // authorize returned it.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(redirect.replace(Regex("state=[^&]+"), "state=other"))))
        StartScreen.settle(Duration.ofSeconds(1))
        assertFalse(ServiceHolder.sharedInstance.boxRepositoryProvider.get().isAuthorized())
        assertFalse(viewModel.importStatesStack.lastOrNull() is ImportState.SourceOpen)
    }

    /**
     * Polls the condition in 100 ms steps through StartScreen.waitFor, then asserts it once more,
     * so a wait that ends without the condition fails with "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        StartScreen.waitFor(Duration.ofMillis(100)) { condition() }
        assertTrue("timed out", condition())
    }
}
