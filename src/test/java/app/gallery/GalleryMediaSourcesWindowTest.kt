package app.gallery

import android.os.Bundle
import android.os.Looper
import android.view.DragEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.di2.AppComponent
import app.di2.ServiceHolder
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.SourceLocation
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment
import com.pelnodor.luma.ui.screens.gallery.ivSearch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.DragEventBuilder
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * The media source button of the gallery (GalleryClickListener 0) closes an open search and opens the
 * media sources window with the sources the app's database holds: those in use and those available,
 * in their stored order, the selected one marked. Sources reordered in the edit sources window are
 * stored in their new order (its close button sets the window state back), and the source picked in the window is the selected one the next time.
 */
@RunWith(AppProcessTestRunner::class)
class GalleryMediaSourcesWindowTest {

    private val context = RuntimeEnvironment.getApplication()
    private val component get() = ServiceHolder.sharedInstance as AppComponent

    /** The sources the app's start seeded, stored as Media (selected) and Files in use, the others available, Imported first. */
    private fun storeSources() {
        val order = listOf(MainMediaSource.Media, MainMediaSource.Files, MainMediaSource.Imported,
            MainMediaSource.Titles, MainMediaSource.Transition, MainMediaSource.Storyblocks)
        val sources = component.mediaSourceRepositoryProvider.get()
        runBlocking {
            sources.updateMediaSources(sources.loadSources().map {
                val position = order.indexOf(it.mainMediaSource)
                it.copy(sourcePosition = position, isSelected = position == 0,
                    mediaSourceLocation = if (position < 2) SourceLocation.InUse else SourceLocation.Available)
            })
        }
    }

    /** The app's gallery, its sources stored first. */
    private fun gallery(): GalleryFragment {
        storeSources()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        return screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** The media source button pressed: the window opens (shown). */
    private fun openWindow(gallery: GalleryFragment): MediaSourceWindowState.WindowOpen {
        val viewModel = gallery.viewModel as GalleryViewModel
        gallery.binding.ivSelectedSource.performClick()
        waitFor { viewModel.state.mediaSourceWindowState is MediaSourceWindowState.WindowOpen && gallery.mediaSourceWindow.popupWindow.isShowing }
        return viewModel.state.mediaSourceWindowState as MediaSourceWindowState.WindowOpen
    }

    /** The rows [list] lays out (a list without a layout manager lays out none). */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 1600)
        return list.children.toList()
    }

    @Test
    fun theMediaSourceButtonListsTheStoredSources() {
        val gallery = gallery()
        val viewModel = gallery.viewModel as GalleryViewModel
        // The search button and the search field.
        gallery.binding.ivSearch.performClick()
        gallery.binding.etSearchMedia.setText("beach")
        waitFor { viewModel.state.showSearch && viewModel.state.query == "beach" }

        val sources = openWindow(gallery).allMediaSourcesState

        val state = viewModel.state
        assertFalse(state.showSearch)
        assertEquals("", state.query)
        assertEquals(listOf(MainMediaSource.Media, MainMediaSource.Files), sources.inUseMediaSources.map { it.mainMediaSource })
        assertEquals(listOf(true, false), sources.inUseMediaSources.map { it.isSelected })
        assertEquals(context.getString(R.string.export_import_path__media), sources.inUseMediaSources[0].title)
        assertEquals(listOf(MainMediaSource.Imported, MainMediaSource.Titles, MainMediaSource.Transition, MainMediaSource.Storyblocks),
            sources.availableMediaSources.map { it.mainMediaSource })
    }

    @Test
    fun sourcesReorderedInTheEditWindowKeepTheirNewOrder() {
        val gallery = gallery()
        val viewModel = gallery.viewModel as GalleryViewModel
        openWindow(gallery)
        // The edit item of the media sources window opens the edit sources window.
        gallery.mediaSourceWindow.binding.image.performClick()
        waitFor { viewModel.state.mediaSourceWindowState is MediaSourceWindowState.LorleLiaOpen && gallery.editMainSourcesWindow.popupWindow.isShowing }
        val inUse = (viewModel.state.mediaSourceWindowState as MediaSourceWindowState.LorleLiaOpen).inUse
        // Both lists of the window show their rows.
        for (id in listOf(R.id.rvListInUse, R.id.rvListAvailable)) {
            val list = gallery.editMainSourcesWindow.findViewById<RecyclerView>(id)
            waitFor { list.adapter!!.itemCount > 0 }
            assertEquals(list.adapter!!.itemCount, rows(list).size)
        }

        // Files dragged above Media.
        dragRow(gallery.editMainSourcesWindow.findViewById(R.id.rvListInUse), 1, 0)
        waitFor { (viewModel.state.mediaSourceWindowState as MediaSourceWindowState.LorleLiaOpen).inUse.first().source == MainMediaSource.Files }

        val stored = runBlocking { component.mediaSourceRepositoryProvider.get().loadSources() }
        assertEquals(listOf(MainMediaSource.Files, MainMediaSource.Media, MainMediaSource.Imported, MainMediaSource.Titles,
            MainMediaSource.Transition, MainMediaSource.Storyblocks), stored.map { it.mainMediaSource })
        assertEquals(listOf(true, true, false, false, false, false), stored.map { it.mediaSourceLocation == SourceLocation.InUse })
        assertEquals(MainMediaSource.Media, stored.single { it.isSelected }.mainMediaSource)

        // The window's close button: the gallery's window state is idle again.
        gallery.editMainSourcesWindow.binding.etNewProjectName.performClick()
        waitFor { viewModel.state.mediaSourceWindowState == MediaSourceWindowState.Idle }
        assertEquals(MediaSourceWindowState.Idle, viewModel.state.mediaSourceWindowState)
    }

    /**
     * On the default screen (the sources the app's start seeds) the gallery's source button and then the window's fifth
     * row touched where they are shown make that row's source the stored selected one (the pane stacked its buttons under
     * the list, 0 px high, and each row stood its icon over its name, so the fifth row lay below the screen).
     */
    @Test
    fun theSourceButtonAndARowTouchedOnTheScreenPickThatSource() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val gallery = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        fun touch(view: View) {
            val screen = IntArray(2).also { view.getLocationOnScreen(it) }
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val x = at[0] + view.width / 2f
            val y = at[1] + view.height / 2f
            assertTrue("$view off the screen", view.width > 0 && view.height > 0 && screen[0] + view.width / 2 < 320 && screen[1] + view.height / 2 < 470)
            val t = android.os.SystemClock.uptimeMillis()
            view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
            view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        touch(gallery.binding.ivSelectedSource)
        waitFor { viewModel.state.mediaSourceWindowState is MediaSourceWindowState.WindowOpen && gallery.mediaSourceWindow.popupWindow.isShowing }
        val fifth = (viewModel.state.mediaSourceWindowState as MediaSourceWindowState.WindowOpen).allMediaSourcesState.inUseMediaSources[4]
        val list = gallery.mediaSourceWindow.findViewById<RecyclerView>(R.id.rv_media_sources)
        waitFor { list.childCount > 4 }
        val row = list.children.single { it.findViewById<TextView>(R.id.tv_media_source_name).text == fifth.mediaSourceName }
        assertEquals(4, list.getChildAdapterPosition(row))
        touch(row)
        val sources = component.mediaSourceRepositoryProvider.get()
        waitFor { runBlocking { sources.getSelectedMediaSource().first() }?.mainMediaSource == fifth.mainMediaSource }
        assertEquals(fifth.mainMediaSource, runBlocking { sources.getSelectedMediaSource().first() }?.mainMediaSource)
    }

    @Test
    fun aSourcePickedInTheWindowIsTheSelectedOneNextTime() {
        val gallery = gallery()
        val viewModel = gallery.viewModel as GalleryViewModel
        val files = openWindow(gallery).allMediaSourcesState.inUseMediaSources.single { it.mainMediaSource == MainMediaSource.Files }

        // The Files row of the window tapped.
        rows(gallery.mediaSourceWindow.findViewById(R.id.rv_media_sources))
            .single { it.findViewById<TextView>(R.id.tv_media_source_name).text == files.mediaSourceName }.performClick()
        assertEquals(MainMediaSource.Files, viewModel.getMainMediaSource())
        waitFor { !gallery.mediaSourceWindow.popupWindow.isShowing }
        assertFalse(gallery.mediaSourceWindow.popupWindow.isShowing)
        val sources = component.mediaSourceRepositoryProvider.get()
        waitFor { runBlocking { sources.getSelectedMediaSource().first() }?.mainMediaSource == MainMediaSource.Files }
        // The Files source's list is read before the button is pressed again: a state its loads post from the
        // background, older than the window's open state, could reach the screen after it and close the window.
        waitFor { viewModel.allFilesJob?.isCompleted == true }

        val inUse = openWindow(gallery).allMediaSourcesState.inUseMediaSources
        assertEquals(listOf(false, true), inUse.map { it.isSelected })
    }
}

/**
 * A finger's drag in an edit sources window's [list] (LorleLiaWindow): the row at [from] held (its long press starts the
 * system drag, ItemLongClickListener 0), moved over the row at [to] and dropped there. The system's drag events reach
 * the list (its EditSourceDragListener) with the drag's local state, laid out as [GalleryMediaSourcesWindowTest] lays
 * the lists out (the popup's own layout is a few pixels wide here).
 */
fun dragRow(list: RecyclerView, from: Int, to: Int) {
    fun layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 1600)
    }
    layout()
    assertTrue(list.findViewHolderForAdapterPosition(from)!!.itemView.performLongClick())
    // The drag's local state, which the window's root holds for the drag's events (ViewRootImpl.mLocalDragState).
    val state = ReflectionHelpers.getField<Any?>(ReflectionHelpers.callInstanceMethod<Any>(list.rootView, "getViewRootImpl"), "mLocalDragState")
    fun send(action: Int, position: Int) {
        val target = list.findViewHolderForAdapterPosition(position)!!.itemView
        list.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setLocalState(state)
            .setX(target.left + target.width / 2f).setY(target.top + target.height / 2f).build())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        layout()
    }
    send(DragEvent.ACTION_DRAG_STARTED, from)
    send(DragEvent.ACTION_DRAG_LOCATION, from)
    send(DragEvent.ACTION_DRAG_LOCATION, to)
    send(DragEvent.ACTION_DROP, to)
    send(DragEvent.ACTION_DRAG_ENDED, to)
}
