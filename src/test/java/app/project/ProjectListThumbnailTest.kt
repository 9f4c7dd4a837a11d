/*
 * Tests that the project list view model shows a stored thumbnail for a project, and makes and
 * stores one for a project whose clip is a device photo. A first ProjectViewModel from the shared
 * component's factory lends its project and thumbnail stores, and then its coroutine scope is
 * cancelled. The test writes the project, and any thumbnail, straight into those stores. A second
 * view model then loads the list, and the test polls its state until the row with the new id has a
 * thumbnail. Photos stands in for the media provider by serving a freshly written PNG.
 */
package app.project

import android.content.ContentProvider
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.Looper
import java.time.Duration
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.media3.LumaProjectRepo
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.start.AppProcessTestRunner
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The project list's thumbnails (ProjectThumbnailLoader2): a project whose thumbnail is stored shows
 * the stored one in its row when the list loads, rather than one made anew.
 */
@RunWith(AppProcessTestRunner::class)
class ProjectListThumbnailTest {

    /**
     * Polls the condition, each round idling the main looper for 10 ms of clock time and sleeping
     * 10 ms of real time, so posted main-thread work and background coroutines both advance. After
     * 60 s it returns quietly, so the asserts that follow are what report a timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun aStoredThumbnailIsShownInTheProjectsRow() {
        // Both view models come from this factory, and the test relies on them reaching the same
        // stored projects and thumbnails.
        val factory = (ServiceHolder.sharedInstance as AppComponent).viewModelFactory()
        val loader = factory.create(ProjectViewModel::class.java)
        // The cast assumes the interactor's repo is a LumaProjectRepo; any other type throws
        // ClassCastException here.
        val store = (loader.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        // This view model only lends its stores: stopped, its list can't make a thumbnail over the stored one.
        loader.coroutineScope.cancel()
        // A title clip needs no media file, so the project gets content on track level 0 without
        // touching the file system.
        val title = MediaAsset.Title(
            id = 1, origDuration = 4000L, duration = 4000L, origTrimPosition = 4000L, origStartPosition = 0L,
            projectFrameRate = Project().frameRateType,
            titleModel = TitleModel(id = 1, name = "t1", titleLayers = emptyList(), isCustom = false),
        )
        // addProject returns the new id, and rows are matched by this id, not by the name.
        val id = runBlocking { store.addProject(Project(name = "Stored", trackList = listOf(LumaTrack(level = 0, assetList = listOf(title))))) }
        // A 7x5 bitmap has an odd size, so the asserted width and height show that the row holds
        // this stored image and not a newly rendered one.
        runBlocking { loader.projectThumbsDataStore.saveThumbnail(id, Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888)) }

        // This view model is created only after the project and its thumbnail are stored, so its
        // first list load sees both.
        val list = factory.create(ProjectViewModel::class.java)
        fun row() = list.state.simpleProjectListModels.firstOrNull { it.id == id }
        // Waiting for isLoading to clear as well keeps a thumbnail shown mid-load from being
        // replaced after the asserts read it.
        waitFor { row()?.thumbnail != null && !list.state.isLoading }
        assertEquals(7, row()?.thumbnail?.width)
        assertEquals(5, row()?.thumbnail?.height)
    }

    /** A device photo (a content uri) served by the media provider. */
    class Photos : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        /**
         * Ignores the uri and mode: each call writes a new 640x480 PNG to a temp file and returns
         * a read-only descriptor. query returns null and insert, update and delete change nothing,
         * so only file reads are served.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            val file = java.io.File.createTempFile("photo", ".png")
            file.outputStream().use { Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        }
    }

    /** A project whose first clip is a device photo gets a thumbnail made from it (first-commit ImageAssetDecoder). */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aDevicePhotoProjectGetsAThumbnail() {
        Robolectric.setupContentProvider(Photos::class.java, "media")
        val factory = (ServiceHolder.sharedInstance as AppComponent).viewModelFactory()
        val loader = factory.create(ProjectViewModel::class.java)
        val store = (loader.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        loader.coroutineScope.cancel()
        // The image asset's src points at the provider, and isFileExist is true, so the loader
        // treats the photo as present.
        val photo = MediaAsset.Image(id = 1, origDuration = 4000L, duration = 4000L, origTrimPosition = 4000L, projectFrameRate = Project().frameRateType,
            src = "content://media/external/images/media/2", creationDateTime = 0L, fileSize = 1000L, isFileExist = true)
        val id = runBlocking { store.addProject(Project(name = "Photo", trackList = listOf(LumaTrack(level = 0, assetList = listOf(photo))))) }

        val list = factory.create(ProjectViewModel::class.java)
        fun row() = list.state.simpleProjectListModels.firstOrNull { it.id == id }
        // No isLoading check here: any non-null thumbnail is enough.
        waitFor { row()?.thumbnail != null }
        assertNotNull(row()?.thumbnail)
        // The made thumbnail must also have been written to the thumbnail store under the
        // project's id.
        assertNotNull(runBlocking { list.projectThumbsDataStore.loadThumbnail(id) })
    }
}
