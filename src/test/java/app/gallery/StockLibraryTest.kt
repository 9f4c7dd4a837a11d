package app.gallery

import app.exportimport.ExportRun
import android.media.MediaFormat
import android.os.Bundle
import app.di2.AppComponent
import app.di2.ServiceHolder
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation
import com.pelnodor.luma.domain.entity.remote.RemoteVideoFile
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.MediaCodecInfoBuilder
import android.os.Looper
import app.media3.LumaProjectRepo
import app.project.ProjectViewModel
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.domain.entity.storyblocks.BillingFlowProgress
import com.pelnodor.luma.domain.entity.storyblocks.ValsaraSubProduct
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import hosts.LoopbackHosts
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import app.garvato.ClipEditorSteps
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import playstore.PlayBillingStandIn

/**
 * A stock clip searched and added as a new user does it, behind the licence check, with a project
 * open: the gallery's stock source lists the stock API's videos (the loopback hosts), the search text
 * narrows them by title; a double tap on one that no subscription covers opens the payment window
 * and puts nothing in the project; once the subscription is bought (the test's own call makes the
 * store sell it) the same double tap puts the clip into the project as a stock clip; its file is downloaded, listed
 * in the media library's stock place, and the clip, stored, plays it from the device.
 */
@RunWith(AppProcessTestRunner::class)
// The device's native extractor library (native-lib) is not on the JVM: its calls answer nothing, as for a file it can't read.
@Config(instrumentedPackages = ["com.pelnodor.luma.extractor"])
class StockLibraryTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var hosts: LoopbackHosts

    @Before
    fun start() {
        hosts = LoopbackHosts.start(folder.newFolder("hosts"))
        val videos = File(folder.root, "hosts/stock/videos")
        File(videos, "3").mkdirs()
        File(videos, "3/301-Harbour at dusk.mp4").writeBytes(ByteArray(10))
        File(videos, "3/302-City traffic.mp4").writeBytes(ByteArray(20))
    }

    @After
    fun stop() {
        hosts.close()
        PlayBillingStandIn.resetForTest()
    }

    private fun waitFor(ms: Long = 60_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun openSource(gallery: GalleryFragment, source: MainMediaSource) {
        val viewModel = gallery.viewModel as GalleryViewModel
        // The button is pressed once the gallery's state has been still for 3 s (the last source's loads have landed), as a
        // user presses it after the list shows (on a loaded CI machine the stock list once stayed empty after a 1 s pause).
        var last = viewModel.currentState()
        var stillSince = System.currentTimeMillis()
        waitFor {
            val now = viewModel.currentState()
            if (now !== last) { last = now; stillSince = System.currentTimeMillis() }
            System.currentTimeMillis() - stillSince > 3000
        }
        gallery.binding.ivSelectedSource.performClick()
        waitFor { viewModel.state.mediaSourceWindowState is MediaSourceWindowState.WindowOpen && gallery.mediaSourceWindow.popupWindow.isShowing }
        // Picked once the window shows: a pick before its posted show leaves it up, and the next open's show dismisses it (a close).
        val sources = (viewModel.state.mediaSourceWindowState as MediaSourceWindowState.WindowOpen).allMediaSourcesState
        gallery.tapMediaSource(sources.inUseMediaSources.single { it.mainMediaSource == source })
        // The gallery turns to the source and the window closes before the next tap (a tap on the window before then picks
        // from its old state; an open while it still shows dismisses it, a close).
        waitFor { viewModel.currentState().mediaSourceState.mainMediaSource == source && !gallery.mediaSourceWindow.popupWindow.isShowing }
    }

    @Test
    fun aSearchedStockClipGoesIntoTheProjectOnceTheSubscriptionIsHeld() {
        PlayBillingStandIn.resetForTest()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        val projects = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        val list = projects.viewModel as ProjectViewModel
        val store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val id = runBlocking { store.addProject(Project(name = "Harbour", trackList = listOf(LumaTrack(level = 0)))) }
        ExportRun.tapProject(projects, id)
        waitFor { gallery.editorViewModel.currentState().project?.id == id }

        openSource(gallery, MainMediaSource.Storyblocks)
        fun stock() = viewModel.currentState().galleryList.map { (it as GalleryModel.Storyblocks).storyblocksModel as StoryblocksModel.Valsara }
        waitFor { stock().size == 2 }
        assertEquals(listOf("Harbour at dusk", "City traffic"), stock().map { it.title })
        gallery.binding.etSearchMedia.setText("TRAFFIC")
        // The narrowed list is read inside the wait (the list is emitted again as the search and the source's loads land).
        var found: List<GalleryModel> = emptyList()
        waitFor { viewModel.currentState().galleryList.map { it as GalleryModel }.also { found = it }.size == 1 }
        assertEquals(listOf(302), found.map { ((it as GalleryModel.Storyblocks).storyblocksModel as StoryblocksModel.Valsara).valsaraId })
        val traffic = found.single()

        fun stockClips() = gallery.editorViewModel.currentState().project!!.trackList.flatMap { it.assetList }.filter { it.valsaraId != null }
        // A double tap that a late emission of the list rebinds under the finger is lost: the user taps again (at most three times).
        for (attempt in 1..3) {
            tapRow(gallery, 2, traffic)
            waitFor(15_000) { gallery.paymentDialog?.isShowing == true }
            if (gallery.paymentDialog?.isShowing == true) break
        }
        assertTrue(gallery.paymentDialog?.isShowing == true)
        assertEquals(emptyList<MediaAsset>(), stockClips())

        // The device's extractor reads the stock file, once stored as the first video of the media store, as a clip with sound.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val stored = android.content.ContentUris.withAppendedId(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1)
        val format = MediaFormat.createVideoFormat("video/avc", 1280, 720).apply {
            setLong(MediaFormat.KEY_DURATION, 3_000_000L)
            setInteger(MediaFormat.KEY_FRAME_RATE, 30)
        }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, stored, null), format, ByteArray(0))
        val sound = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2).apply { setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 4096) }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, stored, null), sound, ByteArray(16))
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("device.avc.decoder").setIsEncoder(false)
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setColorFormats(intArrayOf(0x7F420888)).build()).build())
        PlayBillingStandIn.setPaidForTest(ValsaraSubProduct.MonthlySubscription.sku)
        gallery.paymentDialog!!.findViewById<android.view.ViewGroup>(R.id.spbMonthSub)!!.getChildAt(0).performClick()
        waitFor { gallery.billingDataStore.state.value == BillingFlowProgress.Subscribed }
        assertTrue(runBlocking { viewModel.subscriptionRepo.checkPreconditions() })
        tapRow(gallery, 2, traffic)
        waitFor { stockClips().isNotEmpty() }
        assertEquals(listOf(302), stockClips().map { it.valsaraId })
        assertTrue(stockClips().single() is MediaAsset.Video)
        // The inserted clip's licensed file is downloaded from the stock host and stored in the device's videos.
        val resolver = org.robolectric.RuntimeEnvironment.getApplication().contentResolver
        fun storedVideo(): ByteArray? = resolver.query(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            arrayOf(android.provider.MediaStore.MediaColumns._ID, android.provider.MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)?.use { c ->
            generateSequence { if (c.moveToNext()) c.getLong(0) to c.getString(1) else null }.firstOrNull { it.second.startsWith("City traffic") }
        }?.let { (id, _) -> runCatching { resolver.openInputStream(android.content.ContentUris.withAppendedId(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id))?.use { it.readBytes() } }.getOrNull() }
        waitFor { storedVideo()?.size == 20 }
        assertEquals(20, storedVideo()?.size)
        // The stored file is listed in the media library's stock place and the clip plays it from the device.
        val component = ServiceHolder.sharedInstance as AppComponent
        // The clip is stored again with the device file once the download is in (the flag and the source may land in two saves).
        var downloaded: MediaAsset.Video? = null
        waitFor { (stockClips().singleOrNull() as? MediaAsset.Video)?.takeIf { !it.isRemoteAssetAbsent && it.src == stored.toString() }?.also { downloaded = it } != null }
        val clip = downloaded!!
        assertEquals(stored.toString(), clip.src)
        assertEquals("audio/mp4a-latm", clip.audioCodec)
        assertTrue((clip.remoteFile as RemoteVideoFile.ValsaraVideo).isVideoDownloaded)
        val library = runBlocking { component.mediaLibraryRepositoryProvider.get().loadMediaByLocation(UserMediaLocation.ValsaraCache) }
        assertEquals(listOf(stored.toString()), library.map { it.src })
        val saved = runBlocking { store.getProjectById(id) }!!.trackList.flatMap { it.assetList }.single { it.valsaraId == 302 }
        assertEquals(stored.toString(), saved.assetSrc)
    }

    /**
     * A collection's videos, once listed, come from the cache: a video the stock host no longer holds
     * stays listed, while a collection that is new on the host is fetched and listed after them.
     */
    /**
     * Without a subscription a double tap on a stock video opens the payment window: its close icon closes it, a double
     * tap opens it again, a touch outside it closes it, and it opens again; a paid buy (the store made to sell by the
     * test's own call) closes it.
     */
    @Test
    fun thePaymentWindowClosesByItsCloseAndATouchOutsideOpensAgainAndClosesAfterAPaidBuy() {
        PlayBillingStandIn.resetForTest()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val projects = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        val store = ((projects.viewModel as ProjectViewModel).newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val id = runBlocking { store.addProject(Project(name = "Harbour", trackList = listOf(LumaTrack(level = 0)))) }
        ExportRun.tapProject(projects, id)
        waitFor { gallery.editorViewModel.currentState().project?.id == id }
        openSource(gallery, MainMediaSource.Storyblocks)
        waitFor { (gallery.viewModel as GalleryViewModel).currentState().galleryList.size == 2 }
        val harbour = (gallery.viewModel as GalleryViewModel).currentState().galleryList.first()
        fun open(): androidx.appcompat.app.AlertDialog {
            // A double tap that a late emission of the list rebinds under the finger is lost: the user taps again.
            for (attempt in 1..3) {
                tapRow(gallery, 2, harbour)
                waitFor(15_000) { gallery.paymentDialog?.isShowing == true }
                if (gallery.paymentDialog?.isShowing == true) break
            }
            assertTrue(gallery.paymentDialog?.isShowing == true)
            return gallery.paymentDialog!!
        }

        val first = open()
        ClipEditorSteps.touch(first.findViewById(R.id.ivClose)!!)
        waitFor { !first.isShowing }
        assertFalse(first.isShowing)
        val second = open()
        // A finger put down and lifted left of and above the window.
        val decor = second.window!!.decorView
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(0L, 0L, android.view.MotionEvent.ACTION_DOWN, -50f, -50f, 0))
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(0L, 50L, android.view.MotionEvent.ACTION_UP, -50f, -50f, 0))
        waitFor { !second.isShowing }
        assertFalse(second.isShowing)
        val third = open()
        PlayBillingStandIn.setPaidForTest(ValsaraSubProduct.MonthlySubscription.sku)
        ClipEditorSteps.touch(third.findViewById<android.view.ViewGroup>(R.id.spbMonthSub)!!.getChildAt(0))
        waitFor { gallery.billingDataStore.state.value == BillingFlowProgress.Subscribed && !third.isShowing }
        assertEquals(BillingFlowProgress.Subscribed, gallery.billingDataStore.state.value)
        assertFalse(third.isShowing)
        assertEquals(null, gallery.paymentDialog)
    }

    @Test
    fun aListedCollectionIsReadFromTheCacheAndANewOneIsFetched() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        fun titles() = viewModel.currentState().galleryList.mapNotNull { ((it as? GalleryModel.Storyblocks)?.storyblocksModel as? StoryblocksModel.Valsara)?.title }
        openSource(gallery, MainMediaSource.Storyblocks)
        waitFor { titles().size == 2 }
        assertEquals(listOf("Harbour at dusk", "City traffic"), titles())

        val videos = File(folder.root, "hosts/stock/videos")
        File(videos, "3/302-City traffic.mp4").delete()
        File(videos, "5").mkdirs()
        File(videos, "5/501-Night market.mp4").writeBytes(ByteArray(5))
        openSource(gallery, MainMediaSource.Media)
        waitFor { titles().isEmpty() }
        openSource(gallery, MainMediaSource.Storyblocks)
        waitFor { titles().size == 3 }
        assertEquals(listOf("Harbour at dusk", "City traffic", "Night market"), titles())
    }

    /**
     * The stock library's list follows the sort field and direction picked in the gallery's view-and-sort window: the
     * library's order at first (its display order), Title -> by title, Descending -> the other way.
     */
    @Test
    fun theStockListFollowsTheSortPickedInTheViewAndSortWindow() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        openSource(gallery, MainMediaSource.Storyblocks)
        fun titles() = viewModel.currentState().galleryList.mapNotNull { ((it as? GalleryModel.Storyblocks)?.storyblocksModel as? StoryblocksModel.Valsara)?.title }
        waitFor { titles().size == 2 }
        assertEquals(listOf("Harbour at dusk", "City traffic"), titles())

        gallery.binding.ivViewAndSort.performClick()
        waitFor { viewModel.currentState().viewSortWindowState.isWindowOpened && gallery.viewAndSortWindow.popupWindow.isShowing }
        val selector = (gallery.viewAndSortWindow as app.viewsort.MediaViewAndSortView).binding.thumbIcon as com.pelnodor.luma.ui.custom.selectorview.ComplexSelectorView<*>
        selector.findViewById<android.view.View>(R.id.tvTuningTypeValue).performClick()
        waitFor { selector.popup.dialog?.isShowing == true }
        val fields = selector.popup.dialog!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_single_selection)!!
        val at = (fields.adapter as app.export.ui.ExportDestinationAdapter).items.indexOfFirst {
            (it as app.project.sorting.SingleSelectionItem).item == com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType.Title }
        waitFor { fields.findViewHolderForAdapterPosition(at) != null }
        fields.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        waitFor { titles() == listOf("City traffic", "Harbour at dusk") }
        assertEquals(listOf("City traffic", "Harbour at dusk"), titles())
        gallery.viewAndSortWindow.findViewById<android.view.View>(R.id.btn_descending).performClick()
        waitFor { titles() == listOf("Harbour at dusk", "City traffic") && viewModel.currentState().viewAndSortSettings.sortDirection ==
            com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType.Descending }
        assertEquals(listOf("Harbour at dusk", "City traffic"), titles())
    }
}
