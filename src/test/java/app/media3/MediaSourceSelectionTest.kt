/*
 * Builds a MediaSourceSelector under Robolectric with an in-memory Room database and a preferences
 * DataStore in a temporary folder. Collaborators this path touches are real, and the rest are
 * proxies that throw on any call. The test seeds the media_source table with Files selected, calls
 * setCurrentUri for an exported .mp4 file, and then reads back two values. The first is the
 * selected source from the same DAO, and the second is the media source path from the same
 * SettingsStore.
 */
package app.media3

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import app.mapping2.MediaSourceConverter
import app.media2.MediaStoreProvider
import app.repository.FileSourceRepository
import app.repository.FileSystemRepository
import app.repository.MediaSourceRepository
import app.storage.MediaUriRepository
import com.google.gson.Gson
import com.pelnodor.luma.data.cache.db.LumaDB
import com.pelnodor.luma.domain.entity.ChromeOSDevice
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.Proxy

/**
 * After an export the gallery switches to the source that holds the exported file
 * (ExportInteractor's setCurrentUri): the Media source becomes the selected one and opens at the
 * folder of the file's kind.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaSourceSelectionTest {
    /**
     * Gives the DataStore file and the exported file a fresh directory for each test, removed
     * afterwards.
     */
    @get:Rule
    val dir = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Main-thread queries are allowed because the seeding SQL and the DAO reads run on the test
     * thread inside runBlocking.
     */
    private val db: LumaDB = Room.inMemoryDatabaseBuilder(context, LumaDB::class.java)
        .allowMainThreadQueries()
        .build()

    /**
     * Closes the in-memory database after each test, which discards its rows.
     */
    @After
    fun close() = db.close()

    /** Collaborators this path never calls. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    /**
     * runBlocking lets the test call suspend functions and take the first value of Flows directly.
     */
    @Test
    fun anExportedVideoSelectsTheMediaSourceAtTheVideoFolder() = runBlocking {
        // Two sources in use, Files selected.
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO media_source (id, sourcePosition, isSelected, isInUse) VALUES (?, ?, ?, ?), (?, ?, ?, ?)",
            arrayOf<Any>(MainMediaSource.Media.id, 0, 0, 1, MainMediaSource.Files.id, 1, 1, 1),
        )
        // Backed by a preferences file in the temporary folder; mediaSourcePath is read from it at
        // the end.
        val settings = SettingsStore(
            context,
            PreferenceDataStoreFactory.create(produceFile = { File(dir.root, "settings.preferences_pb") }),
        )
        // The file is empty, so its .mp4 name and its location are all that set it apart.
        val exported = dir.newFile("export.mp4")
        // The proxy arguments throw UnsupportedOperationException naming the called method, so the
        // test fails if setCurrentUri reaches any of them.
        val sources: MediaSourceRepository = MediaSourceSelector(
            ViewStrings(app.presentation.StringResolver(context)),
            unused<FileSystemRepository>(),
            MediaUriRepository(context, ChromeOSDevice(false), unused(), unused<MediaStoreProvider>(), Gson()),
            settings,
            unused<FileSourceRepository>(),
            db.mediaSourceDao,
            MediaSourceConverter(),
        )

        // File.toURI gives a file: URI string for the exported file.
        sources.setCurrentUri(MainMediaSource.Media.id, exported.toURI().toString())

        // Before the call Files was the selected row; the first emission of the selected-source
        // Flow must now be Media.
        assertEquals(MainMediaSource.Media.id, db.mediaSourceDao.getSelectedMediaSource(true).first()?.id)
        // The expected path is the file separator followed by the localized video folder name,
        // taken from the app's resources.
        assertEquals(File.separator + context.getString(com.luma_touch.lumafusion.edu.R.string.photo_source_video_folder), settings.mediaSourcePath().first())
    }
}
