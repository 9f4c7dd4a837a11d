package app.preview3

import android.os.Bundle
import android.os.Looper
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.editor3.EditorViewModel
import app.garvato.ClipEditorSteps
import app.media3.LumaProjectRepo
import app.project.ProjectViewModel
import app.projects2.ProjectListPlayerState
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import java.io.File
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Opening a project from the project list switches the project screen to the project (ProjectFragmentHandler 3 -> 8):
 * the list's second tap on the selected project's row shows the storyline pane instead of the list and puts the editor
 * in project mode, so the editor's insert puts a gallery photo into the project instead of refusing it; on a main
 * track in overwrite mode the insert overwrites.
 */
@RunWith(AppProcessTestRunner::class)
class ProjectOpenEditorModeTest {

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private lateinit var list: ProjectListFragment
    private lateinit var storyline: StorylineFragment
    private lateinit var listModel: ProjectViewModel
    private lateinit var editor: EditorViewModel
    private lateinit var clips: () -> List<MediaAsset>
    private lateinit var photo: GalleryMediaModel

    /** Starts behind the licence check, stores [track] as a project and taps its row once in the project list. */
    private fun start(track: LumaTrack): Long {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        waitFor { (activity.supportFragmentManager.findFragmentById(R.id.fragment) as? ProjectFragment)?.childFragmentManager?.findFragmentById(R.id.layProjectList)?.view != null }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        list = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        storyline = screen.childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment
        listModel = list.viewModel as ProjectViewModel
        editor = screen.viewModel as EditorViewModel
        val store = (listModel.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val trip = runBlocking { store.addProject(Project(name = "Trip", frameRateType = FrameRateType.FrameRate30, trackList = listOf(track))) }
        clips = { runBlocking { store.getProjectById(trip) }?.trackList.orEmpty().flatMap { it.assetList } }

        // A photo the user took, as the gallery lists it.
        val file = File(activity.filesDir, "beach.png").apply {
            val bitmap = android.graphics.Bitmap.createBitmap(64, 36, android.graphics.Bitmap.Config.ARGB_8888)
            outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        photo = GalleryMediaModel.GalleryImageModel(
            id = 7L, src = file.path, filePath = file.path, title = "beach.png", info = "", created = Date(),
            modified = Date(), fileSize = file.length(), ratio = 16f / 9f, resolution = 36, width = 64, height = 36,
        )
        ClipEditorSteps.tapProjectRow(list, trip)
        waitFor { editor.currentState().project?.id == trip }
        return trip
    }

    @Test
    fun theSecondClickOpensTheProjectForEditing() {
        val trip = start(LumaTrack(level = 0))

        // In the list the editor refuses the insert.
        editor.insertAssets(listOf(photo))
        assertEquals(ProjectListPlayerState.ProjectList, editor.currentState().projectListPlayerState)
        assertTrue(clips().isEmpty())

        ClipEditorSteps.tapProjectRow(list, trip)
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.Project }
        assertEquals(ProjectListPlayerState.Project, editor.currentState().projectListPlayerState)
        assertTrue(list.isHidden)
        assertFalse(storyline.isHidden)

        editor.insertAssets(listOf(photo))
        waitFor { clips().isNotEmpty() }
        assertEquals(1, clips().filterIsInstance<MediaAsset.Image>().size)
    }

    /** A main track that is not linked is in overwrite mode: the photo covers the title's start instead of pushing it. */
    @Test
    fun anInsertOnAnOverwriteTrackOverwritesTheClipAtThePlayhead() {
        val title = MediaAsset.Title(
            id = 1, origDuration = 4000L, duration = 4000L, origTrimPosition = 4000L, projectFrameRate = FrameRateType.FrameRate30,
            titleModel = TitleModel(id = 1, name = "t1", titleLayers = emptyList(), isCustom = false),
        )
        val trip = start(LumaTrack(level = 0, canLink = false, assetList = listOf(title)))
        ClipEditorSteps.tapProjectRow(list, trip)
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.Project }

        editor.insertAssets(listOf(photo))
        waitFor { clips().any { it is MediaAsset.Image } }

        assertEquals(listOf("Image" to (0L to 2000L), "Title" to (2000L to 4000L)),
            clips().sortedBy { it.startPosition }.map { it.javaClass.simpleName to (it.startPosition to it.endPosition) })
    }
}
