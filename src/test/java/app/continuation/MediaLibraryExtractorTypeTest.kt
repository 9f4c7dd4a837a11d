/*
 * Checks, against an in-memory Room database, that an audio extractor change sent through
 * MediaLibraryInteractor is stored only for a video that has audio. The test stores two videos
 * that differ only in hasAudio and builds the repository around the real DAO, with every other
 * collaborator a proxy that throws. It calls updateAudioExtractorType with Ffmpeg for both, then
 * reads the entries back through the same DAO. The video with audio should end up Ffmpeg, and the
 * silent one should keep Native.
 */
package app.continuation

import android.app.Application
import androidx.room.Room
import app.media2.MediaInfoStore
import app.media2.MediaStoreProvider
import app.media3.MediaLibraryRepositoryImpl
import app.repository.StorageRepository
import com.pelnodor.luma.data.cache.db.LumaDB
import com.pelnodor.luma.data.cache.model.CachedMediaLibrary
import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.gallery.media.CachedGalleryMedia
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import repository.ProjectSettingsRepository
import java.lang.reflect.Proxy

/**
 * The player's audio extractor switch (AudioExtractorSync, after a decoder failure) is written to the
 * media library through the Room DAO: a clip with audio takes the new extractor, a video without audio
 * keeps the one it had.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaLibraryExtractorTypeTest {
    /**
     * A new database is built for each test instance, and JUnit makes one instance per test
     * method. Main-thread queries are allowed because the DAO is called from runBlocking on the
     * test thread.
     */
    private val db: LumaDB = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LumaDB::class.java)
        .allowMainThreadQueries()
        .build()

    /**
     * Closes the database after each test so the in-memory store is dropped.
     */
    @After
    fun close() = db.close()

    /** Collaborators this path never calls. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    private fun video(uri: String, hasAudio: Boolean) = CachedGalleryMedia.GalleryVideo(
        filePath = "/media/$uri.mp4", fileSize = 1000L, fileName = "$uri.mp4", created = 1L, modified = 1L,
        title = uri, uriString = uri, hasAudio = hasAudio, width = 1920, height = 1080, durationMs = 5000L,
        frameRate = 30f, keyFrameInterval = 1f, rotation = 0f, sampleRateHz = 48000, channelCount = 2,
        audioTrackList = emptyList(), pcmEncoding = 2, isFfmpegAudioProhibited = false,
        audioExtractorType = DomainExtractorType.Native, videoExtractorType = DomainExtractorType.Native,
        isUnsupportedVideo = false, codec = "video/avc", audioCodec = "audio/mp4a-latm", audioBitrate = 128000,
        colorStandard = 1, colorTransfer = 3, bitrate = 8000000, markerList = emptyList(),
    )

    @Test
    fun audioExtractorSwitchIsStoredOnlyForClipsWithAudio() = runBlocking {
        val dao = db.mediaLibraryDao
        // Both entries are keyed by the same strings that are later passed to
        // updateAudioExtractorType and getMedia.
        dao.add(CachedMediaLibrary(uriStr = "content://a", galleryMedia = video("content://a", true), userMediaLocation = UserMediaLocation.Media))
        dao.add(CachedMediaLibrary(uriStr = "content://b", galleryMedia = video("content://b", false), userMediaLocation = UserMediaLocation.Media))
        // Only the DAO is real: a call on any of the three proxies throws
        // UnsupportedOperationException carrying the called method's name.
        val repo = MediaLibraryRepositoryImpl(unused<MediaInfoStore>(), dao, unused<StorageRepository>(), unused<MediaStoreProvider>())
        val interactor = MediaLibraryInteractor(repo, unused<ProjectSettingsRepository>())

        // Both calls ask for the same Ffmpeg extractor, so the only input that can make the two
        // results differ is hasAudio.
        interactor.updateAudioExtractorType("content://a", DomainExtractorType.Ffmpeg)
        interactor.updateAudioExtractorType("content://b", DomainExtractorType.Ffmpeg)

        // The entries are read back through the DAO rather than the repository, so the check is on
        // what was written. The cast holds because both entries were stored as GalleryVideo.
        val a = dao.getMedia("content://a")!!.galleryMedia as CachedGalleryMedia.GalleryVideo
        val b = dao.getMedia("content://b")!!.galleryMedia as CachedGalleryMedia.GalleryVideo
        assertEquals(DomainExtractorType.Ffmpeg, a.audioExtractorType)
        assertEquals(DomainExtractorType.Native, b.audioExtractorType)
    }
}
