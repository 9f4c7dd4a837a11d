/*
 * Exports a project package with trimmed media and imports it back. Robolectric's codec list and
 * codec shadows get a fake AVC encoder and decoder, so the media exporter can re-encode a clip. A
 * project with one trimmed clip is shared as a project package to Files, with the includes
 * selector set to trimmed media, and written into a picked folder. The test then opens the zip to
 * check that the media entry holds the fake encoder's output and that project.json points at it.
 * Finally it imports the zip through the project list's import window and checks the imported
 * project's media folder.
 */
package app.exportimport

import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.player4.DeviceGlesVersion
import app.proxy.DeviceCodecSurface
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.DomainExtractorType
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import java.io.File
import java.time.Duration
import java.util.zip.ZipFile

/**
 * A project package with trimmed media: the project settings window's includes selector, "Trimmed media" picked,
 * then export to a picked folder: the package holds the clip's media as the media exporter trimmed it (the device's
 * encoder's frames), not the original file; imported back, that copy is unpacked into the imported project's media.
 */
@RunWith(AppProcessTestRunner::class)
@Config(shadows = [DeviceCodecSurface::class, DeviceGlesVersion::class], instrumentedPackages = ["com.pelnodor.luma.extractor"])
class TrimmedPackageExportTest {

    /**
     * The codec registration must happen before the export starts, because the exporter looks
     * codecs up in the shadowed codec list.
     */
    @Test
    fun aPackageWithTrimmedMediaHoldsTheTrimmedClip() {
        val app = RuntimeEnvironment.getApplication()
        // A function rather than a value, so that each capabilities builder gets its own
        // MediaFormat instance.
        fun format() = MediaFormat.createVideoFormat("video/avc", 1920, 1080)
        // Only the surface colour format is advertised, so both codecs are offered with surface
        // input or output.
        val surface = intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("device.avc.encoder").setIsEncoder(true).setCapabilities(
            MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true).setMediaFormat(format()).setColorFormats(surface).build()).build())
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("device.avc.decoder").setCapabilities(
            MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format()).setColorFormats(surface).build()).build())
        // Clears Media3's cached decoder lookups, so that results cached before the decoder below
        // was added are not used.
        androidx.media3.exoplayer.mediacodec.MediaCodecUtil.clearDecoderInfoCache()
        // The arguments are the buffer sizes, with an input buffer of 4 shl 20 = 4 194 304 bytes.
        // For each input buffer the fake encoder writes "FRAME n;", where n is the bytes it
        // received, then consumes the whole input. Those markers are what the package's media
        // entry is checked for.
        ShadowMediaCodec.addEncoder("video/avc", ShadowMediaCodec.CodecConfig(4 shl 20, 8192) { input, output ->
            output.put("FRAME ${input.remaining()};".toByteArray()); input.position(input.limit())
        })
        // The fake decoder copies each input buffer to its output unchanged, with 65 536-byte
        // buffers.
        ShadowMediaCodec.addDecoder("device.avc.decoder", ShadowMediaCodec.CodecConfig(1 shl 16, 1 shl 16) { input, output -> output.put(input) })
        // Registers 100 000 total, free and available blocks for filesDir, so any free-space check
        // on it sees room.
        org.robolectric.shadows.ShadowStatFs.registerStats(app.filesDir, 100_000, 100_000, 100_000)

        // A 0.5 s clip from 200 ms into a 1 s video (the test's blue.mp4).
        val file = File(app.filesDir, "blue.mp4")
        // Copies the test resource into filesDir; !! fails at once if the resource is missing from
        // the classpath.
        javaClass.getResourceAsStream("/app/exportimport/blue.mp4")!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        // The trim is given as origOffset 200 plus duration 500, which equals origTrimPosition
        // 700, inside the 1000 ms original.
        val video = MediaAsset.Video(id = 5, hasAudio = false, origDuration = 1000, duration = 500, origOffset = 200, origTrimPosition = 700,
            audioTrackList = emptyList(), pcmEncoding = 2, isFfmpegAudioProhibited = false, audioExtractorType = DomainExtractorType.Native,
            videoExtractorType = DomainExtractorType.Native, assetWidth = 64, assetHeight = 36, src = Uri.fromFile(file).toString(),
            filePath = file.path, fileSize = file.length(), isFileExist = true, projectFrameRate = Project().frameRateType,
            origResolutionSrc = "", origResolutionFilePath = "", origResolutionWidth = 64, origResolutionHeight = 36,
            origVideoRotation = 0f, origColorStandard = 0, origColorTransfer = 0, isProxyRequired = false,
            isUnsupportedVideo = false, videoCodec = "avc", audioCodec = "", colorStandard = 0, colorTransfer = 0, markerList = emptyList())
        val run = ExportRun()
        run.openProject("Trip", listOf(LumaTrack(level = 0, assetList = listOf(video))))
        run.share(R.id.tvLumaFusionProjectPackage)
        run.pickDestination(ExportImportPath.Files)
        // lazyConsolidateHandler holds the project settings window that contains the includes
        // selector and the export button.
        val settings = run.projectList.lazyConsolidateHandler.value
        ExportRun.waitFor { settings.popupWindow.isShowing }
        settings.findViewById<View>(R.id.tvIncludesSelector).performClick()
        ExportRun.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Searches the view tree depth first and returns the first RecyclerView found, or null if
        // there is none.
        fun list(v: View): RecyclerView? = v as? RecyclerView ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        // Raw ints passed as measure specs have mode UNSPECIFIED. The layout call then gives the
        // list bounds, so its rows exist as children to click.
        val rows = list(ShadowDialog.getLatestDialog().window!!.decorView)!!.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        val trimmed = app.getString(R.string.project_settings__trimmed_media)
        (0 until rows.childCount).map { rows.getChildAt(it) }.single { it.findViewById<TextView>(R.id.tv_item_text).text.toString() == trimmed }.performClick()
        ExportRun.waitFor { settings.findViewById<TextView>(R.id.tvIncludesSelector).text.toString() == trimmed }
        settings.findViewById<View>(R.id.ivExport).performClick()
        ExportRun.waitFor { run.exportViewModel.state.exportWindowState is ExportWindowState.ExportInfoWindowOpen.ExportLocal }
        run.pressExport()
        StartScreen.settle(Duration.ofMillis(300))
        val folder = File(app.filesDir, "picked")
        run.pickFolderAndExport(FolderDocumentsProvider.treeOf(folder))
        // Waits for exactly one non-empty file in the picked folder and for the completion dialog.
        ExportRun.waitFor { folder.listFiles()?.singleOrNull()?.let { it.length() > 0 } == true && StartScreen.topDialog() != null }

        // Was: no package (the trim's shader programs went to the exporter as the wrong kind of map: ClassCastException).
        val written = folder.listFiles()!!.single()
        // The zip must hold project.json and exactly one other entry, the media; use closes the
        // ZipFile afterwards.
        val media = ZipFile(written).use { zip ->
            val media = zip.entries().toList().map { it.name }.single { it != "project.json" }
            // ISO_8859_1 maps each byte to one character, so arbitrary encoder output decodes
            // without replacement characters.
            val frames = String(zip.getInputStream(zip.getEntry(media)).readBytes(), Charsets.ISO_8859_1)
            assertTrue(frames, frames.startsWith("FRAME "))
            // The media entry's name must appear as an assetID in project.json; the check depends
            // on this exact key and spacing in the JSON text.
            assertEquals(true, String(zip.getInputStream(zip.getEntry("project.json")).readBytes()).contains("\"assetID\": \"$media\""))
            media
        }

        // Picked back in the project list's import window: the package's trimmed media is unpacked into the imported
        // project's media folder (was: left out, its entry trim….tmp of no type the importer knows, so the clip kept the original file).
        val store = (run.component().projectRepositoryProvider.get() as app.media3.LumaProjectRepo).projectDataStore
        fun projects() = kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) { store.lumaProjectDao.getAll() }
        // The predicate waits until a second project exists next to Trip.
        run.pickInImportWindow(written) { projects().size > 1 }
        // The imported copy is named Trip (1) because Trip already exists; single fails if there
        // is no such project or more than one.
        val imported = kotlinx.coroutines.runBlocking { store.getProjectById(projects().single { it.projectName == "Trip (1)" }.id) }!!
        // The folder URI is turned into a File; the folder must list exactly the one media entry
        // name from the package.
        assertEquals(listOf(media), File(java.net.URI(imported.userMediaFolderUri)).list()!!.toList())
    }
}
