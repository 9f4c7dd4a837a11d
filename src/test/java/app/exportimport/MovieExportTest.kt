package app.exportimport

import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaFormat
import android.net.Uri
import android.view.View
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.testing.FolderDocumentsProvider
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.garvato.ClipEditorSteps

/**
 * A movie as the user exports it: share → Movie → Files → the movie settings window's export → info window → folder
 * picker → the export service renders the frames (the GPU is a host: the frames reach the encoder through the
 * input-surface stand-in) and the mix through the device's encoders (Robolectric's shadows; the video encoder here
 * writes "FRAME", the frame's byte count and ";" for each frame it takes) into the muxer.
 */
@RunWith(AppProcessTestRunner::class)
class MovieExportTest {
    /** A project of [clips] (a red photo and a blank unless given) exported as a movie to a picked folder; [videoEncoder]: the device has one. */
    private fun exportMovie(videoEncoder: Boolean, clips: (FrameRateType?) -> List<MediaAsset> = ::photoAndBlank,
                            rate: FrameRateType = Project().frameRateType, whileWriting: (ExportRun) -> Unit = {}): Pair<ExportRun, File> {
        val app = RuntimeEnvironment.getApplication()
        if (videoEncoder) {
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("device.avc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                    .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 1920, 1080)).setColorFormats(intArrayOf(0x7F000789)).build())
                .build())
            ShadowMediaCodec.addEncoder("video/avc", ShadowMediaCodec.CodecConfig(4 shl 20, 64) { input, output ->
                output.put("FRAME ${input.remaining()};".toByteArray()); input.position(input.limit())
            })
        }
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", ShadowMediaCodec.CodecConfig(8192, 8192) { input, output -> output.put(input) })
        val run = ExportRun()
        run.openProject("Red", listOf(LumaTrack(level = 0, assetList = clips(rate))), rate = rate)

        run.share(R.id.tvMovie)
        run.pickDestination(ExportImportPath.Files)
        ExportRun.waitFor { run.exportViewModel.state.exportWindowState is ExportWindowState.ExportSettingsWindowOpen.MovieSettingsWindow }
        run.projectList.lazyHelpHandler.value.findViewById<View>(R.id.ivExport).performClick()
        ExportRun.waitFor { run.exportViewModel.state.exportWindowState is ExportWindowState.ExportInfoWindowOpen.ExportLocal }
        run.pressExport()
        StartScreen.settle(Duration.ofMillis(300))
        val folder = File(app.filesDir, "movies")
        run.pickFolderAndExport(FolderDocumentsProvider.treeOf(folder))
        whileWriting(run)
        ExportRun.waitFor(120) { run.exportViewModel.state.isExportFinished }
        return run to folder
    }

    /**
     * A 60 s movie whose writing dialog the user cancels once it shows progress (the time written of the 60 s): the dialog's cancel sends the service its
     * stop, which stops the running export's stages: the export ends early, cancelled, its windows closed.
     */
    @Test
    fun aMovieCancelledInItsWritingDialogStopsBeforeItsEnd() {
        var sent: Intent? = null
        val (run, folder) = exportMovie(videoEncoder = true, clips = { rate -> listOf(photo(rate, 60_000)) }) { run ->
            val writing = run.activity.lazyToolbarBinding.value
            ExportRun.waitFor { writing.progressPie.progress in 1..20 }
            // The dialog shows the time written of the movie's 60 s at its 30 fps.
            assertTrue(writing.progressText.text.toString(), writing.progressText.text.endsWith(" of 00:01:00:00"))
            writing.cancelText.performClick()
            sent = run.deliverServiceCommand(2)
        }

        assertEquals("stop_export", sent?.action)
        assertEquals(true, run.exportViewModel.state.isExportFinished)
        ExportRun.waitFor { run.exportViewModel.state.exportWindowState == ExportWindowState.Closed }
        assertEquals(ExportWindowState.Closed, run.exportViewModel.state.exportWindowState)
        // 60 s at 30 fps is 1800 frames: the movie's encoder took fewer (the stages stopped), and the muxer closed the file.
        val frames = Regex("FRAME (\\d+);").findAll(String(File(folder, "Red.mp4").readBytes(), Charsets.ISO_8859_1)).count()
        assertTrue("$frames frames", frames in 1 until 1800)
    }

    /**
     * A movie exported to the rendered movies folder (a place of the app's library, no folder to pick): the info window's
     * export button sends the export service its request for that place, and the movie is written to its end.
     */
    @Test
    fun aMovieExportedToTheRenderedMoviesFolderIsWrittenWithoutAFolderPick() {
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("device.avc.encoder").setIsEncoder(true)
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 1920, 1080)).setColorFormats(intArrayOf(0x7F000789)).build())
            .build())
        ShadowMediaCodec.addEncoder("video/avc", ShadowMediaCodec.CodecConfig(4 shl 20, 64) { input, output ->
            output.put("FRAME ${input.remaining()};".toByteArray()); input.position(input.limit())
        })
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", ShadowMediaCodec.CodecConfig(8192, 8192) { input, output -> output.put(input) })
        val run = ExportRun()
        run.openProject("Red", listOf(LumaTrack(level = 0, assetList = photoAndBlank(Project().frameRateType))))
        run.share(R.id.tvMovie)
        run.pickDestination(ExportImportPath.RenderedMoviesFolder)
        ExportRun.waitFor { run.exportViewModel.state.exportWindowState is ExportWindowState.ExportSettingsWindowOpen.MovieSettingsWindow }
        run.projectList.lazyHelpHandler.value.findViewById<View>(R.id.ivExport).performClick()
        run.pressExport()

        val app = RuntimeEnvironment.getApplication()
        var started: Intent? = null
        ExportRun.waitFor { org.robolectric.Shadows.shadowOf(app).nextStartedService?.also { started = it } != null }
        val request = started!!.getParcelableExtra<app.transfer.ExportToStorage>("extra_params")!!
        assertEquals(ExportImportPath.RenderedMoviesFolder.id to "Red", request.destinationId to (request.settings as com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings.MediaSettings).filename)
        org.robolectric.Robolectric.buildService(com.pelnodor.luma.service.ExportService::class.java, started).create().startCommand(0, 1)
        ExportRun.waitFor(120) { run.exportViewModel.state.isExportFinished }
        assertEquals(true, run.exportViewModel.state.isExportFinished)
        assertEquals(100, run.activity.lazyToolbarBinding.value.progressPie.progress)
        assertEquals(ExportWindowState.Closed, run.exportViewModel.state.exportWindowState)
    }

    /**
     * On the small default screen (the window 470 px high) the movie settings' rows scroll under its buttons: swiped
     * up, the video quality row (the lowest) takes a real touch, and the quality picked in its list is shown there.
     */
    @Test
    fun theVideoQualityRowSwipedIntoTheWindowAndTouchedOnTheScreenShowsTheQualityPicked() {
        val run = ExportRun()
        run.openProject("Red")
        run.share(R.id.tvMovie)
        run.pickDestination(ExportImportPath.Files)
        val settings = run.projectList.lazyHelpHandler.value
        ExportRun.waitFor { settings.popupWindow.isShowing }
        StartScreen.settle(Duration.ofMillis(300))
        fun state() = run.exportViewModel.state.exportWindowState as ExportWindowState.ExportSettingsWindowOpen.MovieSettingsWindow
        val row = settings.binding.tvVideoQualitySelector

        ClipEditorSteps.swipeUpTo(row)
        ClipEditorSteps.touch(row)
        ExportRun.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val other = state().availableVideoQuality.first { it::class != state().selectedSettings.videoQuality::class }
        val label = app.export.files.UiResourceMappingsKt.videoQualityLabel(other, settings.context)
        fun list(v: View): RecyclerView? = v as? RecyclerView ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        val rows = list(ShadowDialog.getLatestDialog().window!!.decorView)!!.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        (0 until rows.childCount).map { rows.getChildAt(it) }.single { it.findViewById<TextView>(R.id.tv_item_text).text.toString() == label }.performClick()
        ExportRun.waitFor { state().selectedSettings.videoQuality::class == other::class && row.text.toString() == label }
        assertEquals(other::class, state().selectedSettings.videoQuality::class)
        assertEquals(label, row.text.toString())
    }

    /** A red photo (1 s) and a blank (0.5 s). */
    private fun photoAndBlank(rate: FrameRateType?): List<MediaAsset> = listOf(photo(rate, 1000), blank(rate))

    /** A red photo of [durationMs]. */
    private fun photo(rate: FrameRateType?, durationMs: Long): MediaAsset.Image {
        val photo = File(RuntimeEnvironment.getApplication().filesDir, "red.png").apply { parentFile!!.mkdirs() }
        Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).apply { eraseColor(0xffff0000.toInt()) }
            .compress(Bitmap.CompressFormat.PNG, 100, photo.outputStream())
        return MediaAsset.Image(id = 3, origDuration = durationMs, duration = durationMs, origTrimPosition = durationMs, src = Uri.fromFile(photo).toString(),
            filePath = photo.path, creationDateTime = 0, fileSize = photo.length(), isFileExist = true, assetWidth = 64, assetHeight = 36,
            projectFrameRate = rate)
    }

    /** A blank of 0.5 s at 1 s. */
    private fun blank(rate: FrameRateType?) =
        MediaAsset.Blank(id = 4, origDuration = 500, duration = 500, origStartPosition = 1000, origTrimPosition = 500, projectFrameRate = rate)

    @Test
    fun aMovieOfAPhotoAndABlankHasOneFramePerFrameTimeOfTheProject() {
        val (run, folder) = exportMovie(videoEncoder = true)

        assertEquals(ExportWindowState.Closed, run.exportViewModel.state.exportWindowState)
        assertEquals(100, run.activity.lazyToolbarBinding.value.progressPie.progress)
        assertEquals(listOf("Red.mp4"), folder.list()!!.toList())
        // 1.5 s at the project's 30 fps: 45 frames of the size the settings window chose (854x480 for this
        // project), each as the encoder gave it to the muxer.
        val movie = File(folder, "Red.mp4").readBytes()
        val frames = Regex("FRAME (\\d+);").findAll(String(movie, Charsets.ISO_8859_1)).map { it.groupValues[1].toInt() }.toList()
        assertEquals(List(45) { 854 * 480 * 4 }, frames)
    }

    /** A device without a video encoder: the engine's encoder lookup fails (its retry too) and the error is shown. */
    @Test
    fun aMovieOnADeviceWithoutAVideoEncoderEndsInTheEncoderError() {
        val (run, _) = exportMovie(videoEncoder = false)

        val shown = { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == "Player error: media encoder" } }
        ExportRun.waitFor { shown() }
        assertEquals(true, shown())
        assertEquals(ExportWindowState.Closed, run.exportViewModel.state.exportWindowState)
    }

    /**
     * A video clip (a 1 s, 30 fps H.264 file of 30 frames) and a blank (0.5 s) as the user exports them: the export's decoder reads the file's
     * samples (the device's extractor doesn't know the file: the decoder falls back to the media3 extractor), decodes
     * them through the device's decoder (a shadow passing each sample through) onto the clip's surface and hands each
     * frame to the encode loop, which draws and encodes one frame per frame time.
     */
    @Test
    fun aMovieOfAVideoClipDecodesTheClipsFramesIntoOneFramePerFrameTime() {
        val decoded = java.util.concurrent.atomic.AtomicInteger()
        ShadowMediaCodec.addDecoder("video/avc", ShadowMediaCodec.CodecConfig(1 shl 16, 1 shl 16) { input, output ->
            if (input.hasRemaining()) decoded.incrementAndGet(); output.put(input)
        })
        val (run, folder) = exportMovie(videoEncoder = true, clips = { rate -> listOf(videoClip(rate), blank(rate)) })

        assertEquals(ExportWindowState.Closed, run.exportViewModel.state.exportWindowState)
        val movie = File(folder, "Red.mp4").readBytes()
        val frames = Regex("FRAME (\\d+);").findAll(String(movie, Charsets.ISO_8859_1)).count()
        // 1.5 s: 45 frames, the first 30 drawn from the clip's 30 decoded frames, the blank's 15 after them (the empty
        // end-of-stream buffer that follows the clip's samples is no frame).
        assertEquals(45, frames)
        assertEquals(30, decoded.get())
    }

    /**
     * The same clip in a 60 fps project: its last frame times (after the file's last frame, at 0.97 s) take the clip's
     * last frame, as the decoder reaches the end of its stream, and the movie is written to its end.
     */
    @Test
    fun aVideoClipInA60FpsProjectGivesItsLastFrameForTheFrameTimesPastItsEnd() {
        ShadowMediaCodec.addDecoder("video/avc", ShadowMediaCodec.CodecConfig(1 shl 16, 1 shl 16) { input, output -> output.put(input) })
        val (run, folder) = exportMovie(videoEncoder = true, clips = { rate -> listOf(videoClip(rate), blank(rate)) }, rate = FrameRateType.FrameRate60)

        assertEquals(100, run.activity.lazyToolbarBinding.value.progressPie.progress)
        assertEquals(90, Regex("FRAME (\\d+);").findAll(String(File(folder, "Red.mp4").readBytes(), Charsets.ISO_8859_1)).count())
    }

    /** The device's decoder fails on the clip's samples (its input buffers are too small for them): the decoder's error is shown. */
    @Test
    fun aMovieOfAVideoClipWhoseDecoderFailsEndsInTheDecoderError() {
        ShadowMediaCodec.addDecoder("video/avc", ShadowMediaCodec.CodecConfig(64, 64) { input, output -> output.put(input) })
        val (run, _) = exportMovie(videoEncoder = true, clips = { rate -> listOf(videoClip(rate)) })

        val shown = { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == "Player error: media decoder" } }
        ExportRun.waitFor { shown() }
        assertEquals(true, shown())
        assertEquals(ExportWindowState.Closed, run.exportViewModel.state.exportWindowState)
    }

    /** A 1 s video clip: a copy of the test's blue.mp4 (64x36, 30 fps, 30 frames) in the app's files. */
    private fun videoClip(rate: FrameRateType?): MediaAsset.Video {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "blue.mp4").apply { parentFile!!.mkdirs() }
        javaClass.getResourceAsStream("/app/exportimport/blue.mp4")!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return MediaAsset.Video(id = 5, hasAudio = false, origDuration = 1000, duration = 1000, origTrimPosition = 1000,
            audioTrackList = emptyList(), pcmEncoding = 2, isFfmpegAudioProhibited = false, audioExtractorType = DomainExtractorType.Native,
            videoExtractorType = DomainExtractorType.Native, assetWidth = 64, assetHeight = 36, src = Uri.fromFile(file).toString(),
            filePath = file.path, fileSize = file.length(), isFileExist = true, projectFrameRate = rate,
            origResolutionSrc = "", origResolutionFilePath = "", origResolutionWidth = 64, origResolutionHeight = 36,
            origVideoRotation = 0f, origColorStandard = 0, origColorTransfer = 0, isProxyRequired = false,
            isUnsupportedVideo = false, videoCodec = "avc", audioCodec = "", colorStandard = 0, colorTransfer = 0, markerList = emptyList())
    }
}
