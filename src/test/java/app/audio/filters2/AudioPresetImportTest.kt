package app.audio.filters2

import android.content.Intent
import app.audio.defaults.DefaultAudioFilters
import app.audio.effects2.AudioFilterThumbModel
import app.audio.filters.AudioFiltersFragment
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.transfer.ImportSelection
import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import com.pelnodor.luma.service.ImportService
import com.pelnodor.luma.start.AppProcessTestRunner
import com.sun.net.httpserver.HttpServer
import databinding.FragmentAudioFiltersBinding
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress

/**
 * An audio filter preset picked in the import window's OneDrive listing (the window's StartImport request) while the
 * clip editor's audio filters are open: the import service stores it and the pane's presets take it in
 * (RemoveDeletedFiltersCollector); its user tab shows it.
 */
@RunWith(AppProcessTestRunner::class)
class AudioPresetImportTest {
    private lateinit var server: HttpServer
    private val presetBytes = "{}".toByteArray()

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            exchange.sendResponseHeaders(200, presetBytes.size.toLong())
            exchange.responseBody.use { it.write(presetBytes) }
        }
        server.start()
        System.setProperty("luma.baseUrl.graph.microsoft.com", "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stopServer() {
        System.clearProperty("luma.baseUrl.graph.microsoft.com")
        server.stop(0)
    }

    private fun audio(id: Int, start: Long) = MediaAsset.Audio(
        id = id, origDuration = 4000L, duration = 4000L, origTrimPosition = 4000L, origStartPosition = start,
        audioTrackList = emptyList(), pcmEncoding = 2, isFfmpegAudioProhibited = false,
        audioExtractorType = DomainExtractorType.Native, src = android.net.Uri.fromFile(java.io.File.createTempFile("song$id", ".m4a").apply { writeBytes(ByteArray(1024)) }).toString(), creationDateTime = 0L,
        audioCodec = "audio/mp4a-latm", fileSize = 1024L, markerList = emptyList(), isFileExist = true,
        projectFrameRate = com.pelnodor.luma.domain.entity.Project().frameRateType,
    ).also {
        @Suppress("UNCHECKED_CAST")
        it.effectList = listOf(Effect.Audio(DefaultAudioFilters.createDefaultFilters(it) as List<AudioFilterAsset>))
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            ClipEditorSteps.settle(20)
            Thread.sleep(10)
        }
    }

    @Test
    fun anAudioPresetImportedFromOneDriveJoinsTheOpenAudioPane() {
        val (_, screen) = ClipEditorSteps.openClipEditor(
            listOf(
                LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), ClipEditorSteps.title(2, 4000))),
                LumaTrack(level = -1, assetList = listOf(audio(3, 0), audio(4, 4000))),
            ),
            tapId = 4,
            byHand = false,
        )
        val pane = (screen as GarvaToFragment).childFragmentManager.fragments.single { it is AudioFiltersFragment } as AudioFiltersFragment
        val viewModel = pane.viewModel as AudioFiltersViewModel
        waitFor("the presets") { viewModel.state.audioFilterPresets.isNotEmpty() }

        val selection = ImportSelection(
            "A1", FileType.Preset.AudioEffectPreset.id, "Echo.lfaudioeffect", presetBytes.size.toLong(),
            ExportImportPath.OneDrive.id, ImportType.Presets.id,
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), ImportService::class.java)
            .setAction(ImportService.Action.StartImport)
            .putParcelableArrayListExtra("extra_files", arrayListOf(selection))
        Robolectric.buildService(ImportService::class.java, intent).create().startCommand(0, 1)

        waitFor("Echo among the presets") { viewModel.state.audioFilterPresets.any { it is AudioFilter.UserFilter && it.name == "Echo" } }
        (pane.binding as FragmentAudioFiltersBinding).ivAudioUserPreset.performClick()
        waitFor("Echo's tile") { pane.presetsAdapter.currentList.any { ((it as AudioFilterThumbModel).audioFilter as? AudioFilter.UserFilter)?.name == "Echo" } }
    }
}
