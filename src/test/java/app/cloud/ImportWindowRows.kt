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
