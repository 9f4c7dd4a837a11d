/*
 * Robolectric test of importing an audio filter preset from OneDrive through the UI. Each test
 * gets loopback hosts in a temporary folder, with one preset file on the onedrive drive; the hosts
 * are started in start and closed in stop. The test opens a project that has two audio clips
 * carrying default filters and drives the import window through sign-in and file choice. It then
 * runs the import service by hand. Finally it opens the second audio clip's editor and checks the
 * preset in the audio filters view model and in the user-tab adapter.
 */
package app.audio.filters2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.audio.defaults.DefaultAudioFilters
import app.audio.effects2.AudioFilterThumbModel
import app.audio.filters.AudioFiltersFragment
import app.cloud.galleryImportWindow
import app.cloud.isSource
import app.cloud.openMediaImport
import app.cloud.tapRow
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import com.pelnodor.luma.service.ImportService
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.ui.main.MainActivity
import databinding.FragmentAudioFiltersBinding
import hosts.LoopbackHosts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * An audio filter preset brought in as a user does: the open project's gallery import button, "Import media", the
 * OneDrive source (signed in on the loopback hosts), the preset's row and the window's import button start the import
 * service, which stores it; the clip editor's audio filters then show it in their user tab.
 */
@RunWith(AppProcessTestRunner::class)
class AudioPresetImportTest {
    /**
     * Holds both the hosts' files and the fake audio files; JUnit deletes it after each test.
     */
    @get:Rule val folder = TemporaryFolder()
    private lateinit var hosts: LoopbackHosts

    @Before
    fun start() {
        hosts = LoopbackHosts.start(folder.newFolder("hosts"))
        // The content is only an empty JSON object; later checks expect a user filter named after
        // the file without its extension.
        File(hosts.drive("onedrive"), "Echo.lfaudioeffect").writeBytes("{}".toByteArray())
    }

    @After
    fun stop() = hosts.close()

    /**
     * Each call creates song$id.m4a of 1024 bytes, matching fileSize; TemporaryFolder.newFile
     * throws if the file exists, so ids must differ.
     */
    private fun audio(id: Int, start: Long) = MediaAsset.Audio(
        id = id, origDuration = 4000L, duration = 4000L, origTrimPosition = 4000L, origStartPosition = start,
        audioTrackList = emptyList(), pcmEncoding = 2, isFfmpegAudioProhibited = false,
        audioExtractorType = DomainExtractorType.Native, src = Uri.fromFile(folder.newFile("song$id.m4a").apply { writeBytes(ByteArray(1024)) }).toString(), creationDateTime = 0L,
        audioCodec = "audio/mp4a-latm", fileSize = 1024L, markerList = emptyList(), isFileExist = true,
        projectFrameRate = Project().frameRateType,
    ).also {
        // The defaults are cast to the asset type so that each clip starts with one audio effect
        // holding them.
        @Suppress("UNCHECKED_CAST")
        it.effectList = listOf(Effect.Audio(DefaultAudioFilters.createDefaultFilters(it) as List<AudioFilterAsset>))
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        StartScreen.waitFor(Duration.ofMillis(100)) { done() }
        // The condition is checked again after waiting, so a wait that ends without it fails with
        // "timed out: …".
        assertTrue("timed out: $what", done())
    }

    @Test
    fun anAudioPresetImportedFromOneDriveShowsInTheAudioPane() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle())
        val activity = controller.get()
        // Clips 3 and 4 sit back to back on the audio track at level -1: 0 to 4000 and 4000 to
        // 8000 ms, under two titles.
        val storyline = ClipEditorSteps.openFromList(activity, Project(name = "Clips", trackList = listOf(
            LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), ClipEditorSteps.title(2, 4000))),
            LumaTrack(level = -1, assetList = listOf(audio(3, 0), audio(4, 4000))),
        )))
        val imports = openMediaImport(activity)
        val rows = galleryImportWindow(activity).binding.rvImportMedia
        tapRow(rows, isSource(ExportImportPath.OneDrive))
        // Gives the sign-in time to launch its ACTION_VIEW activity, which the next line reads.
        StartScreen.settle(Duration.ofMillis(500))
        // The launched URL goes to hosts.authorize, and the returned URI comes back as a new
        // intent, standing in for the browser redirect; the !! fails the test if no activity was
        // started.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(hosts.authorize(StartScreen.startedActivity(activity, Intent.ACTION_VIEW)!!.data.toString()))))
        waitFor("OneDrive's root") { imports.importStatesStack.lastOrNull() is ImportState.SourceOpen }
        tapRow(rows) { it is ExportImportModel.FileModel && it.name == "Echo.lfaudioeffect" }
        galleryImportWindow(activity).binding.ivImportMedia.performClick()
        val app = RuntimeEnvironment.getApplication()
        // peek leaves the intent queued, so nextStartedService below takes the same StartImport
        // intent. The service is then created and given a start command with flags 0 and startId
        // 1.
        waitFor("the import service's start") { shadowOf(app).peekNextStartedService()?.action == ImportService.Action.StartImport }
        Robolectric.buildService(ImportService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)

        // Clip 4 is the second audio clip.
        ClipEditorSteps.tapClip(storyline, 4)
        waitFor("the clip editor") { activity.supportFragmentManager.findFragmentById(R.id.fragment) is GarvaToFragment }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as GarvaToFragment
        waitFor("the audio pane") { screen.childFragmentManager.fragments.any { it is AudioFiltersFragment } }
        val pane = screen.childFragmentManager.fragments.single { it is AudioFiltersFragment } as AudioFiltersFragment
        val viewModel = pane.viewModel as AudioFiltersViewModel
        // The preset must reach the view model's state before the user tab is opened on the next
        // line.
        waitFor("Echo among the presets") { viewModel.state.audioFilterPresets.any { it is AudioFilter.UserFilter && it.name == "Echo" } }
        (pane.binding as FragmentAudioFiltersBinding).ivAudioUserPreset.performClick()
        // Checks the adapter after the user preset button is clicked; the cast throws if any item
        // is not an AudioFilterThumbModel.
        waitFor("Echo's tile") { pane.presetsAdapter.currentList.any { ((it as AudioFilterThumbModel).audioFilter as? AudioFilter.UserFilter)?.name == "Echo" } }
    }
}
