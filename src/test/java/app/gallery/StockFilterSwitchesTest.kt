/*
 * Drives the gallery's view-and-sort window through Robolectric and checks the stock filter
 * switches against the gallery view model's state and the media repository's stored preferences.
 * Each test gets its own loopback hosts in a temporary folder, started before the test and closed
 * after it. The test reaches the gallery fragment through MainActivity's fragment managers, then
 * alternates UI clicks with waitFor polls, because the view model's state lands asynchronously.
 * The window is closed before the source changes and opened again afterwards, so its panel matches
 * the new source.
 */
package app.gallery

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import app.media3.MediaRepository
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState
import com.pelnodor.luma.domain.entity.storyblocks.StoryblocksFilter
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment
import hosts.LoopbackHosts
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The stock library's filter switches in the view-and-sort window (talent released, 4K only, property released,
 * editorial): a switch turned on is stored and read back as the gallery's stock filter (CollectStatesCoroutine),
 * one turned off again drops out of it; the window of another source shows no stock switches.
 */
@RunWith(AppProcessTestRunner::class)
class StockFilterSwitchesTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var hosts: LoopbackHosts

    @Before
    fun start() {
        hosts = LoopbackHosts.start(folder.newFolder("hosts"))
    }

    @After
    fun stop() = hosts.close()

    /**
     * Polls done for up to 60 s, each round advancing the main looper by 10 ms and sleeping 10 ms
     * of real time so background work can post its results; a timeout returns silently, so the
     * assertion after each call is what fails.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun theStockSwitchesAreStoredAndReadBackAsTheFilter() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        fun panel() = gallery.viewAndSortWindow.findViewById<View>(R.id.valsaraPanelView)
        fun switch(id: Int) = gallery.viewAndSortWindow.findViewById<CompoundButton>(id)
        // After the open flag is set, 300 ms more of looper time lets the popup's posted layout
        // finish before its views are read.
        fun openWindow() {
            gallery.binding.ivViewAndSort.performClick()
            waitFor { viewModel.currentState().viewSortWindowState.isWindowOpened }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }

        openWindow()
        // On the default source the stock panel stays hidden.
        assertEquals(View.GONE, panel().visibility)
        gallery.viewAndSortWindow.dismissPopups()
        waitFor { !viewModel.currentState().viewSortWindowState.isWindowOpened }

        // The pick reads the source window's open state, so it waits for WindowOpen first.
        gallery.binding.ivSelectedSource.performClick()
        waitFor { viewModel.state.mediaSourceWindowState is MediaSourceWindowState.WindowOpen }
        val sources = (viewModel.state.mediaSourceWindowState as MediaSourceWindowState.WindowOpen).allMediaSourcesState
        gallery.tapMediaSource(sources.inUseMediaSources.single { it.mainMediaSource == MainMediaSource.Storyblocks })
        waitFor { viewModel.getMainMediaSource() == MainMediaSource.Storyblocks }
        openWindow()
        waitFor { panel().visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, panel().visibility)
        assertFalse(switch(R.id.swt4kOnly).isChecked)

        switch(R.id.swt4kOnly).performClick()
        switch(R.id.swtIsEditorialVideos).performClick()
        // The filter is compared as a whole value, so any flag other than 4K only and editorial
        // that ended up set would keep this wait from matching.
        waitFor { viewModel.currentState().storyblocksFilter == StoryblocksFilter(is4kOnly = true, isEditorial = true) }
        assertEquals(StoryblocksFilter(is4kOnly = true, isEditorial = true), viewModel.currentState().storyblocksFilter)
        // The first emission of the repository's store must hold true under sortFlagKey once the
        // switches have been used.
        val store = (viewModel.viewSortActions.viewAndSortRepo as MediaRepository).store
        assertEquals(true, runBlocking { store.data.first()[MediaRepository.sortFlagKey] })

        // Turning 4K off again leaves only editorial in the filter, and both switches' checked
        // states must agree with it.
        switch(R.id.swt4kOnly).performClick()
        waitFor { viewModel.currentState().storyblocksFilter == StoryblocksFilter(isEditorial = true) }
        assertEquals(StoryblocksFilter(isEditorial = true), viewModel.currentState().storyblocksFilter)
        assertFalse(switch(R.id.swt4kOnly).isChecked)
        assertTrue(switch(R.id.swtIsEditorialVideos).isChecked)
    }
}
