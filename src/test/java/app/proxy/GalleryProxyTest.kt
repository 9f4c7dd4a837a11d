package app.proxy

import app.exportimport.ExportRun
import app.gallery.tapMediaSource
import app.gallery.pressRow
import app.gallery.tapRow
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Bundle
import android.os.Looper
import app.gallery.GalleryViewModel
import app.settings2.HelpAndSettingsWindow
import app.media3.LumaProjectRepo
import app.project.ProjectViewModel
import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import app.player4.DeviceGlesVersion
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.testing.FolderDocumentsProvider
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import java.io.File
import java.time.Duration

/**
 * A video of a linked folder gets a proxy through the gallery's selected-media window: its "create proxy" renders the
 * video (the app's media exporter over the device's codecs) into the Proxy Movies folder and stores the proxy; the open
 * project's clip of that video then plays the proxy, and the settings window's Cleanup tab counts it as proxy media in use.
 */
@RunWith(AppProcessTestRunner::class)
@Config(shadows = [com.pelnodor.luma.testing.DeviceDocumentsQuery::class, DeviceGlesVersion::class, DeviceCodecSurface::class],
    instrumentedPackages = ["com.pelnodor.luma.extractor"])
class GalleryProxyTest {

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun aSelectedVideosCreateProxyRendersAndStoresItsProxy() {
        val app = RuntimeEnvironment.getApplication()
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("device.avc.encoder").setIsEncoder(true)
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 1920, 1080))
                .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)).build())
            .build())
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("device.avc.decoder")
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 1920, 1080))
                .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)).build())
            .build())
        androidx.media3.exoplayer.mediacodec.MediaCodecUtil.clearDecoderInfoCache()
        ShadowMediaCodec.addEncoder("video/avc", ShadowMediaCodec.CodecConfig(4 shl 20, 8192) { input, output ->
            output.put("FRAME ${input.remaining()};".toByteArray()); output.put(ByteArray(5120)); input.position(input.limit())
        })
        // The device's decoder by its name (the transcoder creates it by name): passes each sample through.
        ShadowMediaCodec.addDecoder("device.avc.decoder", ShadowMediaCodec.CodecConfig(1 shl 16, 1 shl 16) { input, output -> output.put(input) })

        // The device has room for the proxy (the transcoder checks its size estimate against the free space).
        org.robolectric.shadows.ShadowStatFs.registerStats(app.filesDir, 100_000, 100_000, 100_000)
        val folder = kotlin.io.path.createTempDirectory("harbour").toFile().resolve("Harbour").apply { mkdirs() }
        val tree = FolderDocumentsProvider.treeOf(folder, FolderDocumentsProvider.EXTERNAL_STORAGE)
        // A 1 s video (the test's blue.mp4: 64x36, 30 fps, 30 frames).
        folder.resolve("pier.mp4").outputStream().use { out -> javaClass.getResourceAsStream("/app/exportimport/blue.mp4")!!.use { it.copyTo(out) } }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        // A project with a clip of the video, opened from the project list.
        val pierSrc = android.provider.DocumentsContract.buildDocumentUriUsingTree(tree, folder.resolve("pier.mp4").absolutePath).toString()
        val projects = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        val store = ((projects.viewModel as ProjectViewModel).newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val id = kotlinx.coroutines.runBlocking { store.addProject(Project(name = "Harbour", trackList = listOf(LumaTrack(level = 0, assetList = listOf(pierClip(pierSrc)))))) }
        ExportRun.tapProject(projects, id)
        val player = gallery.playerViewModel
        waitFor { player.currentState().project?.id == id }
        val viewModel = gallery.viewModel as GalleryViewModel
        gallery.binding.ivSelectedSource.performClick()
        waitFor { viewModel.currentState().mediaSourceWindowState is MediaSourceWindowState.WindowOpen }
        val window = viewModel.currentState().mediaSourceWindowState as MediaSourceWindowState.WindowOpen
        gallery.tapMediaSource(window.allMediaSourcesState.inUseMediaSources.single { it.mainMediaSource == MainMediaSource.Files })
        pressRow(gallery, activity.getString(R.string.add_link_to_folder))
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(tree))

        fun item(title: String) = viewModel.currentState().galleryList.firstOrNull { (it as GalleryModel).sourceGalleryMediaModel!!.title == title }
        waitFor { item("Harbour") != null }
        pressRow(gallery, "Harbour")
        // Taken inside the wait: the list may be emitted again between a wait and a read.
        var pier: GalleryModel? = null
        waitFor { pier = item("pier.mp4") as GalleryModel?; pier != null }
        assertEquals(pierSrc, pier!!.sourceGalleryMediaModel!!.src)

        tapRow(gallery, 2, pier)
        waitFor { viewModel.currentState().selectedFilesUris.isNotEmpty() }
        gallery.binding.ivImportMedia.performClick()
        // The window shows (posted once its state is open; the state may open within the click) before its row is tapped.
        waitFor { gallery.selectedGalleryMediaWindow.popupWindow.isShowing }
        assertEquals(setOf(pierSrc), viewModel.currentState().selectedGalleryMediaWindowState.possibleProxyUris)
        gallery.selectedGalleryMediaWindow.binding.firstText.performClick()

        val proxies = File(app.getExternalFilesDir(null) ?: app.filesDir, "LumaFusion/Proxy Movies")
        val records = { kotlinx.coroutines.runBlocking { viewModel.proxyVideoManager.proxyRenderingRepo.loadProxyState() } }
        waitFor { records().isNotEmpty() }
        assertEquals(listOf(pierSrc), records().map { it.originUriString })
        // The proxy file in the Proxy Movies folder holds the frames the device's encoder made of the video's.
        val proxy = File(java.net.URI(records().single().proxyFileUriString))
        assertEquals(File(proxies, "pier-proxy.mp4"), proxy)
        assertTrue(Regex("FRAME \\d+;").findAll(String(proxy.readBytes(), Charsets.ISO_8859_1)).count() > 0)
        // The open project's clip of the video now plays the proxy.
        fun clipSrc() = player.currentState().project?.trackList?.flatMap { it.assetList }?.filterIsInstance<MediaAsset.Video>()?.singleOrNull()?.src
        val proxySrc = records().single().proxyMediaUriString
        waitFor { clipSrc() == proxySrc }
        assertEquals(proxySrc, clipSrc())
        // The stored project keeps the proxy too (a save without an undo step).
        fun storedSrc() = kotlinx.coroutines.runBlocking { store.getProjectById(id) }?.trackList?.flatMap { it.assetList }?.filterIsInstance<MediaAsset.Video>()?.single()?.src
        waitFor { storedSrc() == proxySrc }
        assertEquals(proxySrc, storedSrc())

        // The settings window's Cleanup tab counts the proxy (5 KB) as proxy media in use.
        activity.findViewById<android.view.View>(R.id.ivHelpAndSettings).performClick()
        waitFor { HelpAndSettingsWindow.activeSettings?.let { HelpAndSettingsWindow.findActivity(it.context) === activity } == true }
        val settings = HelpAndSettingsWindow.activeSettings!!
        settings.findViewById<android.view.View>(R.id.tvTabCleanup).performClick()
        waitFor { settings.cleanupBinding.inUseProxyMedia.text.endsWith("(5 KB)") }
        assertTrue(settings.cleanupBinding.inUseProxyMedia.text.toString(), settings.cleanupBinding.inUseProxyMedia.text.endsWith("(5 KB)"))
    }

    /** A 1 s clip of the video at [src]. */
    private fun pierClip(src: String) = MediaAsset.Video(id = 5, hasAudio = false, origDuration = 1000, duration = 1000, origTrimPosition = 1000,
        audioTrackList = emptyList(), pcmEncoding = 2, isFfmpegAudioProhibited = false, audioExtractorType = DomainExtractorType.Native,
        videoExtractorType = DomainExtractorType.Native, assetWidth = 64, assetHeight = 36, src = src, filePath = "", fileSize = 0,
        isFileExist = true, projectFrameRate = null, origResolutionSrc = src, origResolutionFilePath = "", origResolutionWidth = 64,
        origResolutionHeight = 36, origVideoRotation = 0f, origColorStandard = 0, origColorTransfer = 0, isProxyRequired = false,
        isUnsupportedVideo = false, videoCodec = "avc", audioCodec = "", colorStandard = 0, colorTransfer = 0, markerList = emptyList())
}
