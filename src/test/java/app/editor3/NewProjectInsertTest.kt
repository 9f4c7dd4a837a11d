package app.editor3

import android.os.Bundle
import android.os.Looper
import android.widget.EditText
import app.media3.LumaProjectRepo
import app.preview3.ProjectFragment
import app.project.ProjectViewModel
import app.projects2.ProjectListPlayerState
import app.ui.binding.FragmentProjectListBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import java.io.File
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A project made with the project list's new-project window (the + button), opened for editing from the list, takes a
 * song through the editor's insert (the player's insert button's path) and the stored project holds it.
 */
@RunWith(AppProcessTestRunner::class)
class NewProjectInsertTest {

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun aSongInsertedIntoANewProjectIsStored() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        waitFor { (activity.supportFragmentManager.findFragmentById(R.id.fragment) as? ProjectFragment)?.childFragmentManager?.findFragmentById(R.id.layProjectList)?.view != null }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        val list = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        val viewModel = list.viewModel as ProjectViewModel
        val editor = screen.viewModel as EditorViewModel
        val store = (viewModel.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore

        (list.binding as FragmentProjectListBinding).ivCreateProject.performClick()
        waitFor { list.actionSheet != null }
        (list.actionSheet!!.binding.etNewProjectName as EditText).setText("Harbour")
        list.actionSheet!!.binding.ivCreateNewProject.performClick()
        waitFor { viewModel.currentProject?.name == "Harbour" }
        val id = viewModel.currentProject!!.id
        app.garvato.ClipEditorSteps.tapProjectRow(list, id)
        waitFor { editor.currentState().project?.id == id }
        app.garvato.ClipEditorSteps.tapProjectRow(list, id)
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.Project }
        assertEquals(ProjectListPlayerState.Project, editor.currentState().projectListPlayerState)

        val file = File(activity.filesDir, "tide.m4a").apply { writeBytes(ByteArray(100)) }
        editor.insertAssets(listOf(GalleryMediaModel.GalleryAudioModel(
            id = 1L, src = file.path, filePath = file.path, title = "tide.m4a", info = "", created = Date(), modified = Date(),
            fileSize = file.length(), duration = 3000L, audioBitrate = 128000, sampleRateHz = 44100, audioCodec = "aac",
            channelCount = 2, audioTrackList = emptyList(), pcmEncoding = 2, isFfmpegAudioProhibited = false,
            audioExtractorType = DomainExtractorType.Native, markerList = emptyList(),
        )))
        fun stored(): Project = runBlocking { store.getProjectById(id) }!!
        waitFor { stored().trackList.flatMap { it.assetList }.any { it is MediaAsset.Audio } }
        assertEquals(listOf("tide.m4a"), stored().trackList.flatMap { it.assetList }.filterIsInstance<MediaAsset.Audio>().map { it.name })
    }
}
