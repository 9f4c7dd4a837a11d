package app.gallery

import android.os.Bundle
import android.view.View
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModelProvider
import app.di.SettingsStores
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.exportimport.ImportViewModel
import app.exportimport.stateOf
import app.importing.ImportFilesWindowTest.Companion.waitFor
import app.media3.ImportSortingPreferences
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The gallery's selected-media window and the import window's view-and-sort window, as a user opens them. */
@RunWith(AppProcessTestRunner::class)
class GalleryImportWindowsTest {

    private fun gallery(): GalleryFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        return screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
    }

    /** The import button pressed once the gallery's state is still (loads post states read earlier), until the window shows. */
    private fun openSelectedMedia(gallery: GalleryFragment) {
        val viewModel = gallery.viewModel as GalleryViewModel
        var last = viewModel.currentState()
        var stillSince = System.currentTimeMillis()
        waitFor {
            val now = viewModel.currentState()
            if (now !== last) { last = now; stillSince = System.currentTimeMillis() }
            System.currentTimeMillis() - stillSince > 1000
        }
        gallery.binding.ivImportMedia.performClick()
        waitFor { gallery.selectedGalleryMediaWindow.popupWindow.isShowing }
    }

    private fun importMedia(gallery: GalleryFragment): ImportViewModel {
        val imports = ViewModelProvider(gallery.requireActivity())[ImportViewModel::class.java]
        gallery.selectedGalleryMediaWindow.binding.thirdText.performClick()
        waitFor { imports.importType == ImportType.Media && stateOf(imports).importWindowState.importStatesStack.firstOrNull() is ImportState.ImportSourceSelectionOpen }
        return imports
    }

    /** Opened, dismissed by a tap outside, opened again: the window shows, and its "Import media" starts a media import. */
    @Test
    fun theSelectedMediaWindowOpensAgainAfterItIsDismissed() {
        val gallery = gallery()
        val viewModel = gallery.viewModel as GalleryViewModel
        openSelectedMedia(gallery)
        gallery.selectedGalleryMediaWindow.popupWindow.dismiss()
        waitFor { !viewModel.currentState().selectedGalleryMediaWindowState.isWindowOpened }
        openSelectedMedia(gallery)
        assertTrue(gallery.selectedGalleryMediaWindow.popupWindow.isShowing)

        val imports = importMedia(gallery)
        assertEquals(ImportType.Media, imports.importType)
    }

    /**
     * A finger put down and lifted at [view]'s centre, through its window (the screen's or a popup's); the centre must
     * lie on the default 320x470 screen.
     */
    private fun touch(view: View) {
        val screen = IntArray(2).also { view.getLocationOnScreen(it) }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        assertTrue("$view at ${screen.toList()} off the screen", view.width > 0 && view.height > 0 && screen[0] + view.width / 2 < 320 && screen[1] + view.height / 2 < 470)
        val t = android.os.SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * On the default screen the gallery's import button and then the window's "Import media" touched where they are
     * shown start a media import (the pane stacked its buttons under the list, 0 px high, and the window's rows had no
     * width).
     */
    @Test
    fun theImportButtonAndImportMediaTouchedOnTheScreenStartAMediaImport() {
        val gallery = gallery()
        val viewModel = gallery.viewModel as GalleryViewModel
        var last = viewModel.currentState()
        var stillSince = System.currentTimeMillis()
        waitFor {
            val now = viewModel.currentState()
            if (now !== last) { last = now; stillSince = System.currentTimeMillis() }
            System.currentTimeMillis() - stillSince > 1000
        }
        touch(gallery.binding.ivImportMedia)
        waitFor { gallery.selectedGalleryMediaWindow.popupWindow.isShowing }
        val imports = ViewModelProvider(gallery.requireActivity())[ImportViewModel::class.java]
        touch(gallery.selectedGalleryMediaWindow.binding.thirdText)
        waitFor { imports.importType == ImportType.Media && stateOf(imports).importWindowState.importStatesStack.firstOrNull() is ImportState.ImportSourceSelectionOpen }
        assertEquals(ImportType.Media, imports.importType)
    }

    /**
     * The project screen's view made again (as when another screen is opened over it and closed) while the media import
     * window stays open: the window is placed at the new view's import button, not left at the destroyed view's.
     */
    @Test
    fun theOpenImportWindowMovesToTheImportButtonOfARecreatedView() {
        val gallery = gallery()
        openSelectedMedia(gallery)
        val imports = importMedia(gallery)
        val popup = org.robolectric.util.ReflectionHelpers.getField<android.widget.PopupWindow>(gallery.importMediaWindow, "popupWindow")
        fun anchor() = (org.robolectric.util.ReflectionHelpers.getField<java.lang.ref.WeakReference<View>>(popup, "mAnchor"))?.get()
        waitFor { popup.isShowing && anchor() === gallery.binding.ivImportMedia }
        val oldButton = gallery.binding.ivImportMedia
        val screen = gallery.requireParentFragment()
        screen.parentFragmentManager.beginTransaction().detach(screen).commitNow()
        screen.parentFragmentManager.beginTransaction().attach(screen).commitNow()
        waitFor { gallery.view != null && anchor() === gallery.binding.ivImportMedia }
        assertTrue(stateOf(imports).importWindowState.importStatesStack.firstOrNull() is ImportState.ImportSourceSelectionOpen)
        assertTrue(gallery.binding.ivImportMedia !== oldButton)
        assertTrue(anchor() === gallery.binding.ivImportMedia)
    }

    /** The import window's sort button opens the import's own view-and-sort window; Thumbnails picked there is stored for media imports. */
    @Test
    fun theViewTypePickedInTheImportWindowIsStoredForMediaImports() {
        val gallery = gallery()
        openSelectedMedia(gallery)
        val imports = importMedia(gallery)
        gallery.importMediaWindow.binding.ivMediaSorting.performClick()
        val window = gallery.importMediaPopupLazy.value
        waitFor { stateOf(imports).viewAndSortWindowState.isWindowOpened && window.popupWindow.isShowing }
        window.findViewById<View>(R.id.btn_thumbnails).performClick()

        val context = RuntimeEnvironment.getApplication()
        @Suppress("UNCHECKED_CAST")
        val store = (ServiceHolder.sharedInstance as AppComponent).settingsStores.importSettings
            .getValue(context, SettingsStores.delegatedProperties[2]) as DataStore<Preferences>
        fun stored() = runBlocking { ImportSortingPreferences(store).loadFilterSettingsFlow(ImportType.Media).first() }
        waitFor { stored() == ViewTypeDirectionType.Thumbnails }
        assertEquals(ViewTypeDirectionType.Thumbnails, stored())
    }
}
