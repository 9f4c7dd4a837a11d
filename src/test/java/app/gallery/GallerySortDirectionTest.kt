/*
 * Drives a main activity built with Robolectric through its real gallery views to check that a
 * picked sort direction, and for the Media source a picked sort field, is saved and applied. Each
 * test finds the gallery fragment inside nested fragment managers, clicks buttons and list rows,
 * and polls with waitFor until the view model's state, the popups or the backing store catch up,
 * and only then asserts. Stored values are read from the media repository's store as enum ordinals
 * under the repository's keys. The Imported test checks the order of the shown titles instead.
 */
package app.gallery

import com.pelnodor.luma.start.AppProcessTestRunner
import app.di2.ServiceHolder
import analytics.AnalyticsModule
import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import api.ApiModule
import app.di.AssetCache
import app.di.GsonBuilderFactory
import app.di.SettingsStores
import app.di2.AppComponent
import app.di2.bindBlockProviders
import app.importing.ImportFilesWindowTest.Companion.importThroughTheWindow
import app.importing.ImportFilesWindowTest.Companion.waitFor
import app.media3.MediaRepository
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.domain.entity.AppCategory
import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.ChromeOSDevice
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType
import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import modules.DispatcherProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.ContextHolder

/**
 * The sort direction picked in the gallery's view-and-sort window (ViewActionAdapter 1 launches
 * ApplySortDirection) is stored for the gallery's current source, through the view-sort actions the
 * app component hands the gallery view model (GalleryViewModelFactory's viewSortActions).
 */
@RunWith(AppProcessTestRunner::class)
class GallerySortDirectionTest {

    /**
     * Casts the process-wide ServiceHolder instance to AppComponent; the cast throws
     * ClassCastException if the holder holds another type.
     */
    private fun component(): AppComponent {
        val context = RuntimeEnvironment.getApplication()
        return (ServiceHolder.sharedInstance as AppComponent)
    }

    /**
     * The sort field picked in the same window's field selector (DelegatingFunction 29 launches ApplyViewSortJob) and the
     * Descending button (ViewActionAdapter 1) are stored for the Media source.
     */
    @Test
    fun theFieldAndDirectionPickedForTheMediaSourceAreStored() {
        val activity = org.robolectric.Robolectric.buildActivity(com.pelnodor.luma.ui.main.MainActivity::class.java).setup(android.os.Bundle()).get()
        // The gallery is a child of the fragment in R.id.fragment, so it is looked up in that
        // fragment's child manager, not the activity's.
        val screen = activity.supportFragmentManager.findFragmentById(com.luma_touch.lumafusion.edu.R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(com.luma_touch.lumafusion.edu.R.id.layGallery) as com.pelnodor.luma.ui.screens.gallery.GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        // Precondition: the stored values checked below belong to the Media source, so the gallery
        // must open on it.
        assertEquals(MainMediaSource.Media, viewModel.getMainMediaSource())
        gallery.binding.ivViewAndSort.performClick()
        // Waits for both the state flag and the popup, because the window is shown after the state
        // changes and the clicks below need its views on screen.
        waitFor { viewModel.currentState().viewSortWindowState.isWindowOpened && gallery.viewAndSortWindow.popupWindow.isShowing }
        val selector = (gallery.viewAndSortWindow as app.viewsort.MediaViewAndSortView).binding.thumbIcon as com.pelnodor.luma.ui.custom.selectorview.ComplexSelectorView<*>
        selector.findViewById<android.view.View>(com.luma_touch.lumafusion.edu.R.id.tvTuningTypeValue).performClick()
        waitFor { selector.popup.dialog?.isShowing == true }
        val fields = selector.popup.dialog!!.findViewById<androidx.recyclerview.widget.RecyclerView>(com.luma_touch.lumafusion.edu.R.id.rv_single_selection)!!
        // indexOfFirst gives -1 if Duration is not listed; no view holder is then found, and the
        // !! before the click throws.
        val at = (fields.adapter as app.export.ui.ExportDestinationAdapter).items.indexOfFirst {
            (it as app.project.sorting.SingleSelectionItem).item == ViewSortFieldType.Duration }
        // The RecyclerView binds its rows during a later layout pass, so the row may not exist
        // right after the dialog shows.
        waitFor { fields.findViewHolderForAdapterPosition(at) != null }
        fields.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        gallery.viewAndSortWindow.findViewById<android.view.View>(com.luma_touch.lumafusion.edu.R.id.btn_descending).performClick()

        val store = (viewModel.viewSortActions.viewAndSortRepo as MediaRepository).store
        // Reads the first emission of the store's data flow and pairs the field ordinal with the
        // direction ordinal, so one comparison covers both values.
        fun stored() = runBlocking { store.data.first() }.let { it[MediaRepository.viewSortFieldKey] to it[MediaRepository.VIEW_SORT_DIRECTION] }
        // The store is written off the click's call stack, so the test polls before asserting; the
        // assert repeats the comparison and reports the mismatch.
        waitFor { stored() == ViewSortFieldType.Duration.ordinal to ViewSortDirectionType.Descending.ordinal }
        assertEquals(ViewSortFieldType.Duration.ordinal to ViewSortDirectionType.Descending.ordinal, stored())
    }

    /**
     * The Imported source as a user sorts it: two imported photos listed by title (Ascending); Descending in the
     * view-and-sort window reverses the list, and the direction is read back when the source is picked again.
     */
    @Test
    fun theDirectionPickedForImportedFilesOrdersThemAndIsKept() {
        // Writes a 6×4 PNG under the given name to the app's cache dir; apply returns the File,
        // ready to import.
        fun photo(name: String) = java.io.File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(6, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        val (_, gallery) = importThroughTheWindow(photo("Pier.png"), photo("Dune.png"))
        val viewModel = gallery.viewModel as GalleryViewModel
        // Only Files entries count, so folder rows and other models in the adapter's list are left
        // out of the titles.
        fun titles() = gallery.galleryAdapter.currentList.filterIsInstance<GalleryModel.Files>().map { it.galleryMediaModel.title }
        fun open(folder: String) = pressRow(gallery, folder)
        fun pick(source: MainMediaSource) {
            // The button is pressed once the gallery's state is still (the last source's loads have landed), as a user
            // presses it after the list shows.
            var last = viewModel.currentState()
            // Quiet-period wait: the reference check !== restarts the clock on every new state
            // object, even one equal to the last. Example: states arrive at 0 ms and 400 ms, so
            // the loop ends soon after 1400 ms.
            var stillSince = System.currentTimeMillis()
            waitFor {
                val now = viewModel.currentState()
                if (now !== last) { last = now; stillSince = System.currentTimeMillis() }
                System.currentTimeMillis() - stillSince > 1000
            }
            gallery.binding.ivSelectedSource.performClick()
            // Picked once the window shows: a pick before its posted show leaves it up, and the next open's show dismisses it.
            waitFor { viewModel.currentState().mediaSourceWindowState is MediaSourceWindowState.WindowOpen && gallery.mediaSourceWindow.popupWindow.isShowing }
            // The cast holds because the wait above saw WindowOpen; if that wait gave up, this
            // throws ClassCastException.
            val window = viewModel.currentState().mediaSourceWindowState as MediaSourceWindowState.WindowOpen
            // single throws if the source is missing from the in-use list or listed twice.
            gallery.tapMediaSource(window.allMediaSourcesState.inUseMediaSources.single { it.mainMediaSource == source })
            waitFor { viewModel.getMainMediaSource() == source && !gallery.mediaSourceWindow.popupWindow.isShowing }
        }
        // The Imported source shows one folder, Files, which holds a Media folder that holds the
        // two photos, so reaching them takes two opens.
        fun photos() {
            pick(MainMediaSource.Imported)
            waitFor { titles() == listOf("Files") }
            open("Files")
            waitFor { titles() == listOf("Media") }
            open("Media")
            waitFor { titles().size == 2 }
        }
        photos()
        // Ascending by title puts Dune before Pier, the reverse of the import order, so this
        // checks sorting and not import order.
        assertEquals(listOf("Dune.png", "Pier.png"), titles())

        gallery.binding.ivViewAndSort.performClick()
        waitFor { viewModel.currentState().viewSortWindowState.isWindowOpened }
        gallery.viewAndSortWindow.findViewById<android.view.View>(com.luma_touch.lumafusion.edu.R.id.btn_descending).performClick()
        waitFor { titles() == listOf("Pier.png", "Dune.png") }
        assertEquals(listOf("Pier.png", "Dune.png"), titles())

        // Switching to Media and back reloads Imported from its stored settings; the next asserts
        // prove Descending was kept for it.
        pick(MainMediaSource.Media)
        photos()
        waitFor { titles() == listOf("Pier.png", "Dune.png") }
        assertEquals(ViewSortDirectionType.Descending, viewModel.currentState().viewAndSortSettings.sortDirection)
        assertEquals(listOf("Pier.png", "Dune.png"), titles())
    }

    /** The window as a user uses it: opened, dismissed by a tap outside, opened again; Descending picked then is stored. */
    @Test
    fun theWindowOpensAgainAfterItIsDismissed() {
        val activity = org.robolectric.Robolectric.buildActivity(com.pelnodor.luma.ui.main.MainActivity::class.java).setup(android.os.Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(com.luma_touch.lumafusion.edu.R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(com.luma_touch.lumafusion.edu.R.id.layGallery) as com.pelnodor.luma.ui.screens.gallery.GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        fun open() {
            gallery.binding.ivViewAndSort.performClick()
            waitFor { viewModel.currentState().viewSortWindowState.isWindowOpened && gallery.viewAndSortWindow.popupWindow.isShowing }
        }
        open()
        // Closes the window as a tap outside would; the wait that follows makes sure the view
        // model saw the dismissal before the window is opened again.
        gallery.viewAndSortWindow.dismissPopups()
        waitFor { !viewModel.currentState().viewSortWindowState.isWindowOpened }
        open()
        assertEquals(true, gallery.viewAndSortWindow.popupWindow.isShowing)

        gallery.viewAndSortWindow.findViewById<android.view.View>(com.luma_touch.lumafusion.edu.R.id.btn_descending).performClick()
        val store = (viewModel.viewSortActions.viewAndSortRepo as MediaRepository).store
        // Checks only the direction key, because this test picks no field.
        waitFor { runBlocking { store.data.first()[MediaRepository.VIEW_SORT_DIRECTION] } == ViewSortDirectionType.Descending.ordinal }
        assertEquals(ViewSortDirectionType.Descending.ordinal, runBlocking { store.data.first()[MediaRepository.VIEW_SORT_DIRECTION] })
    }
}
