package app.garvato

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.net.Uri
import android.widget.CompoundButton
import app.ui.binding.GarvaToBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * The speed pane's Reverse box on video clips the device decodes (the test's blue.mp4 through the media3 extractor and a
 * pass-through decoder; the GPU is a host: frames reach the encoder through the input-surface stand-in, and the encoder
 * writes "FRAME", the frame's byte count and ";" for each frame): the transcoder writes the reversed copy, the clip is
 * stored reversed and plays it. A clip whose file holds no video the device decodes ends in the error dialog.
 */
@RunWith(AppProcessTestRunner::class)
@Config(shadows = [app.player4.DeviceGlesVersion::class, ClipReverseTest.EncoderEndOfStream::class], instrumentedPackages = ["com.pelnodor.luma.extractor"])
class ClipReverseTest {

    /**
     * The device's encoder: it gives no input surface (as under Robolectric) and takes the end of input stream as its end of stream.
     * A decoder named device.avc.busy can't be opened (its instances are all taken).
     */
    @Implements(MediaCodec::class)
    class EncoderEndOfStream : ShadowMediaCodec() {
        @RealObject lateinit var codec: MediaCodec

        @Implementation
        override fun __constructor__(name: String, nameIsType: Boolean, encoder: Boolean) {
            if (name == "device.avc.busy") throw java.io.IOException("busy")
            super.__constructor__(name, nameIsType, encoder)
        }

        @Implementation
        protected fun signalEndOfInputStream() {
            var index = codec.dequeueInputBuffer(0)
            while (index < 0) { Thread.sleep(1); index = codec.dequeueInputBuffer(0) }
            codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
        }
    }

    /**
     * The device's H.264 encoder and decoder (as GalleryProxyTest's), and room for the reverse's files; with [busyFirst], a
     * hardware decoder that can't be opened is listed first and the working decoder is a software one.
     */
    private fun device(busyFirst: Boolean = false) {
        fun codec(name: String, encoder: Boolean) = ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(encoder)
            .setIsSoftwareOnly(busyFirst && name == "device.avc.decoder")
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(encoder)
                .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 1920, 1080))
                .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)).build()).build())
        codec("device.avc.encoder", true)
        if (busyFirst) codec("device.avc.busy", false)
        codec("device.avc.decoder", false)
        androidx.media3.exoplayer.mediacodec.MediaCodecUtil.clearDecoderInfoCache()
        ShadowMediaCodec.addEncoder("video/avc", ShadowMediaCodec.CodecConfig(4 shl 20, 8192) { input, output ->
            output.put("FRAME ${input.remaining()};".toByteArray()); input.position(input.limit())
        })
        ShadowMediaCodec.addDecoder("device.avc.decoder", ShadowMediaCodec.CodecConfig(1 shl 16, 1 shl 16) { input, output -> output.put(input) })
        val app = RuntimeEnvironment.getApplication()
        org.robolectric.shadows.ShadowStatFs.registerStats(app.filesDir, 100_000, 100_000, 100_000)
        // Robolectric's muxer writes bare samples, no container: the device's extractor reads the all-key-frame
        // intermediate (the cache's temp_video.mp4) as the first pass's 30 frames of 64x36 (it has no sample times).
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, Uri.parse(File(app.cacheDir, "temp_video.mp4").path), null),
            MediaFormat.createVideoFormat("video/avc", 64, 36).apply { setLong("durationUs", 1_000_000); setInteger("frame-rate", 30) },
            "FRAME 9216;".repeat(30).toByteArray())
    }

    /** A 1 s video clip [id] at [start] of a file [name]: a copy of blue.mp4 (64x36, 30 fps, 30 frames) or of [bytes]. */
    private fun clip(id: Int, name: String, start: Long, bytes: ByteArray? = null): MediaAsset.Video {
        val file = File(RuntimeEnvironment.getApplication().filesDir, name).apply { parentFile!!.mkdirs() }
        file.writeBytes(bytes ?: javaClass.getResourceAsStream("/app/exportimport/blue.mp4")!!.use { it.readBytes() })
        return MediaAsset.Video(id = id, hasAudio = false, origDuration = 1000, duration = 1000, origTrimPosition = 1000, origStartPosition = start,
            audioTrackList = emptyList(), pcmEncoding = 2, isFfmpegAudioProhibited = false, audioExtractorType = DomainExtractorType.Native,
            videoExtractorType = DomainExtractorType.Native, assetWidth = 64, assetHeight = 36, src = Uri.fromFile(file).toString(),
            filePath = file.path, fileSize = file.length(), isFileExist = true, projectFrameRate = null,
            origResolutionSrc = "", origResolutionFilePath = "", origResolutionWidth = 64, origResolutionHeight = 36,
            origVideoRotation = 0f, origColorStandard = 0, origColorTransfer = 0, isProxyRequired = false,
            isUnsupportedVideo = false, videoCodec = "avc", audioCodec = "", colorStandard = 0, colorTransfer = 0, markerList = emptyList())
    }

    private fun saved(activity: MainActivity, id: Int) =
        ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == id } as MediaAsset.Video

    /** The clip editor's speed button (unless its pane is shown), then the pane's Reverse box, each touched on the screen; returns the box. */
    private fun touchReverse(activity: MainActivity): CompoundButton {
        val editor = activity.supportFragmentManager.findFragmentById(R.id.fragment) as GarvaToFragment
        fun shown() = editor.childFragmentManager.findFragmentByTag("aj.l")?.view?.isShown == true
        // The editor reopens on the pane last shown (the speed button toggles it).
        if (!shown()) ClipEditorSteps.touch(activity, (editor.binding as GarvaToBinding).ivSortFrameRate)
        ClipEditorSteps.waitFor { shown() }
        ClipEditorSteps.settle(1000)
        val box = editor.childFragmentManager.findFragmentByTag("aj.l")!!.requireView().findViewById<CompoundButton>(R.id.swReverse)
        ClipEditorSteps.touch(activity, box)
        return box
    }

    /** The clip editor closed by its back button and the clip [id] tapped in the storyline. */
    private fun openClip(activity: MainActivity, id: Int) {
        ClipEditorSteps.touch(activity, ((activity.supportFragmentManager.findFragmentById(R.id.fragment) as GarvaToFragment).binding as GarvaToBinding).ivBack)
        ClipEditorSteps.waitFor { activity.supportFragmentManager.findFragmentById(R.id.fragment) is app.preview3.ProjectFragment }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as app.preview3.ProjectFragment
        ClipEditorSteps.tapClip(screen.childFragmentManager.findFragmentById(R.id.layTracks) as com.pelnodor.luma.ui.screens.storyline.StorylineFragment, id)
        ClipEditorSteps.waitFor { activity.supportFragmentManager.findFragmentById(R.id.fragment) is GarvaToFragment }
        ClipEditorSteps.settle(1000)
    }

    @Test
    fun reverseOfEachDecodableVideoClipWritesItsReversedCopyWhichTheClipPlays() {
        device()
        val tracks = listOf(LumaTrack(level = 0, assetList = listOf(clip(5, "blue.mp4", 0), clip(6, "sea.mp4", 1000))))
        val (activity, _) = ClipEditorSteps.openClipEditor(tracks, tapId = 5, byHand = false)
        for (id in listOf(5, 6)) {
            if (id != 5) openClip(activity, id)
            val box = touchReverse(activity)
            ClipEditorSteps.waitFor { saved(activity, id).isReversedToggleState && box.isChecked }
            val clip = saved(activity, id)
            assertTrue(clip.isReversedToggleState)
            assertTrue(box.isChecked)
            // The forward file is kept as the toggled source; the clip plays the reversed copy, which holds the encoder's frames.
            assertEquals(File(RuntimeEnvironment.getApplication().filesDir, if (id == 5) "blue.mp4" else "sea.mp4").path, clip.toggledFilePath)
            val reversed = activity.contentResolver.openInputStream(Uri.parse(clip.src))!!.use { String(it.readBytes(), Charsets.ISO_8859_1) }
            assertTrue(reversed, Regex("FRAME 9216;").findAll(reversed).count() > 0)
        }
        assertTrue(saved(activity, 5).isReversedToggleState)
    }

    /** A device whose first listed decoder can't be opened: the reverse opens its software decoder instead and ends reversed. */
    @Test
    fun reverseOpensTheSoftwareDecoderWhenTheFirstListedOneCantBeOpened() {
        device(busyFirst = true)
        val (activity, _) = ClipEditorSteps.openClipEditor(listOf(LumaTrack(level = 0, assetList = listOf(clip(8, "blue.mp4", 0)))), tapId = 8, byHand = false)
        val box = touchReverse(activity)
        val error = { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() == "Player error: reverse transcoder" } }
        ClipEditorSteps.waitFor { (saved(activity, 8).isReversedToggleState && box.isChecked) || error() }
        assertFalse(error())
        assertTrue(saved(activity, 8).isReversedToggleState)
    }

    /** A video clip whose file holds no video the device decodes: the transcoder's error is shown, and the clip stays forward. */
    @Test
    fun reverseOfAnUndecodableVideoClipEndsInTheErrorAndKeepsItForward() {
        device()
        val tracks = listOf(LumaTrack(level = 0, assetList = listOf(clip(7, "notes.mp4", 0, "not a video".toByteArray()))))
        val (activity, _) = ClipEditorSteps.openClipEditor(tracks, tapId = 7, byHand = false)
        val box = touchReverse(activity)
        val message = { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() == "Player error: reverse transcoder" } }
        ClipEditorSteps.waitFor { message() && !box.isChecked }
        assertTrue(message())
        assertFalse(box.isChecked)
        assertFalse(saved(activity, 7).isReversedToggleState)
    }
}
