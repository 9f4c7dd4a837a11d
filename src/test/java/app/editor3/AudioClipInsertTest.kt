package app.editor3

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import app.media3.LumaProjectRepo
import app.preview3.ProjectFragment
import app.project.ProjectViewModel
import app.projects2.ProjectListPlayerState
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A song from the gallery inserted with the player's insert (PlayerFragment.insertSelectedClips hands the gallery's
 * selection to the editor's insertAssets; a single audio goes through InsertAudioClip): behind the licence check a new
 * project (its main track holds only the empty placeholder) opened for editing from the project list takes two songs,
 * and the stored project holds both, the placeholder gone. With every audio track full and the main track empty, no
 * track takes the song: the app tells so and the stored project stays as it was.
 */
@RunWith(AppProcessTestRunner::class)
class AudioClipInsertTest {

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private lateinit var editor: EditorViewModel
    private lateinit var stored: () -> Project

    /** Behind the licence check, [tracks] stored as a project and opened for editing (two clicks in the project list). */
    private fun open(tracks: List<LumaTrack>): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        waitFor { (activity.supportFragmentManager.findFragmentById(R.id.fragment) as? ProjectFragment)?.childFragmentManager?.findFragmentById(R.id.layProjectList)?.view != null }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        val listFragment = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        val list = listFragment.viewModel as ProjectViewModel
        editor = screen.viewModel as EditorViewModel
        val store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val id = runBlocking { store.addProject(Project(name = "Songs", frameRateType = FrameRateType.FrameRate30, trackList = tracks)) }
        stored = { runBlocking { store.getProjectById(id) }!! }
        app.garvato.ClipEditorSteps.tapProjectRow(listFragment, id)
        waitFor { editor.currentState().project?.id == id }
        app.garvato.ClipEditorSteps.tapProjectRow(listFragment, id)
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.Project }
        assertEquals(ProjectListPlayerState.Project, editor.currentState().projectListPlayerState)
        return activity
    }

    private fun song(activity: MainActivity, id: Long, name: String): GalleryMediaModel {
        val file = File(activity.filesDir, name).apply { writeBytes(ByteArray(100)) }
        return GalleryMediaModel.GalleryAudioModel(
            id = id, src = file.path, filePath = file.path, title = name, info = "", created = Date(), modified = Date(),
            fileSize = file.length(), duration = 3000L, audioBitrate = 128000, sampleRateHz = 44100, audioCodec = "aac",
            channelCount = 2, audioTrackList = emptyList(), pcmEncoding = 2, isFfmpegAudioProhibited = false,
            audioExtractorType = DomainExtractorType.Native, markerList = emptyList(),
        )
    }

    private fun Project.audio() = trackList.flatMap { it.assetList }.filterIsInstance<MediaAsset.Audio>()

    @Test
    fun insertedSongsAreStoredInTheProject() {
        val activity = open(listOf(Project.getEmptyBasisTrack(FrameRateType.FrameRate30)))

        editor.insertAssets(listOf(song(activity, 1L, "intro.m4a")))
        waitFor { stored().audio().size == 1 }
        editor.insertAssets(listOf(song(activity, 2L, "outro.m4a")))
        waitFor { stored().audio().size == 2 }

        assertEquals(listOf("intro.m4a", "outro.m4a"), stored().audio().map { it.name }.sorted())
        val main = stored().trackList.single { it.isBasisTrack }.assetList
        assertEquals(listOf("Audio" to (0L to 3000L), "Audio" to (3000L to 6000L)),
            main.sortedBy { it.startPosition }.map { it.javaClass.simpleName to (it.startPosition to it.endPosition) })
    }

    @Test
    fun aSongNoTrackTakesIsRefused() {
        val bed = File(RuntimeEnvironment.getApplication().filesDir, "bed.m4a").apply { writeBytes(ByteArray(100)) }
        val full = (-1 downTo -6).map { level ->
            LumaTrack(level = level, assetList = listOf(MediaAsset.Audio(
                id = 100 - level, name = "bed$level", origDuration = 20_000L, duration = 20_000L, origTrimPosition = 20_000L,
                projectFrameRate = FrameRateType.FrameRate30, audioTrackList = emptyList(), pcmEncoding = 2,
                isFfmpegAudioProhibited = false, audioExtractorType = DomainExtractorType.Native, src = bed.toURI().toString(), filePath = bed.path, creationDateTime = 0L,
                audioCodec = "aac", fileSize = bed.length(), markerList = emptyList(), isFileExist = true,
            )))
        }
        val activity = open(listOf(Project.getEmptyBasisTrack(FrameRateType.FrameRate30)) + full)
        // The gallery's first audio preview (AudioPreviewLambda) turns on the editor's track search for audio.
        editor.isInitialized = true

        editor.insertAssets(listOf(song(activity, 1L, "intro.m4a")))
        val text = activity.getString(R.string.audio_insert_error_text)
        fun shown() = ShadowDialog.getShownDialogs().filter { it.isShowing }
            .map { it.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        waitFor { text in shown() }
        assertTrue(text in shown())
        assertEquals((1..6).map { "bed-$it" }, stored().audio().map { it.name }.sorted())
    }
}
