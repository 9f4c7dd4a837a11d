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
 * A song from the gallery inserted as a user does: behind the licence check a new project (its main track holds only
 * the empty placeholder) opened for editing from the project list; the device's two songs listed in the gallery's Media
 * source (the media store's audio, read by the device's extractor); a tap on one selects it and the player's insert
 * button (PlayerFragment.insertSelectedClips -> the editor's insertAssets; a single audio goes through InsertAudioClip)
 * puts it in, then the other likewise; the stored project holds both, the placeholder gone. With every audio track full
 * and the main track empty, no track takes the song (the editor's audio track search set by hand: no control turns it
 * on): the app tells so and the stored project stays as it was.
 */
@RunWith(AppProcessTestRunner::class)
class AudioClipInsertTest {
    /** The media store's audio: two songs. */
    class DeviceSongs : android.content.ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: android.net.Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): android.database.Cursor {
            val cursor = android.database.MatrixCursor(projection ?: arrayOf("_id"))
            for ((id, name) in listOf(1L to "intro.m4a", 2L to "outro.m4a")) {
                if (!uri.path.orEmpty().contains("audio") || projection == null || uri.lastPathSegment !in setOf("media", "$id")) continue
                val row = mapOf("_id" to id, "_display_name" to name, "_size" to 1000L, "date_modified" to id)
                cursor.addRow(projection.map { row[it] })
            }
            return cursor
        }
        override fun getType(uri: android.net.Uri): String? = null
        override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri? = null
        override fun delete(uri: android.net.Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<String>?) = 0
    }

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
        val context = RuntimeEnvironment.getApplication()
        for (id in 1L..2L) {
            val song = android.content.ContentUris.withAppendedId(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
            val format = android.media.MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2).apply { setLong(android.media.MediaFormat.KEY_DURATION, 3_000_000L) }
            org.robolectric.shadows.ShadowMediaExtractor.addTrack(org.robolectric.shadows.util.DataSource.toDataSource(context, song, null), format, ByteArray(16))
        }
        Robolectric.setupContentProvider(DeviceSongs::class.java, "media")
        val activity = open(listOf(Project.getEmptyBasisTrack(FrameRateType.FrameRate30)))
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as com.pelnodor.luma.ui.screens.gallery.GalleryFragment
        val player = screen.childFragmentManager.findFragmentById(R.id.layPlayer) as com.pelnodor.luma.ui.screens.player.PlayerFragment
        fun shown(name: String) = gallery.galleryAdapter.currentList.map { it as com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel.Media }
            .singleOrNull { it.galleryMediaModel.title == name }
        waitFor { shown("intro.m4a") != null && shown("outro.m4a") != null }

        for ((count, name) in listOf("intro.m4a", "outro.m4a").withIndex()) {
            app.gallery.tapRow(gallery, 1, shown(name))
            waitFor { shown(name)!!.isSelected && (player.viewModel as app.player4.PlayerViewModel).currentState().isInsertClipButtonEnabled }
            app.garvato.ClipEditorSteps.touch(player.binding.btnInsertClip)
            waitFor { stored().audio().size == count + 1 }
        }

        assertEquals(listOf("intro.m4a", "outro.m4a"), stored().audio().map { it.name }.sorted())
        val main = stored().trackList.single { it.isBasisTrack }.assetList
        // Each goes in at the playhead, which InsertAudioClip leaves at the inserted clip's start: the second before the first.
        assertEquals(listOf("outro.m4a" to (0L to 3000L), "intro.m4a" to (3000L to 6000L)),
            main.sortedBy { it.startPosition }.map { it.name to (it.startPosition to it.endPosition) })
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
        // By hand: the editor's track search for audio is turned on only by the gallery's first audio preview
        // (AudioPreviewLambda, on GalleryUiState.previewiedId), which nothing creates and no song tap sets; through the
        // controls (a tapped song, the insert button) the song goes onto the main track.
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
