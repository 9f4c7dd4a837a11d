/*
 * Drives the main activity under Robolectric into the gallery's Titles source, toggles the
 * selection of the title named "Subtitle" by tapping its row, then renames it through the
 * selected-media window's dialog. Each tap or click is followed by waitFor on the gallery view
 * model's state, so every check sees the result of the step before it. The final checks read both
 * the titles repository and the gallery list, so the new name must reach storage and come back
 * into the list under the same id.
 */
package app.gallery

import android.content.DialogInterface
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.continuation.selectAll
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.importing.ImportFilesWindowTest.Companion.waitFor
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/**
 * A title tapped in the gallery's Titles source is selected (a second tap unselects it), and the selected-media window's
 * rename stores its new name, which the list shows.
 */
@RunWith(AppProcessTestRunner::class)
class GalleryTitleRenameTest {

    @Test
    fun aTappedTitleIsSelectedAndRenamed() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        // Waits until the gallery has loaded at least one item before the source window is opened.
        waitFor { viewModel.currentState().galleryList.isNotEmpty() }
        gallery.binding.ivSelectedSource.performClick()
        // Both conditions must hold, so the tap below runs only once the view model reports the
        // window open and its popup is on screen.
        waitFor { viewModel.currentState().mediaSourceWindowState is MediaSourceWindowState.WindowOpen && gallery.mediaSourceWindow.popupWindow.isShowing }
        val window = viewModel.currentState().mediaSourceWindowState as MediaSourceWindowState.WindowOpen
        // single throws if the in-use sources hold no Titles entry or more than one, so a wrong
        // source list fails here.
        gallery.tapMediaSource(window.allMediaSourcesState.inUseMediaSources.single { it.mainMediaSource == MainMediaSource.Titles })
        // title() rereads the current state on each call, so it sees the list after every update;
        // it returns null while no title model of that name is present.
        fun title(name: String) = viewModel.currentState().galleryList.filterIsInstance<GalleryModel.Title.Model>().firstOrNull { it.titleModel.name == name }
        waitFor { title("Subtitle") != null }
        // The id is kept because the name changes later; the last checks find the renamed row by
        // this id.
        val id = title("Subtitle")!!.titleModel.id

        // Select, unselect, select again: each tap is awaited before the next, so every assertion
        // sees the state that tap produced.
        tapRow(gallery, 1, title("Subtitle"))
        waitFor { viewModel.currentState().selectedTitlesIds == setOf(id) }
        assertEquals(setOf(id), viewModel.currentState().selectedTitlesIds)
        // The second tap on the same row unselects it, leaving an empty set.
        tapRow(gallery, 1, title("Subtitle"))
        waitFor { viewModel.currentState().selectedTitlesIds.isEmpty() }
        assertEquals(emptySet<Int>(), viewModel.currentState().selectedTitlesIds)
        // Selected once more so the title is selected when the selected-media window opens.
        tapRow(gallery, 1, title("Subtitle"))
        waitFor { viewModel.currentState().selectedTitlesIds == setOf(id) }

        gallery.binding.ivImportMedia.performClick()
        waitFor { gallery.selectedGalleryMediaWindow.popupWindow.isShowing }
        // fifthText opens the rename dialog, which the next line waits for.
        gallery.selectedGalleryMediaWindow.binding.fifthText.performClick()
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // edit() searches the view tree depth-first and returns the first EditText, or null when
        // the view is neither an EditText nor a group holding one.
        fun edit(view: android.view.View): EditText? = view as? EditText
            ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { edit(group.getChildAt(it)) } }
        edit(dialog.window!!.decorView)!!.setText("Caption")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The repository is reached through the app component, so the stored name is checked apart
        // from what the list shows.
        val titles = (ServiceHolder.sharedInstance as AppComponent).titlesRepositoryProvider.get()
        // stored() blocks on the IO dispatcher for the first emission of selectAll and takes the
        // row with the kept id; single throws if that id is absent.
        fun stored() = runBlocking(Dispatchers.IO) { titles.selectAll().first() }.single { it.id == id }.name
        // Waits for both sides: the repository holding the new name and the list showing it.
        waitFor { stored() == "Caption" && title("Caption") != null }
        assertEquals("Caption", stored())
        // The renamed entry keeps the original id, so the rename changed that title rather than
        // adding another.
        assertEquals(id, title("Caption")?.titleModel?.id)
    }
}
