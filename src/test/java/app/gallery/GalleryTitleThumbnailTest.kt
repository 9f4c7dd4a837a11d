/*
 * Two Robolectric tests open the main activity, switch the gallery to the Titles source through
 * the media sources window, and wait until the list holds 54 title models. The first checks that
 * the thumbnail bound to the first row is a bitmap sized to the gallery item dimensions and that
 * the same instance sits in the adapter's thumbnail cache. The second opens a project holding one
 * title, taps the fourth title in the list and presses the player's insert button, expecting the
 * level 0 track to grow to two assets. A local waitFor steps the main looper between checks.
 */
package app.gallery

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import app.garvato.ClipEditorSteps
import app.player4.PlayerViewModel
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The Titles source as a user browses it: picked in the media sources window, its cells show each title's
 * thumbnail, drawn at the gallery's item size and kept in the adapter's cache. A title tapped is shown selected, and the
 * player's insert button puts it into the open project.
 */
@RunWith(AppProcessTestRunner::class)
class GalleryTitleThumbnailTest {

    /**
     * Polls done() until it holds or 60 s pass; each round advances the paused main looper by 10
     * ms and sleeps 10 ms so work on other threads can progress. On timeout it returns quietly,
     * leaving the next assertion to fail.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        // done() is tested first, so an already true condition returns without idling the looper.
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun titleCellsShowThumbnailsAtTheItemSize() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel

        gallery.binding.ivSelectedSource.performClick()
        waitFor { viewModel.currentState().mediaSourceWindowState is MediaSourceWindowState.WindowOpen && gallery.mediaSourceWindow.popupWindow.isShowing }
        val window = viewModel.currentState().mediaSourceWindowState as MediaSourceWindowState.WindowOpen
        gallery.tapMediaSource(window.allMediaSourcesState.inUseMediaSources.single { it.mainMediaSource == MainMediaSource.Titles })
        // The count is exact, so the checks start only once the whole title list is in place
        // rather than a partly loaded one.
        waitFor { viewModel.currentState().galleryList.filterIsInstance<GalleryModel.Title.Model>().size == 54 }

        val list = gallery.binding.rvGallery
        val adapter = gallery.galleryAdapter
        // shown() is null while row 0 has no bound view holder, the holder isn't a
        // GalleryItemViewHolder, or its thumbnail doesn't yet hold a BitmapDrawable.
        fun shown() = (list.findViewHolderForAdapterPosition(0) as? GalleryItemViewHolder)?.thumbnail?.drawable as? BitmapDrawable
        // Both must hold: the cache has at least one entry and the first row already shows a
        // bitmap.
        waitFor { adapter.thumbnailCache.size() > 0 && shown() != null }
        val bitmap = shown()!!.bitmap
        val resources = activity.resources
        // getDimension returns pixels as a float and toInt truncates it, so the bitmap must be the
        // item width in whole pixels.
        assertEquals(resources.getDimension(R.dimen.gallery__item_width).toInt(), bitmap.width)
        assertEquals(resources.getDimension(R.dimen.gallery__item_height).toInt(), bitmap.height)
        // Identity, not equality: of the cache's Bitmap values, single keeps the one that is this
        // very instance, and fails when the shown bitmap is not cached.
        assertSame(bitmap, adapter.thumbnailCache.snapshot().values.filterIsInstance<Bitmap>().single { it === bitmap })
    }

    @Test
    fun aTappedTitleIsSelectedAndTheInsertButtonPutsItIntoTheProject() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        // The project opened from the list starts with one title on level 0, so the inserted one
        // is found later as the title whose id isn't 1.
        ClipEditorSteps.openFromList(activity, Project(name = "Titles", trackList = listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0))))))
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val player = screen.childFragmentManager.findFragmentById(R.id.layPlayer) as PlayerFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        gallery.binding.ivSelectedSource.performClick()
        waitFor { viewModel.currentState().mediaSourceWindowState is MediaSourceWindowState.WindowOpen && gallery.mediaSourceWindow.popupWindow.isShowing }
        val window = viewModel.currentState().mediaSourceWindowState as MediaSourceWindowState.WindowOpen
        gallery.tapMediaSource(window.allMediaSourcesState.inUseMediaSources.single { it.mainMediaSource == MainMediaSource.Titles })
        waitFor { viewModel.currentState().galleryList.filterIsInstance<GalleryModel.Title.Model>().size == 54 }
        // Index 3 takes the fourth title model in the list as currently loaded.
        val picked = viewModel.currentState().galleryList.filterIsInstance<GalleryModel.Title.Model>()[3]
        tapRow(gallery, 1, picked)
        // Waits until the selection has reached the player's state as an enabled insert button
        // before touching it.
        waitFor { (player.viewModel as PlayerViewModel).currentState().isInsertClipButtonEnabled }
        ClipEditorSteps.touch(player.binding.btnInsertClip)
        // main() rereads the project on each call, returning the level 0 track's assets; single
        // fails if there is no level 0 track or more than one.
        fun main() = ClipEditorSteps.project(activity).trackList.single { it.level == 0 }.assetList
        // Two assets: the title the project started with and the inserted one.
        waitFor { main().size == 2 }
        // The inserted title is matched to the tapped one by name.
        assertEquals(picked.titleModel.name, main().filterIsInstance<MediaAsset.Title>().single { it.id != 1 }.titleModel.name)
    }
}
