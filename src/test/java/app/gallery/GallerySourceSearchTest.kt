/*
 * Checks two search features of the gallery in a main activity built with Robolectric: typed text
 * narrowing the Titles and Transitions lists, with the full lists back once cleared, and the
 * search scope tooltip with its chooser. Each test waits on the view model's state or on popup
 * visibility after every click or text change through a local waitFor, which drives the main
 * looper by hand. Source switches wait first for a still state, then use the source window as a
 * user would.
 */
package app.gallery

import android.os.Bundle
import android.os.Looper
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.gallery.SearchMediaLibrary
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The search field in the Titles and Transitions sources: the text narrows the list through the library's own
 * searches (titles by name, transitions by group or name), and a cleared field shows the whole list again.
 */
@RunWith(AppProcessTestRunner::class)
class GallerySourceSearchTest {

    /**
     * Polls for up to 60 s. Each round moves the paused main looper on by 10 ms and sleeps 10 ms
     * so background work can post back. On timeout it returns quietly, and the assert that follows
     * reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun theSearchNarrowsTitlesAndTransitions() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        fun pick(source: MainMediaSource) {
            // Pressed once the gallery's state is still, as a user presses it after the list shows.
            var last = viewModel.currentState()
            var stillSince = System.currentTimeMillis()
            waitFor {
                val now = viewModel.currentState()
                // Compares by reference, so any new state object, even an equal one, restarts the
                // one-second quiet period.
                if (now !== last) { last = now; stillSince = System.currentTimeMillis() }
                System.currentTimeMillis() - stillSince > 1000
            }
            gallery.binding.ivSelectedSource.performClick()
            waitFor { viewModel.currentState().mediaSourceWindowState is MediaSourceWindowState.WindowOpen && gallery.mediaSourceWindow.popupWindow.isShowing }
            val window = viewModel.currentState().mediaSourceWindowState as MediaSourceWindowState.WindowOpen
            gallery.tapMediaSource(window.allMediaSourcesState.inUseMediaSources.single { it.mainMediaSource == source })
            waitFor { viewModel.getMainMediaSource() == source && !gallery.mediaSourceWindow.popupWindow.isShowing }
        }

        pick(MainMediaSource.Titles)
        fun titles() = viewModel.currentState().galleryList.filterIsInstance<GalleryModel.Title.Model>().map { it.titleModel.name }
        // 54 titles in all; the filter and the later searches compare against this full count.
        waitFor { titles().size == 54 }
        // Lowercase text matches the capitalised names, so the title search ignores case.
        gallery.binding.etSearchMedia.setText("shades")
        waitFor { titles().size == 4 }
        // Sorted because only which titles match is checked, not the order they are shown in.
        assertEquals(listOf("Shades-Left", "Shades-Lower", "Shades-Main", "Shades-Right"), titles().sorted())
        gallery.binding.etSearchMedia.setText("")
        waitFor { titles().size == 54 }
        // The whole list, not just the title models, is 54 long, so clearing the search leaves no
        // other rows in it.
        assertEquals(54, viewModel.currentState().galleryList.size)

        pick(MainMediaSource.Transition)
        fun effects() = viewModel.currentState().galleryList.filterIsInstance<GalleryModel.Transition.Effect>().map { it.effect.name }
        // Only a lower bound is used here; the full list is snapshotted next, and the later checks
        // compare against that snapshot.
        waitFor { effects().size > 30 }
        val all = effects()
        gallery.binding.etSearchMedia.setText("dip")
        waitFor { effects().size == 1 }
        assertEquals(listOf("Dip"), effects())
        gallery.binding.etSearchMedia.setText("")
        waitFor { effects().size == all.size }
        // The cleared search gives back the same names in the same order, not only the same count.
        assertEquals(all, effects())
    }

    /**
     * The search scope: with the search open, its tooltip names the shown source ("Media ▲", the selected source's title);
     * a tap on it opens the scope chooser over it, "all" names the scope "Search all" and Current names the source again.
     */
    @Test
    fun theSearchTooltipNamesTheSourceAndItsChooserSetsTheScope() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        val label = gallery.binding.searchTooltip
        // The tooltip text is filled in from state, so the icon is tapped only once that text
        // exists.
        waitFor { viewModel.currentState().searchMediaTooltip.isNotEmpty() }
        gallery.binding.searchIcon.performClick()
        waitFor { label.isShown }
        // The tooltip shows the selected source's title followed by ▲, with no space between.
        assertEquals("Media▲", label.text.toString())

        val chooser = gallery.choiceMediaLibraryWindow
        // Opens the chooser from the tooltip, checks that its header names the current source,
        // taps the given row and waits until the chooser is closed.
        fun choose(row: Int) {
            label.performClick()
            waitFor { chooser.popupWindow.isShowing }
            assertEquals("Media", (chooser.binding.image as android.widget.TextView).text.toString())
            chooser.findViewById<android.view.View>(row).performClick()
            waitFor { !chooser.popupWindow.isShowing }
        }
        // All changes both the view model's scope and the tooltip text, to Search all▲.
        choose(R.id.tvChoiceAll)
        waitFor { label.text.toString() == "Search all▲" }
        assertEquals(SearchMediaLibrary.All, viewModel.currentState().searchMediaLibrary)
        assertEquals("Search all▲", label.text.toString())
        // Current restores the source's title in the tooltip.
        choose(R.id.tvChoiceCurrent)
        waitFor { label.text.toString() == "Media▲" }
        assertEquals(SearchMediaLibrary.Current, viewModel.currentState().searchMediaLibrary)
        assertEquals("Media▲", label.text.toString())
    }
}
