package app.gallery

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.exportimport.ImportViewModel
import app.exportimport.stateOf
import app.importing.ImportFilesWindowTest.Companion.waitFor
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.SourceLocation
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
        val imports = ViewModelProvider(activity)[ImportViewModel::class.java]
        gallery.binding.ivImportMedia.performClick()
        waitFor { gallery.selectedGalleryMediaWindow.popupWindow.isShowing }
        // "Import media", then the picker's add/edit entry.
        gallery.selectedGalleryMediaWindow.binding.thirdText.performClick()
        waitFor { stateOf(imports).importWindowState.importStatesStack.firstOrNull() is ImportState.ImportSourceSelectionOpen }
        val picker = stateOf(imports).importWindowState.importStatesStack.first() as ImportState.ImportSourceSelectionOpen
        gallery.importMediaWindow.onItemSelected.invoke(picker.importSources.single { it.importSource == ExportImportPath.AddEdit })

        val window = gallery.lorleLiaWindow.value
        waitFor { stateOf(imports).editSourceState.inUseItems.isNotEmpty() && window.popupWindow.isShowing }
        assertTrue(window.popupWindow.isShowing)
        val inUse = stateOf(imports).editSourceState.inUseItems

        // The in-use sources dragged into the reverse order.
        window.onItemsReordered.invoke(inUse.reversed(), SourceLocation.InUse)
        waitFor { stateOf(imports).editSourceState.inUseItems == inUse.reversed() }
        assertEquals(inUse.reversed(), stateOf(imports).editSourceState.inUseItems)
    }
}
