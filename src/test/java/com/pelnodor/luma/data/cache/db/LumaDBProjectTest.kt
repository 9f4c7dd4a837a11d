/*
 * Saves a project with two tracks and three clips through relationProjectDao.add, then reads it
 * back by the id that add returns. The clip helper builds a video clip row, and withRelations
 * wraps it with no related rows. The comparison therefore covers only the project, track and clip
 * rows.
 */
package com.pelnodor.luma.data.cache.db

import android.app.Application
import androidx.room.Room
import com.pelnodor.luma.data.cache.model.project.CachedLumaProject
import com.pelnodor.luma.data.cache.model.project.CachedLumaTrack
import com.pelnodor.luma.data.cache.model.project.CachedMediaAsset
import com.pelnodor.luma.data.cache.model.project.LumaAssetWithRelations
import com.pelnodor.luma.data.cache.model.project.LumaProjectWithTracks
import com.pelnodor.luma.data.cache.model.project.LumaTracksWithAssets
import com.pelnodor.luma.domain.entity.DomainExtractorType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A project saved through the project DAO of the app's Room database comes back with its tracks and clips. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LumaDBProjectTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own empty
     * in-memory database. allowMainThreadQueries lets runBlocking call the DAO on the test thread
     * without tripping Room's main-thread check.
     */
    private val db: LumaDB = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LumaDB::class.java)
        .allowMainThreadQueries()
        .build()

    /**
     * Runs after each test and releases the in-memory database, along with everything stored in
     * it.
     */
    @After
    fun close() = db.close()

    /**
     * The length fields all equal duration and offset is 0, so the clip covers its whole length.
     * trackId must match the owning track's lumaTrackId.
     */
    private fun clip(id: Int, trackId: Int, start: Long, duration: Long) = CachedMediaAsset(
        mediaAssetId = id,
        assetType = CachedMediaAsset.ASSET_TYPE_VIDEO,
        ownerLumaTrackId = trackId,
        colorTagName = "White",
        notes = "",
        name = "clip $id",
        scale = 1f,
        duration = duration,
        origDuration = duration,
        startPosition = start,
        offset = 0L,
        trimPosition = duration,
        isSelected = false,
        canLinked = true,
        linkToAssetId = null,
        linkToFramePosition = 0L,
        hasAudio = true,
        projectFrameRate = 30f,
        pcmEncoding = 2,
        isFfmpegAudioProhibited = false,
        audioExtractorType = DomainExtractorType.values().first(),
        videoExtractorType = DomainExtractorType.values().first(),
    )

    /**
     * Empty lists and nulls for every relation, so the round trip carries the clip row alone.
     */
    private fun withRelations(asset: CachedMediaAsset) =
        LumaAssetWithRelations(asset, emptyList(), null, emptyList(), null, null, emptyList(), emptyList())

    @Test
    fun aSavedProjectIsReadBackWithItsTracksAndClips() = runBlocking {
        val dao = db.relationProjectDao
        // Track ids 7 and 8 are fixed so the clips' trackId can point at them. The overlay differs
        // from main in level, lock, mute and volume, so a swapped or dropped field would show in
        // the comparison.
        val main = CachedLumaTrack(lumaTrackId = 7, ownerProjectId = 0L, level = 0, name = "Main", canLink = true, isLocked = false, isHidden = false, isMuted = false, volume = 1f)
        val overlay = CachedLumaTrack(lumaTrackId = 8, ownerProjectId = 0L, level = 1, name = "Overlay", canLink = true, isLocked = true, isHidden = false, isMuted = true, volume = 0.5f)
        // The third argument is an empty list, so the project has nothing beyond its tracks.
        val saved = LumaProjectWithTracks(
            CachedLumaProject(projectName = "Holiday", notes = "beach"),
            listOf(
                LumaTracksWithAssets(main, listOf(withRelations(clip(11, 7, 0L, 4000L)), withRelations(clip(12, 7, 4000L, 2500L)))),
                LumaTracksWithAssets(overlay, listOf(withRelations(clip(13, 8, 1000L, 1500L)))),
            ),
            emptyList(),
        )

        // The returned row id is what both the read below and the null check rest on.
        val projectId = dao.add(saved)
        val read = dao.getProjectWithTracks(projectId)!!

        assertEquals("Holiday", read.cachedLumaProject.projectName)
        assertEquals("beach", read.cachedLumaProject.notes)
        // The test does not rely on the order the tracks come back in, so it sorts them by level:
        // 0 is main and 1 is overlay.
        val tracks = read.lumaTracksWithAssets.sortedBy { it.cachedLumaTrack.level }
        // The tracks now belong to the row id the project got.
        assertEquals(listOf(main.copy(ownerProjectId = projectId), overlay.copy(ownerProjectId = projectId)), tracks.map { it.cachedLumaTrack })
        // Clip order within a track is not relied on either; the sorted ids 11 and 12 show that
        // both main clips came back.
        assertEquals(listOf(11, 12), tracks[0].cachedMediaAssets.map { it.cachedMediaAsset.mediaAssetId }.sorted())
        // The overlay clip is compared whole, so every field of its row must survive the round
        // trip.
        assertEquals(clip(13, 8, 1000L, 1500L), tracks[1].cachedMediaAssets.single().cachedMediaAsset)
        // No project exists at the next id, so the read gives null instead of throwing.
        assertNull(dao.getProjectWithTracks(projectId + 1))
    }
}
