package app.gallery

import android.os.Bundle
import android.os.Looper
import app.ui.binding.ColorPickerBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType
import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType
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
 * The gallery's sort icon is lit only when the shown source's view-and-sort settings differ from that source's
 * defaults: the Media source opens with its own (newest first by creation date), so the icon is not lit; Ascending
 * picked in the view-and-sort window lights it.
 */
@RunWith(AppProcessTestRunner::class)
class GallerySortIconTest {

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun theSortIconIsLitOnlyAwayFromTheSourcesDefaults() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        val icon = (gallery.binding as ColorPickerBinding).sortIcon
        fun settings() = viewModel.currentState().viewAndSortSettings

        waitFor { settings().sortField == ViewSortFieldType.CreatedDate && icon.drawable != null }
        // The icon's update is posted after the settings land.
        val settle = System.currentTimeMillis() + 1000
        waitFor { System.currentTimeMillis() > settle }
        assertEquals(MainMediaSource.Media, viewModel.getMainMediaSource())
        assertEquals(ViewSortDirectionType.Descending, settings().sortDirection)
        assertEquals(false, icon.isActivated)

        gallery.binding.ivViewAndSort.performClick()
        waitFor { viewModel.currentState().viewSortWindowState.isWindowOpened && gallery.viewAndSortWindow.popupWindow.isShowing }
        gallery.viewAndSortWindow.findViewById<android.view.View>(R.id.btn_ascending).performClick()
        waitFor { settings().sortDirection == ViewSortDirectionType.Ascending && icon.isActivated }
        assertEquals(true, icon.isActivated)
    }
}
