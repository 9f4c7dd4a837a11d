/*
 * Drives the gallery screen against two stock clips whose files are written under the folder the
 * loopback hosts are started with, checking that a tapped clip becomes the selected one in the
 * view model, the list and the repository, and that a rename from the selected-media window
 * changes its title and what the search finds. Each test builds MainActivity, opens the sources
 * window, picks the Storyblocks source and waits until both clips are listed. The hosts are
 * started before every test and closed after it, and waitFor runs the main looper between checks
 * so posted work can finish.
 */
package app.gallery

import android.os.Bundle
import android.os.Looper
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment
import hosts.LoopbackHosts
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * A tapped stock clip is stored as the selected one, and the store's selection comes back to the gallery
 * (SourceFlowCollectJob, ValsaraHandler): the clip is the gallery's selected stock clip and the only one the
 * list shows selected.
 */
@RunWith(AppProcessTestRunner::class)
class StockClipSelectionTest {
    /**
     * JUnit makes a fresh temporary folder for each test and deletes it afterwards, so no clips
     * carry over between tests.
     */
    @get:Rule val folder = TemporaryFolder()
    private lateinit var hosts: LoopbackHosts

    @Before
    fun start() {
        // The clips below go under this same "hosts" subfolder, so they sit inside the root the
        // hosts were given.
        hosts = LoopbackHosts.start(folder.newFolder("hosts"))
        val videos = File(folder.root, "hosts/stock/videos")
        // The "3" directory has to exist before the files can be written into it.
        File(videos, "3").mkdirs()
        // The number before the dash becomes the clip's valsaraId: the assertions expect ids 301
        // and 302 and the title "Harbour at dusk" for the first clip, without its extension.
        File(videos, "3/301-Harbour at dusk.mp4").writeBytes(ByteArray(10))
        File(videos, "3/302-City traffic.mp4").writeBytes(ByteArray(20))
    }

    @After
    fun stop() = hosts.close()

    /**
     * Polls for up to 60 s. Each round advances the main looper by 10 ms and sleeps 10 ms of real
     * time so that background work can progress. On timeout it returns quietly, and the assertion
     * that follows reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun aTappedStockClipIsStoredAndShownAsTheSelectedOne() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        gallery.binding.ivSelectedSource.performClick()
        waitFor { viewModel.state.mediaSourceWindowState is MediaSourceWindowState.WindowOpen }
        val sources = (viewModel.state.mediaSourceWindowState as MediaSourceWindowState.WindowOpen).allMediaSourcesState
        gallery.tapMediaSource(sources.inUseMediaSources.single { it.mainMediaSource == MainMediaSource.Storyblocks })
        // Casts every item, so any row that is not a stock clip fails the test with a
        // ClassCastException.
        fun stock() = viewModel.currentState().galleryList.map { (it as GalleryModel.Storyblocks).storyblocksModel as StoryblocksModel.Valsara }
        waitFor { stock().size == 2 }
        // Nothing is selected before a clip is tapped.
        assertEquals(emptyList<Int>(), stock().filter { it.isSelected }.map { it.valsaraId })

        // The clip is found by its id rather than by its position, so the order of the list
        // doesn't matter.
        tapRow(gallery, 1, viewModel.currentState().galleryList.first {
            ((it as GalleryModel.Storyblocks).storyblocksModel as StoryblocksModel.Valsara).valsaraId == 302 })
        // The selection reaches the list asynchronously, so the test waits for it before
        // asserting.
        waitFor { stock().any { it.isSelected } }
        assertEquals(listOf(302), stock().filter { it.isSelected }.map { it.valsaraId })
        assertEquals(302, viewModel.currentState().currentSelectedValsara?.valsaraId)
        // The concrete repository is needed to read its selected-clip flow, and first() takes the
        // value it currently holds.
        val repository = viewModel.storyblocksRepository as app.media3.StoryblocksRepository
        assertEquals(302, runBlocking { repository.getSelectedValsaraFlow().first() }?.valsaraId)
    }

    /** The selected clip renamed from the selected-media window: the list shows the new name and the search finds the clip by it. */
    @Test
    fun aRenamedStockClipIsFoundByItsNewName() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        gallery.binding.ivSelectedSource.performClick()
        waitFor { viewModel.state.mediaSourceWindowState is MediaSourceWindowState.WindowOpen }
        val sources = (viewModel.state.mediaSourceWindowState as MediaSourceWindowState.WindowOpen).allMediaSourcesState
        gallery.tapMediaSource(sources.inUseMediaSources.single { it.mainMediaSource == MainMediaSource.Storyblocks })
        fun stock() = viewModel.currentState().galleryList.map { (it as GalleryModel.Storyblocks).storyblocksModel as StoryblocksModel.Valsara }
        waitFor { stock().size == 2 }
        tapRow(gallery, 1, viewModel.currentState().galleryList.first {
            ((it as GalleryModel.Storyblocks).storyblocksModel as StoryblocksModel.Valsara).valsaraId == 302 })
        waitFor { stock().any { it.isSelected } }

        gallery.binding.ivImportMedia.performClick()
        waitFor { gallery.selectedGalleryMediaWindow.popupWindow.isShowing }
        gallery.selectedGalleryMediaWindow.binding.fifthText.performClick()
        waitFor { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Searches the dialog's views depth-first and returns the first EditText found, or null if
        // there is none.
        fun edit(view: android.view.View): android.widget.EditText? = view as? android.widget.EditText
            ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { edit(group.getChildAt(it)) } }
        edit(dialog.window!!.decorView)!!.setText("Rush hour")
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The first clip keeps its name while the tapped clip 302 shows the new one.
        waitFor { stock().any { it.title == "Rush hour" } }
        assertEquals(listOf("Harbour at dusk", "Rush hour"), stock().map { it.title })

        // The lowercase query still matches "Rush hour", and only that clip is left.
        gallery.binding.etSearchMedia.setText("rush")
        waitFor { stock().size == 1 }
        assertEquals(listOf(302), stock().map { it.valsaraId })
    }
}
