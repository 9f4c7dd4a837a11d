/*
 * Opens the main activity and reaches the gallery fragment. It presses the import button, then the
 * selected-media window's third entry, then the import window's AddEdit source row. It then drags
 * the last in-use source above the first and checks that the import view model's edit-source list
 * holds the new order. Each step waits on view-model state or a shown popup, because clicks only
 * post work to the main looper. The drag comes from dragRow, which lays the list out itself before
 * moving rows.
 */
package app.gallery

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.exportimport.ImportViewModel
import app.exportimport.stateOf
import app.importing.ImportFilesWindowTest.Companion.waitFor
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The gallery's import window, its add/edit entry: the import's edit-sources window opens at the import button,
 * and sources reordered there are the import's (GalleryFragmentLambda2 4), shown in their new order.
 */
@RunWith(AppProcessTestRunner::class)
class GalleryImportEditSourcesTest {

    @Test
    fun importSourcesReorderedInTheEditWindowAreTheImportsOrder() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        // The provider is keyed to the activity, so this is the instance any caller asking the
        // same activity's provider gets.
        val imports = ViewModelProvider(activity)[ImportViewModel::class.java]
        gallery.binding.ivImportMedia.performClick()
        waitFor { gallery.selectedGalleryMediaWindow.popupWindow.isShowing }
        // "Import media", then the picker's add/edit entry.
        gallery.selectedGalleryMediaWindow.binding.thirdText.performClick()
        // The source row is tapped only once the stack's first entry is the source-selection
        // state.
        waitFor { stateOf(imports).importWindowState.importStatesStack.firstOrNull() is ImportState.ImportSourceSelectionOpen }
        app.cloud.tapRow(gallery.importMediaWindow.binding.rvImportMedia, app.cloud.isSource(ExportImportPath.AddEdit))

        val window = gallery.lorleLiaWindow.value
        // Both conditions are needed: dragRow looks up view holders for the in-use positions, so
        // the list must have rows and the popup must be attached.
        waitFor { stateOf(imports).editSourceState.inUseItems.isNotEmpty() && window.popupWindow.isShowing }
        assertTrue(window.popupWindow.isShowing)
        val inUse = stateOf(imports).editSourceState.inUseItems

        // The in-use list's last source dragged above the first.
        dragRow(window.findViewById(R.id.rvListInUse), inUse.lastIndex, 0)
        // The expected order is a rotation, for example [A, B, C] becomes [C, A, B]. With a single
        // in-use item it equals the original list, so the check proves nothing.
        val reordered = listOf(inUse.last()) + inUse.dropLast(1)
        waitFor { stateOf(imports).editSourceState.inUseItems == reordered }
        assertEquals(reordered, stateOf(imports).editSourceState.inUseItems)
    }
}
