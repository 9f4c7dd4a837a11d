package app.project

import android.app.Application
import androidx.room.Room
import app.media2.MediaInfoReader
import app.media2.MediaStoreProvider
import app.media3.MediaAssetFinder
import app.media3.MediaLibraryRepositoryImpl
import app.mapping2.ExtractorTypeMapper
import app.repository.ProjectRepository
import app.storage.MediaUriRepository
import com.google.gson.Gson
import com.pelnodor.luma.data.cache.db.LumaDB
import com.pelnodor.luma.data.cache.model.CachedMediaLibrary
import com.pelnodor.luma.domain.entity.ChromeOSDevice
import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.gallery.media.CachedGalleryMedia
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation
import com.pelnodor.luma.domain.entity.warning.MissingProjectMedia
import image.decode.BitmapResolver
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * The project list's missing media search: an audio clip whose file is gone is relinked to the
 * library file with the same title and audio format, and the relinked project is saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MissingMediaSearchTest {
    @get:Rule
    val dir = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()
    private val db: LumaDB = Room.inMemoryDatabaseBuilder(context, LumaDB::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    /** Collaborators this path never calls. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    /** The open project, and what the search saves through updateProject. */
    private fun projects(current: Project, saved: MutableList<Project>): ProjectRepository =
        Proxy.newProxyInstance(ProjectRepository::class.java.classLoader, arrayOf(ProjectRepository::class.java)) { _, m, args ->
            when (m.name) {
                "getProjectFlow" -> flowOf(current)
                "updateProject" -> {
                    saved.add(args[0] as Project)
                    Unit
                }
                else -> throw UnsupportedOperationException(m.name)
            }
        } as ProjectRepository

    private fun clip(src: String) = MediaAsset.Audio(
        id = 5,
        name = "song",
        origDuration = 4000L,
        duration = 4000L,
        audioBitrate = 128000,
        sampleRateHz = 48000,
        channelCount = 2,
        audioTrackList = emptyList(),
        pcmEncoding = 2,
        isFfmpegAudioProhibited = false,
        audioExtractorType = DomainExtractorType.Native,
        src = src,
        creationDateTime = 0L,
        filePath = File(java.net.URI(src)).path,
        audioCodec = "audio/mp4a-latm",
        fileSize = 1024L,
        markerList = emptyList(),
        isFileExist = false,
    )

    private fun libraryAudio(file: File) = CachedGalleryMedia.GalleryAudio(
        filePath = file.path, fileSize = file.length(), fileName = file.name, created = 1L, modified = 1L,
        title = "song", uriString = file.toURI().toString(), durationMs = 4010L, codec = "audio/mp4a-latm",
        audioBitrate = 128000, sampleRateHz = 48000, channelCount = 2, audioTrackList = emptyList(),
        pcmEncoding = 2, isFfmpegAudioProhibited = false, audioExtractorType = DomainExtractorType.Native,
        markerList = emptyList(),
    )

    @Test
    fun aClipWhoseFileIsGoneIsRelinkedToTheMatchingLibraryFile() = runBlocking {
        val gone = File(dir.root, "old/song.m4a").toURI().toString()
        val moved = dir.newFile("song.m4a").apply { writeBytes(ByteArray(1024)) }
        val movedUri = moved.toURI().toString()
        db.mediaLibraryDao.add(
            CachedMediaLibrary(uriStr = movedUri, galleryMedia = libraryAudio(moved), userMediaLocation = UserMediaLocation.Media)
        )
        val project = Project(
            frameRateType = FrameRateType.FrameRate30,
            trackList = listOf(LumaTrack(level = -1, assetList = listOf(clip(gone)))),
        )
        val storage = MediaUriRepository(context, ChromeOSDevice(false), unused(), unused<MediaStoreProvider>(), Gson())
        val mediaInfo = MediaInfoReader(context, storage, ChromeOSDevice(false), ExtractorTypeMapper())
        val saved = mutableListOf<Project>()
        val finder = MediaAssetFinder(
            projects(project, saved),
            MediaLibraryRepositoryImpl(mediaInfo, db.mediaLibraryDao, storage, unused<MediaStoreProvider>()),
            mediaInfo,
            BitmapResolver(context, null, mediaInfo),
        )

        val result = ProjectAssetRefresher(finder).refresh(this)

        assertEquals(MissingProjectMedia(foundMedia = 1, missingMedias = 1), result)
        val relinked = saved.single().trackList.single().assetList.single() as MediaAsset.Audio
        assertEquals(movedUri, relinked.src)
        assertEquals(moved.path, relinked.filePath)
        assertTrue(relinked.isFileExist)
    }
}
