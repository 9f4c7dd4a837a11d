package app.gallery

import android.os.Bundle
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import playstore.PlayBillingStandIn

/**
 * A stock clip searched and added as a new user does it, behind the licence check, with a project
 * open: the gallery's stock source lists the stock API's videos (the loopback hosts), the search text
 * narrows them by title; a long press on one that no subscription covers opens the payment window
 * and puts nothing in the project; once the subscription is bought (the test's own call makes the
 * store sell it) the same long press puts the clip into the project as a stock clip, and its file is downloaded.
 */
@RunWith(AppProcessTestRunner::class)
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

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun aSearchedStockClipGoesIntoTheProjectOnceTheSubscriptionIsHeld() {
        PlayBillingStandIn.resetForTest()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        val list = (screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment).viewModel as ProjectViewModel
        val store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val id = runBlocking { store.addProject(Project(name = "Harbour", trackList = listOf(LumaTrack(level = 0)))) }
        list.refreshDebouncer(id)
        waitFor { gallery.editorViewModel.currentState().project?.id == id }

        gallery.binding.ivSelectedSource.performClick()
        waitFor { viewModel.state.mediaSourceWindowState is MediaSourceWindowState.WindowOpen }
        val sources = (viewModel.state.mediaSourceWindowState as MediaSourceWindowState.WindowOpen).allMediaSourcesState
        gallery.onMediaSourceItemClicked(sources.inUseMediaSources.single { it.mainMediaSource == MainMediaSource.Storyblocks })
        fun stock() = viewModel.currentState().galleryList.map { (it as GalleryModel.Storyblocks).storyblocksModel as StoryblocksModel.Valsara }
        waitFor { stock().size == 2 }
        assertEquals(listOf("Harbour at dusk", "City traffic"), stock().map { it.title })
        gallery.binding.etSearchMedia.setText("TRAFFIC")
        waitFor { stock().size == 1 }
        assertEquals(listOf(302), stock().map { it.valsaraId })

        fun stockClips() = gallery.editorViewModel.currentState().project!!.trackList.flatMap { it.assetList }.filter { it.valsaraId != null }
        gallery.galleryAdapter.onLongClick.invoke(viewModel.currentState().galleryList.single() as GalleryModel)
        waitFor { gallery.paymentDialog?.isShowing == true }
        assertTrue(gallery.paymentDialog!!.isShowing)
        assertEquals(emptyList<MediaAsset>(), stockClips())

        PlayBillingStandIn.setPaidForTest(ValsaraSubProduct.MonthlySubscription.sku)
        gallery.paymentDialog!!.findViewById<android.view.ViewGroup>(R.id.spbMonthSub)!!.getChildAt(0).performClick()
        waitFor { gallery.billingDataStore.state.value == BillingFlowProgress.Subscribed }
        assertTrue(runBlocking { viewModel.subscriptionRepo.checkPreconditions() })
        gallery.galleryAdapter.onLongClick.invoke(viewModel.currentState().galleryList.single() as GalleryModel)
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
    }

    /**
     * A collection's videos, once listed, come from the cache: a video the stock host no longer holds
     * stays listed, while a collection that is new on the host is fetched and listed after them.
     */
    @Test
    fun aListedCollectionIsReadFromTheCacheAndANewOneIsFetched() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        fun openSource(source: MainMediaSource) {
            gallery.binding.ivSelectedSource.performClick()
            waitFor { viewModel.state.mediaSourceWindowState is MediaSourceWindowState.WindowOpen }
            val sources = (viewModel.state.mediaSourceWindowState as MediaSourceWindowState.WindowOpen).allMediaSourcesState
            gallery.onMediaSourceItemClicked(sources.inUseMediaSources.single { it.mainMediaSource == source })
        }
        fun titles() = viewModel.currentState().galleryList.mapNotNull { ((it as? GalleryModel.Storyblocks)?.storyblocksModel as? StoryblocksModel.Valsara)?.title }
        openSource(MainMediaSource.Storyblocks)
        waitFor { titles().size == 2 }
        assertEquals(listOf("Harbour at dusk", "City traffic"), titles())

        val videos = File(folder.root, "hosts/stock/videos")
        File(videos, "3/302-City traffic.mp4").delete()
        File(videos, "5").mkdirs()
        File(videos, "5/501-Night market.mp4").writeBytes(ByteArray(5))
        openSource(MainMediaSource.Media)
        waitFor { titles().isEmpty() }
        openSource(MainMediaSource.Storyblocks)
        waitFor { titles().size == 3 }
        assertEquals(listOf("Harbour at dusk", "City traffic", "Night market"), titles())
    }
}
