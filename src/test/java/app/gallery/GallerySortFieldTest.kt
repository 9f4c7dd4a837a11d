/*
 * Checks for each gallery source that a sort field picked in the view-and-sort window becomes that
 * source's setting and is still there after switching to Media and back. One helper drives the
 * real views of a freshly built main activity: it switches source once the gallery state has
 * stopped changing, checks the default field, picks a field through the selector dialog's list,
 * and compares against the view model's view-and-sort settings. Each test passes only its source,
 * except the stock library test, which also passes its own default and the field to pick.
 */
package app.gallery

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.export.ui.ExportDestinationAdapter
import app.project.sorting.SingleSelectionItem
import app.importing.ImportFilesWindowTest.Companion.waitFor
import app.viewsort.MediaViewAndSortView
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState
import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.custom.selectorview.ComplexSelectorView
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The sort field a user picks in the gallery's view-and-sort window is the source's sort field, read back from the
 * stored settings (the source's settings flow), and still when the source is picked again after another.
 */
@RunWith(AppProcessTestRunner::class)
class GallerySortFieldTest {

    /**
     * Title is the expected default and Size the field picked, unless a caller passes others;
     * field must differ from default, or the last check would pass without anything being stored.
     */
    private fun pickedFieldIsKept(source: MainMediaSource, default: ViewSortFieldType = ViewSortFieldType.Title, field: ViewSortFieldType = ViewSortFieldType.Size) {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        // Waits until the state has not changed for more than a second, then opens the source
        // window, taps the source's row and waits for the switch and the window closing.
        fun pick(picked: MainMediaSource) {
            // Pressed once the gallery's state is still (the last source's loads have landed), as a user presses it.
            var last = viewModel.currentState()
            var stillSince = System.currentTimeMillis()
            waitFor {
                val now = viewModel.currentState()
                if (now !== last) { last = now; stillSince = System.currentTimeMillis() }
                System.currentTimeMillis() - stillSince > 1000
            }
            gallery.binding.ivSelectedSource.performClick()
            waitFor { viewModel.currentState().mediaSourceWindowState is MediaSourceWindowState.WindowOpen && gallery.mediaSourceWindow.popupWindow.isShowing }
            val window = viewModel.currentState().mediaSourceWindowState as MediaSourceWindowState.WindowOpen
            gallery.tapMediaSource(window.allMediaSourcesState.inUseMediaSources.single { it.mainMediaSource == picked })
            waitFor { viewModel.getMainMediaSource() == picked && !gallery.mediaSourceWindow.popupWindow.isShowing }
        }
        // The switch happens first, because the settings checked below are per source.
        pick(source)
        waitFor { viewModel.currentState().viewAndSortSettings.sortField == default }
        assertEquals(default, viewModel.currentState().viewAndSortSettings.sortField)

        gallery.binding.ivViewAndSort.performClick()
        waitFor { viewModel.currentState().viewSortWindowState.isWindowOpened && gallery.viewAndSortWindow.popupWindow.isShowing }
        // The window's field selector opened and the field tapped in its list.
        val selector = (gallery.viewAndSortWindow as MediaViewAndSortView).binding.thumbIcon as ComplexSelectorView<*>
        selector.findViewById<View>(R.id.tvTuningTypeValue).performClick()
        waitFor { selector.popup.dialog?.isShowing == true }
        val list = selector.popup.dialog!!.findViewById<RecyclerView>(R.id.rv_single_selection)!!
        // -1 if field is not offered in the list; the row is then never bound, and the !! below
        // throws.
        val at = (list.adapter as ExportDestinationAdapter).items.indexOfFirst { (it as SingleSelectionItem).item == field }
        waitFor { list.findViewHolderForAdapterPosition(at) != null }
        list.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        // The settings update after the click is handled asynchronously, so the test polls before
        // asserting.
        waitFor { viewModel.currentState().viewAndSortSettings.sortField == field }
        assertEquals(field, viewModel.currentState().viewAndSortSettings.sortField)

        // The window is closed first, so the source button is not behind an open popup.
        gallery.viewAndSortWindow.dismissPopups()
        // Media is picked in between so that the second pick(source) reloads the source's settings
        // instead of keeping the ones in memory.
        pick(MainMediaSource.Media)
        pick(source)
        waitFor { viewModel.currentState().viewAndSortSettings.sortField == field }
        assertEquals(field, viewModel.currentState().viewAndSortSettings.sortField)
    }

    @Test
    fun theFieldPickedForImportedFilesIsKept() = pickedFieldIsKept(MainMediaSource.Imported)

    @Test
    fun theFieldPickedForTheFilesSourceIsKept() = pickedFieldIsKept(MainMediaSource.Files)

    @Test
    fun theFieldPickedForTitlesIsKept() = pickedFieldIsKept(MainMediaSource.Titles)

    @Test
    fun theFieldPickedForTransitionsIsKept() = pickedFieldIsKept(MainMediaSource.Transition)

    /**
     * This source starts on its own default field and switches to Title, since the shared defaults
     * do not fit it.
     */
    @Test
    fun theFieldPickedForTheStockLibraryIsKept() =
        pickedFieldIsKept(MainMediaSource.Storyblocks, ViewSortFieldType.StoryblocksDisplay, ViewSortFieldType.Title)
}
