package app.sync

import android.app.Application
import androidx.room.Room
import app.cache.AssetMapperHolder
import app.cache.AssetMarkerMapper
import app.cache.AudioTrackItemMapper
import app.cache.LumaProjectMapper
import app.cache.MarkerMapper
import app.cache.MediaAssetMapper
import app.media3.LumaMarkersRepository
import app.timeline2.ProjectTimelineEditor
import app.timeline2.TrackEditor2
import com.pelnodor.luma.data.cache.db.LumaDB
import com.pelnodor.luma.data.cache.model.project.CachedLumaProject
import com.pelnodor.luma.data.cache.model.project.LumaProjectWithTracks
import com.pelnodor.luma.domain.entity.AppCategory
import com.pelnodor.luma.domain.entity.AppVersion
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The sync package's project actions, over the project store as the app's component builds it
 * (ProjectCacheRepository on the Room database): a project is counted by name, renamed, given new
 * notes and deleted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProjectStoreActionsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db: LumaDB = Room.inMemoryDatabaseBuilder(context, LumaDB::class.java)
        .allowMainThreadQueries()
        .build()

    private val appVersion = AppVersion.getAppVersionByCategory(AppCategory.Normal)
    private val mediaAssetMapper = MediaAssetMapper(AssetMarkerMapper(), AudioTrackItemMapper())
    private val repository = ProjectCacheRepository(
        context,
        db.relationProjectDao,
        db.lumaProjectDao,
        LumaProjectMapper(context, AssetMapperHolder(mediaAssetMapper), MarkerMapper()),
        mediaAssetMapper,
        LumaMarkersRepository(MarkerMapper(), db.relationProjectDao),
        ProjectTimelineEditor(appVersion, TrackEditor2(appVersion)),
    )

    @After
    fun close() = db.close()

    @Test
    fun aProjectIsCountedRenamedAnnotatedAndDeleted() = runBlocking {
        val id = db.relationProjectDao.add(
            LumaProjectWithTracks(CachedLumaProject(projectName = "Holiday", notes = "beach"), emptyList(), emptyList())
        )
        assertEquals(1, CountProjectsByNameJob(repository, "Holiday").run())

        RenameProjectAction(repository, id, "Trip").invoke(this)
        assertEquals(0, CountProjectsByNameJob(repository, "Holiday").run())
        assertEquals(1, CountProjectsByNameJob(repository, "Trip").run())

        UpdateProjectNotesAction(repository, id, "sea").invoke(this)
        assertEquals("sea", db.relationProjectDao.getProjectWithTracks(id)!!.cachedLumaProject.notes)

        DeleteLumaProjectAction(id, repository).invoke()
        assertNull(db.relationProjectDao.getProjectWithTracks(id))
        assertEquals(0, CountProjectsByNameJob(repository, "Trip").run())
    }
}
