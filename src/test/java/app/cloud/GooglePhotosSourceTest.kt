/*
 * Runs the Google Photos import source end to end against LoopbackHosts, whose "googlephotos"
 * folder holds the album Trip, with a video and a photo, and one top-level video. The first test
 * signs in, opens the album, imports the video through ImportService and finds its bytes on disk,
 * runs a short and a longer search, then signs out and sees sign-in asked again. The second test
 * expires tokens at the hosts to check a refresh and a refused refresh. Both use the shared
 * import-window helpers and a local waitFor that counts a state still loading as not ready.
 */
package app.cloud

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.exportimport.ImportViewModel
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
 * Google Photos from the gallery's import window, behind the licence check: signed in through the Google sign-in
 * page, the source opens at its four top folders; an album opens with its items, a picked video is downloaded by the
 * import window's download button and stored; a search matches the photos' categories (under three letters nothing
 * is asked); signing out forgets the account.
 */
@RunWith(AppProcessTestRunner::class)
class GooglePhotosSourceTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var hosts: LoopbackHosts

    @Before
    fun start() {
        hosts = LoopbackHosts.start(folder.newFolder("hosts"))
        // Trip becomes the only entry under "albums"; beach.mp4's bytes 0 to 9 are compared after
        // import, and travel-day.mp4 is the only name the "trav" search returns.
        File(hosts.drive("googlephotos"), "Trip").mkdirs()
        File(hosts.drive("googlephotos"), "Trip/beach.mp4").writeBytes(ByteArray(10) { it.toByte() })
        File(hosts.drive("googlephotos"), "Trip/dunes.jpg").writeBytes(ByteArray(4))
        File(hosts.drive("googlephotos"), "travel-day.mp4").writeBytes(ByteArray(6))
    }

    @After
    fun stop() = hosts.close()

    /**
     * Casts the window's current state to SourceOpen; while another state is on top the cast
     * throws ClassCastException, which waitFor below turns into "not yet".
     */
    private fun top(viewModel: ImportViewModel) = viewModel.importStatesStack.last() as ImportState.SourceOpen

    @Test
    fun signInBrowseAnAlbumImportAVideoSearchAndSignOut() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle())
        val activity = controller.get()
        StartScreen.settle(Duration.ofSeconds(1))
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        // The repository from the app's component, read directly so authorization is checked
        // without the UI.
        val photos = (ServiceHolder.sharedInstance as AppComponent).googlePhotosRepositoryProvider.get()
        val viewModel = openMediaImport(activity)
        tapRow(rows(activity), isSource(ExportImportPath.GooglePhotos))
        StartScreen.settle(Duration.ofMillis(500))
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(hosts.authorize(StartScreen.startedActivity(activity, Intent.ACTION_VIEW)!!.data.toString()))))
        waitFor { viewModel.importStatesStack.lastOrNull() is ImportState.SourceOpen }
        // The source opens at four fixed top folders, compared by id and sorted, so their order
        // doesn't matter.
        assertEquals(listOf("albums", "my_photos", "sharedWithMe", "starred"), top(viewModel).files.map { it.id }.sorted())

        tapRow(rows(activity)) { it is ExportImportModel.FileModel && it.id == "albums" }
        waitFor { top(viewModel).folderId == "albums" }
        assertEquals(listOf("Trip"), top(viewModel).files.map { it.name })
        tapRow(rows(activity)) { it is ExportImportModel.FileModel && it.name == "Trip" }
        // Waits on an item of the album and not on folderId, since the album's id isn't known to
        // the test.
        waitFor { top(viewModel).files.any { it.name == "beach.mp4" } }
        assertEquals(listOf("beach.mp4", "dunes.jpg"), top(viewModel).files.map { it.name }.sorted())

        // The video picked goes through the window's download button to the import service, which stores it.
        tapRow(rows(activity)) { it is ExportImportModel.FileModel && it.name == "beach.mp4" }
        gallery.importMediaWindow.binding.ivImportMedia.performClick()
        StartScreen.settle(Duration.ofMillis(300))
        val app = RuntimeEnvironment.getApplication()
        // Waits without consuming the recorded service intent, then takes it and runs
        // ImportService by hand with start id 1.
        StartScreen.waitFor(Duration.ofMillis(100)) { shadowOf(app).peekNextStartedService() != null }
        val request = shadowOf(app).nextStartedService
        assertEquals(ImportService.Action.StartImport, request?.action)
        Robolectric.buildService(ImportService::class.java, request).create().startCommand(0, 1)
        // Both the parent of the internal files directory and the external files directory are
        // searched, and the first regular file named beach.mp4 is taken; its length of 10 is
        // awaited before the bytes are read.
        fun stored() = (app.filesDir.parentFile!!.walk() + (app.getExternalFilesDir(null)?.walk() ?: emptySequence()))
            .firstOrNull { it.name == "beach.mp4" && it.isFile }
        waitFor { stored()?.length() == 10L }
        assertEquals((0 until 10).map { it.toByte() }, stored()!!.readBytes().toList())

        // Two letters: the search state opens with no files, since nothing is asked under three
        // letters.
        typeSearch(galleryImportWindow(activity), "tr")
        waitFor { top(viewModel).folderId == "search" }
        assertEquals(emptyList<String>(), top(viewModel).files.map { it.name })
        // Four letters start a query, and only travel-day.mp4 is returned, not the album's
        // beach.mp4 or dunes.jpg.
        typeSearch(galleryImportWindow(activity), "trav")
        waitFor { top(viewModel).files.isNotEmpty() }
        assertEquals(listOf("travel-day.mp4"), top(viewModel).files.map { it.name })

        pressSignOut(galleryImportWindow(activity))
        waitFor { !photos.isAuthorized() }
        // Tapping the source again after sign-out starts the sign-in ACTION_VIEW activity anew,
        // which shows the account itself was forgotten and not just the window closed.
        tapRow(rows(activity), isSource(ExportImportPath.GooglePhotos))
        StartScreen.settle(Duration.ofMillis(500))
        assertEquals(Intent.ACTION_VIEW, StartScreen.startedActivity(activity, Intent.ACTION_VIEW)?.action)
        assertFalse(photos.isAuthorized())
    }

    /**
     * An expired access token is renewed with the refresh token (the client's authenticator) and the listing goes on;
     * when the refresh token is refused too, the account's tokens are forgotten.
     */
    @Test
    fun anExpiredTokenIsRefreshedAndARefusedRefreshSignsOut() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle())
        val activity = controller.get()
        StartScreen.settle(Duration.ofSeconds(1))
        val photos = (ServiceHolder.sharedInstance as AppComponent).googlePhotosRepositoryProvider.get()
        val viewModel = openMediaImport(activity)
        tapRow(rows(activity), isSource(ExportImportPath.GooglePhotos))
        StartScreen.settle(Duration.ofMillis(500))
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(hosts.authorize(StartScreen.startedActivity(activity, Intent.ACTION_VIEW)!!.data.toString()))))
        waitFor { viewModel.importStatesStack.lastOrNull() is ImportState.SourceOpen }

        // With false, the host turns down current access tokens but still takes the refresh token,
        // so opening albums has to go through a renewal, and the account stays authorized.
        hosts.expireAccessTokens(false)
        tapRow(rows(activity)) { it is ExportImportModel.FileModel && it.id == "albums" }
        waitFor { top(viewModel).folderId == "albums" }
        assertEquals(listOf("Trip"), top(viewModel).files.map { it.name })
        assertTrue(photos.isAuthorized())

        // With true, the refresh token is turned down as well, so opening Trip ends with the
        // repository signed out and beach.mp4 never listed.
        hosts.expireAccessTokens(true)
        tapRow(rows(activity)) { it is ExportImportModel.FileModel && it.name == "Trip" }
        waitFor { !photos.isAuthorized() }
        assertFalse(photos.isAuthorized())
        assertFalse((viewModel.importStatesStack.last() as? ImportState.SourceOpen)?.files.orEmpty().any { it.name == "beach.mp4" })
    }

    private fun rows(activity: MainActivity) = galleryImportWindow(activity).binding.rvImportMedia

    private fun waitFor(condition: () -> Boolean) {
        // The window's top state is read as open: while it is still loading the condition isn't met yet.
        StartScreen.waitFor(Duration.ofMillis(100)) { try { condition() } catch (e: ClassCastException) { false } }
        assertTrue("timed out", condition())
    }
}
