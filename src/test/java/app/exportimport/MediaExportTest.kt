package app.exportimport

import android.view.View
import android.media.MediaFormat
import android.net.Uri
import com.pelnodor.luma.domain.entity.DomainExtractorType
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import java.nio.ByteBuffer
import java.nio.ByteOrder
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.testing.FolderDocumentsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * A movie or audio export as the user runs it: share → Audio only → Files → the audio settings window (its format
 * picked in the selector) → export → info window → folder picker → the export service renders the project through
 * the app's export engine (ExportCoordinator → VideoExportUseCase → Exporter) into the picked folder.
 */
@RunWith(AppProcessTestRunner::class)
class MediaExportTest {

    private fun blank(id: Int, start: Long, length: Long) =
        MediaAsset.Blank(id = id, origDuration = length, duration = length, origStartPosition = start, origTrimPosition = length)
            .apply { projectFrameRate = Project().frameRateType }

    private fun shownMessage(text: String): Boolean = ShadowDialog.getShownDialogs().any {
        it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == text
    }

    /** The clip mixed by the engine into a 16-bit stereo WAV. */
    @Test
    fun anAudioOnlyWavOfTheProjectsClipIsWrittenToThePickedFolder() {
        val run = toneProject("tone.m4a")
        val folder = exportAudioOnly(run, formatRow = 1)

        // The export window's progress reached 100 %; when the service ends, the window closes (its dialog dismissed).
        ExportRun.waitFor { run.exportViewModel.state.isExportFinished }
        assertEquals(ExportWindowState.Closed, run.exportViewModel.state.exportWindowState)
        assertEquals(100, run.activity.lazyToolbarBinding.value.progressPie.progress)
        assertEquals(false, run.activity.lazyExportDialog.value.isShowing)
        // The mix goes to the file once it is complete (a header, then the mixed samples), when the exporter closes it.
        ExportRun.waitFor { File(folder, "Tone.wav").length() >= 44 + 44100 * 4 }
        val wav = File(folder, "Tone.wav").readBytes()
        val header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals("RIFF", String(wav, 0, 4)); assertEquals("WAVE", String(wav, 8, 4))
        assertEquals(2, header.getShort(22).toInt()); assertEquals(44100, header.getInt(24))
        // One second of 16-bit stereo (the last mixed buffer rounds up), carrying the clip's sound (not silence).
        assertTrue("${wav.size - 44} bytes of sound", wav.size - 44 in 44100 * 4..44100 * 4 + 8192)
        assertTrue(wav.copyOfRange(44, wav.size).any { it != 0.toByte() })
    }

    /** The WAV header's RIFF and data sizes count every byte written after them. */
    @Test
    fun anAudioOnlyWavsHeaderStatesTheSizesOfWhatFollows() {
        val run = toneProject("tone.m4a")
        val folder = exportAudioOnly(run, formatRow = 1)

        ExportRun.waitFor { run.exportViewModel.state.isExportFinished }
        ExportRun.waitFor { File(folder, "Tone.wav").length() >= 44 + 44100 * 4 }
        val wav = File(folder, "Tone.wav").readBytes()
        val header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals(wav.size - 8, header.getInt(4))
        assertEquals(wav.size - 44, header.getInt(40))
    }

    @Test
    fun anAudioOnlyExportOfAProjectWithoutSoundEndsInTheEnginesError() {
        val run = ExportRun()
        run.openProject("Holiday", listOf(LumaTrack(level = 0, assetList = listOf(blank(1, 0, 1000), blank(2, 1000, 500)))))
        val folder = exportAudioOnly(run, formatRow = 1)

        ExportRun.waitFor { shownMessage("Audio format is not compatible") }
        assertEquals(true, shownMessage("Audio format is not compatible"))
        // The target the picked format named was opened in the picked folder before the engine refused.
        assertEquals(listOf("Holiday.wav"), folder.list()!!.toList())
        // The failed export ends too: its windows close behind the error.
        ExportRun.waitFor { run.exportViewModel.state.isExportFinished }
        assertEquals(ExportWindowState.Closed, run.exportViewModel.state.exportWindowState)
    }

    @Test
    fun aMovieOfAnEmptyProjectEndsInTheEnginesDurationRule() {
        val run = ExportRun()
        run.openProject("Empty")
        run.share(R.id.tvMovie)
        run.pickDestination(ExportImportPath.Files)
        ExportRun.waitFor { run.exportViewModel.state.exportWindowState is ExportWindowState.ExportSettingsWindowOpen.MovieSettingsWindow }
        run.projectList.lazyHelpHandler.value.findViewById<View>(R.id.ivExport).performClick()
        ExportRun.waitFor { run.exportViewModel.state.exportWindowState is ExportWindowState.ExportInfoWindowOpen.ExportLocal }
        run.pressExport()
        StartScreen.settle(Duration.ofMillis(300))
        val folder = File(RuntimeEnvironment.getApplication().filesDir, "movies")
        run.pickFolderAndExport(FolderDocumentsProvider.treeOf(folder))

        ExportRun.waitFor { shownMessage("Duration must be greater than 0.") }
        assertEquals(true, shownMessage("Duration must be greater than 0."))
        assertEquals(listOf("Empty.mp4"), folder.list()!!.toList())
    }
}

/** The audio settings window's format selector, then its [row] in the picker. */
internal fun pickFormat(run: ExportRun, row: Int) {
    StartScreen.settle(Duration.ofMillis(300))
    run.projectList.lazyAlertHandler.value.findViewById<View>(R.id.tvFileFormatSelector).performClick()
    ExportRun.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
    val picker = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_single_selection)
    picker.measure(0, 0); picker.layout(0, 0, 800, 800)
    picker.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    StartScreen.settle(Duration.ofMillis(300))
}

internal fun exportAudioOnly(run: ExportRun, formatRow: Int): File {
    run.share(R.id.tvAudioOnly)
    run.pickDestination(ExportImportPath.Files)
    ExportRun.waitFor { run.exportViewModel.state.exportWindowState is ExportWindowState.ExportSettingsWindowOpen.AudioSettingsWindow }
    pickFormat(run, formatRow)
    run.projectList.lazyAlertHandler.value.findViewById<View>(R.id.ivExport).performClick()
    ExportRun.waitFor { run.exportViewModel.state.exportWindowState is ExportWindowState.ExportInfoWindowOpen.ExportLocal }
    run.pressExport()
    StartScreen.settle(Duration.ofMillis(300))
    val folder = File(RuntimeEnvironment.getApplication().filesDir, "picked")
    run.pickFolderAndExport(FolderDocumentsProvider.treeOf(folder))
    return folder
}

/**
 * A project with one audio clip of one second, its file read through the device's extractor and AAC decoder: hosts that Robolectric's shadows stand in for, the samples pass unchanged.
 */
internal fun toneProject(file: String): ExportRun {
    val app = RuntimeEnvironment.getApplication()
    val src = File(app.filesDir, file).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(16)) }
    val format = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2).apply { setLong(MediaFormat.KEY_DURATION, 1_000_000L) }
    val samples = ByteArray(44100 * 4) { (it % 200).toByte() }
    ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, Uri.fromFile(src), null), format, samples)
    ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("device.aac.decoder").setIsEncoder(false)
        .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).build()).build())
    ShadowMediaCodec.addDecoder("audio/mp4a-latm", ShadowMediaCodec.CodecConfig(8192, 8192) { input, output -> output.put(input) })
    val clip = MediaAsset.Audio(
        id = 7, origDuration = 1000L, duration = 1000L, origTrimPosition = 1000L, origStartPosition = 0L,
        audioTrackList = emptyList(), pcmEncoding = 2, isFfmpegAudioProhibited = false, channelCount = 2, sampleRateHz = 44100,
        audioExtractorType = DomainExtractorType.Native, src = Uri.fromFile(src).toString(), filePath = src.path, creationDateTime = 0L,
        audioCodec = "audio/mp4a-latm", fileSize = src.length(), markerList = emptyList(), isFileExist = true,
        projectFrameRate = Project().frameRateType,
    )
    val run = ExportRun()
    run.openProject("Tone", listOf(LumaTrack(level = LumaTrack.MIN_AUDIO_TRACK_LEVEL, assetList = listOf(clip))))
    return run
}
