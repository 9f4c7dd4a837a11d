package app.cloud

import androidx.recyclerview.widget.RecyclerView
import app.ui.importlist.MediaListAdapter
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.start.StartScreen
import org.junit.Assert.assertTrue
import java.time.Duration

/** Taps the row of an import window's list ([rows]) that shows the first item [pick] takes, as a user does. */
fun tapRow(rows: RecyclerView, pick: (ExportImportModel) -> Boolean) {
    val items = (rows.adapter as MediaListAdapter).items
    fun position() = items.indexOfFirst { pick(it as ExportImportModel) }
    StartScreen.waitFor(Duration.ofMillis(100)) { position() >= 0 && rows.findViewHolderForAdapterPosition(position()) != null }
    assertTrue("no such row in $items", position() >= 0)
    rows.findViewHolderForAdapterPosition(position())!!.itemView.performClick()
}

/** The Media import window's row of the source [path]. */
fun isSource(path: com.pelnodor.luma.domain.entity.exportimport.ExportImportPath): (ExportImportModel) -> Boolean =
    { it is ExportImportModel.ImportSourceModel && it.importSource == path }

/** The gallery's import window (the Media import's window). */
fun galleryImportWindow(activity: androidx.fragment.app.FragmentActivity) =
    (activity.supportFragmentManager.findFragmentById(com.luma_touch.lumafusion.edu.R.id.fragment)!!.childFragmentManager
        .findFragmentById(com.luma_touch.lumafusion.edu.R.id.layGallery) as com.pelnodor.luma.ui.screens.gallery.GalleryFragment).importMediaWindow

/**
 * The gallery's import button (once the gallery's state is still: its loads post states read earlier), then "Import
 * media" in the selected-media window it opens: the Media import window lists its sources.
 */
fun openMediaImport(activity: androidx.fragment.app.FragmentActivity): app.exportimport.ImportViewModel {
    val gallery = activity.supportFragmentManager.findFragmentById(com.luma_touch.lumafusion.edu.R.id.fragment)!!.childFragmentManager
        .findFragmentById(com.luma_touch.lumafusion.edu.R.id.layGallery) as com.pelnodor.luma.ui.screens.gallery.GalleryFragment
    val galleryState = gallery.viewModel as app.gallery.GalleryViewModel
    var last = galleryState.currentState()
    var stillSince = System.currentTimeMillis()
    StartScreen.waitFor(Duration.ofMillis(100)) {
        val now = galleryState.currentState()
        if (now !== last) { last = now; stillSince = System.currentTimeMillis() }
        System.currentTimeMillis() - stillSince > 1000
    }
    gallery.binding.ivImportMedia.performClick()
    StartScreen.waitFor(Duration.ofMillis(100)) { gallery.selectedGalleryMediaWindow.popupWindow.isShowing }
    gallery.selectedGalleryMediaWindow.binding.thirdText.performClick()
    val imports = androidx.lifecycle.ViewModelProvider(activity)[app.exportimport.ImportViewModel::class.java]
    StartScreen.waitFor(Duration.ofMillis(100)) {
        imports.importStatesStack.lastOrNull() is com.pelnodor.luma.domain.entity.exportimport.importing.ImportState.ImportSourceSelectionOpen
    }
    return imports
}

/** The import window's search button, then [text] typed in the search field it shows. */
fun typeSearch(window: app.ui.importlist.ImportMediaWindow, text: String) {
    if (window.binding.tilSearchMedia.visibility != android.view.View.VISIBLE) {
        assertTrue("search button disabled", window.binding.ivSearch.isEnabled)
        window.binding.ivSearch.performClick()
    }
    window.binding.etSearchMedia.setText(text)
}

/** The import window's sign-out button, shown while a source is open. */
fun pressSignOut(window: app.ui.importlist.ImportMediaWindow) {
    StartScreen.waitFor(Duration.ofMillis(100)) { window.binding.ivSignOut.visibility == android.view.View.VISIBLE }
    window.binding.ivSignOut.performClick()
}
