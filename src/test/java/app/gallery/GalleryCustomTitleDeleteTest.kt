/*
 * Seeds one custom title into the titles repository, then switches the gallery to the Titles
 * source and waits for that title to be listed. It turns on multi-select, checks the delete
 * button's visibility and enabled state, selects all and confirms the delete dialog. It then
 * checks the outcome three ways: the list, the repository and the button. Waits use
 * `ImportFilesWindowTest`'s `waitFor`, which keeps the main looper running while background loads
 * finish.
 */
package app.gallery

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.continuation.selectAll
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.importing.ImportFilesWindowTest.Companion.waitFor
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/**
 * The gallery's delete button of custom titles: in the Titles source's multi-select it shows, greyed until a custom
 * title is selected; with the titles selected it opens the delete dialog, whose Delete deletes the custom title (the
 * stored title and its item) and keeps the built-in ones, and the multi-select ends.
 */
@RunWith(AppProcessTestRunner::class)
class GalleryCustomTitleDeleteTest {

    @Test
    fun theDeleteButtonDeletesTheSelectedCustomTitle() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        // Saved as a custom title in an earlier session (as the title editor's save window stores it).
        val titles = (ServiceHolder.sharedInstance as AppComponent).titlesRepositoryProvider.get()
        // The insert runs blocking on the IO dispatcher, so the row is stored before any gallery
        // query that the test waits on.
        runBlocking(Dispatchers.IO) { titles.insertTitle(TitleModel(0, "Greeting", listOf(TitleLayer.TitleTextLayer(text = "Hello")), true)) }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        // Waits for the first list load before the source button is clicked.
        waitFor { viewModel.currentState().galleryList.isNotEmpty() }
        gallery.binding.ivSelectedSource.performClick()
        // Both conditions are needed: `tapMediaSource` finds its row in the popup's list, which
        // exists only once the window is showing.
        waitFor { viewModel.currentState().mediaSourceWindowState is MediaSourceWindowState.WindowOpen && gallery.mediaSourceWindow.popupWindow.isShowing }
        val window = viewModel.currentState().mediaSourceWindowState as MediaSourceWindowState.WindowOpen
        gallery.tapMediaSource(window.allMediaSourcesState.inUseMediaSources.single { it.mainMediaSource == MainMediaSource.Titles })
        // Reads the names of title items from view-model state, so it ignores non-title rows.
        fun shown() = viewModel.currentState().galleryList.filterIsInstance<GalleryModel.Title.Model>().map { it.titleModel.name }
        waitFor { "Greeting" in shown() }
        val delete = gallery.binding.ivDelete
        // Outside multi-select the delete button is hidden.
        assertEquals(View.GONE, delete.visibility)

        app.garvato.ClipEditorSteps.touch(gallery.binding.ivSelectionType)
        waitFor { delete.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, delete.visibility)
        // Shown but disabled while nothing is selected.
        assertFalse(delete.isEnabled)
        // Select-all selects every shown title, built-in ones included. The check below shows that
        // deleting still keeps those built-in titles.
        gallery.binding.ivAllSelect.performClick()
        waitFor { delete.isEnabled }
        delete.performClick()
        val title = activity.getString(R.string.user_title__delete_preset_title)
        // Finds the dialog by its title text: the last showing `AlertDialog` whose title view
        // reads the delete string. Other dialogs in `ShadowDialog`'s list are skipped this way.
        fun dialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .lastOrNull { it.isShowing && it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == title }
        waitFor { dialog() != null }
        // The positive button is the dialog's Delete.
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor { "Greeting" !in shown() }
        // 54 titles remain, the same count of built-in titles that a fresh Titles source lists
        // elsewhere, so only the custom one went.
        assertEquals(54, shown().size)
        // Reads the repository directly (the first emission of `selectAll`) so the stored row, not
        // just the shown item, is checked gone.
        assertEquals(emptyList<String>(), runBlocking(Dispatchers.IO) { titles.selectAll().first() }.filter { it.isCustom }.map { it.name })
        // Deleting ends multi-select, which hides the button again.
        waitFor { delete.visibility == View.GONE }
        assertEquals(View.GONE, delete.visibility)
    }
}
