package app.gallery

import app.exportimport.ExportRun
import app.garvato.ClipEditorSteps
import android.os.Bundle
import android.os.Looper
import app.editor3.EditorViewModel
import app.player4.PlayerViewModel
import app.media3.LumaProjectRepo
import app.project.ProjectViewModel
import app.projects2.ProjectListPlayerState
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.domain.entity.project.info.InfoWindowType
import com.pelnodor.luma.domain.entity.project.info.ProjectInfoExtended
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A tapped gallery photo with a project open: behind the licence check a project opened from the list, the player's insert
 * button shows (disabled while nothing is selected); a tap on a device photo in the gallery marks it selected (the other
 * stays unselected), the player's info window describes it, and the insert button touched on the screen puts the photo
 * into the stored project; a second photo tapped and inserted goes in after it. A second tap on a photo unselects it.
 */
@RunWith(AppProcessTestRunner::class)
class GalleryTapInsertTest {

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun aTappedPhotoIsSelectedAndTheInsertButtonAddsIt() {
        Robolectric.setupContentProvider(GalleryDeviceMediaTest.DeviceMedia::class.java, "media")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as app.preview3.ProjectFragment
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val player = screen.childFragmentManager.findFragmentById(R.id.layPlayer) as PlayerFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        val editor = screen.viewModel as EditorViewModel
        val projects = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        val list = projects.viewModel as ProjectViewModel
        val store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val id = runBlocking { store.addProject(Project(name = "Holiday", trackList = listOf(LumaTrack(level = 0)))) }
        ExportRun.tapProject(projects, id)
        waitFor { editor.currentState().project?.id == id }
        ExportRun.tapProject(projects, id)
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.Project }
        waitFor { viewModel.currentState().galleryList.size == 2 }

        fun shown(title: String) = gallery.galleryAdapter.currentList.map { it as GalleryModel.Media }.single { it.galleryMediaModel.title == title }
        fun stored() = runBlocking { store.getProjectById(id) }?.trackList.orEmpty().flatMap { it.assetList }.filterIsInstance<MediaAsset.Image>()
        val insert = player.binding.btnInsertClip
        // With nothing selected the shown insert button is disabled: a touch on it stores nothing.
        assertFalse(insert.isEnabled)
        ClipEditorSteps.touch(insert)
        assertTrue(stored().isEmpty())
        tapRow(gallery, 1, shown("forest.jpg"))
        waitFor { shown("forest.jpg").isSelected && insert.isEnabled }
        assertTrue(shown("forest.jpg").isSelected)
        assertFalse(shown("beach.jpg").isSelected)
        // The player's info window describes the tapped photo.
        fun info() = (player.viewModel as PlayerViewModel).currentState().infoWindowState
        waitFor { ProjectInfoExtended.EditableName("forest.jpg") in info().projectInfos }
        assertEquals(InfoWindowType.Media, info().infoWindowType)
        assertTrue(ProjectInfoExtended.EditableName("forest.jpg") in info().projectInfos)

        ClipEditorSteps.touch(insert)
        waitFor { stored().isNotEmpty() }
        assertEquals(listOf(shown("forest.jpg").galleryMediaModel.filePath), stored().map { it.assetFilePath })
        // A second photo tapped and inserted goes in after the first, at the playhead the first insert left.
        tapRow(gallery, 1, shown("beach.jpg"))
        waitFor { shown("beach.jpg").isSelected && !shown("forest.jpg").isSelected && insert.isEnabled }
        ClipEditorSteps.touch(insert)
        waitFor { stored().size == 2 }
        assertEquals(stored().single { it.name == "forest.jpg" }.endPosition, stored().single { it.name == "beach.jpg" }.startPosition)

        tapRow(gallery, 1, shown("beach.jpg"))
        waitFor { !shown("beach.jpg").isSelected && !insert.isEnabled }
        assertFalse(shown("beach.jpg").isSelected)
        assertFalse(insert.isEnabled)
    }


    /**
     * Multi-select: the photos tapped one after the other carry their selection numbers (beach 1, forest 2, though the list
     * shows forest first), and the player's insert button puts them in in that order (GalleryViewModel.selectedMedias in
     * the selection numbers' order, first-commit EntityComparator 15, as the gallery's drag of a selection orders them).
     */
    @Test
    fun multiSelectedPhotosGoInInTheOrderTheyWereTapped() {
        Robolectric.setupContentProvider(GalleryDeviceMediaTest.DeviceMedia::class.java, "media")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as app.preview3.ProjectFragment
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val player = screen.childFragmentManager.findFragmentById(R.id.layPlayer) as PlayerFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        val editor = screen.viewModel as EditorViewModel
        val projects = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        val list = projects.viewModel as ProjectViewModel
        val store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val id = runBlocking { store.addProject(Project(name = "Holiday", trackList = listOf(LumaTrack(level = 0)))) }
        ExportRun.tapProject(projects, id)
        waitFor { editor.currentState().project?.id == id }
        ExportRun.tapProject(projects, id)
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.Project }
        waitFor { viewModel.currentState().galleryList.size == 2 }
        fun shown() = gallery.galleryAdapter.currentList.map { (it as GalleryModel.Media).galleryMediaModel }
        assertEquals(listOf("forest.jpg", "beach.jpg"), shown().map { it.title })

        ClipEditorSteps.touch(gallery.binding.ivSelectionType)
        waitFor { viewModel.currentState().mediaSelectionType == com.pelnodor.luma.domain.entity.gallery.MediaSelectionType.MultiSelect }
        for ((picked, title) in listOf("beach.jpg", "forest.jpg").withIndex()) {
            tapRow(gallery, 1, GalleryModel.Media(shown().single { it.title == title }))
            waitFor { shown().single { it.title == title }.selectionNumber == picked + 1 }
        }
        assertEquals(listOf(2, 1), shown().map { it.selectionNumber })
        waitFor { (player.viewModel as PlayerViewModel).currentState().isInsertClipButtonEnabled }
        ClipEditorSteps.touch(player.binding.btnInsertClip)
        fun stored() = runBlocking { store.getProjectById(id) }?.trackList.orEmpty().flatMap { it.assetList }.filterIsInstance<MediaAsset.Image>()
        waitFor { stored().size == 2 }
        assertEquals(listOf("beach.jpg", "forest.jpg"), stored().sortedBy { it.startPosition }.map { it.name })
    }

    /**
     * Multi-select by a swipe: a finger drawn across a photo's row (the row's scroll, GalleryViewModelAction 2:
     * GalleryCallback 2 starts a selection touch; the list's GalleryItemTouchListener2 takes the row under the finger;
     * the touch's end, GalleryFragmentLambda2 7, applies it and closes the touch) selects the photo; drawn on into the
     * row above, it selects that one too (the selected row is rebound in place: MultiTypeDiffCallback 10 tells the same
     * item by its unique id, so the touch goes on), and the player's insert button puts both into the project. The
     * selection-type button (touched on the screen, as the insert button) turns multi-select on and, touched again, off.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1000dp")  // a gallery list tall enough for both 130 px rows
    fun aSwipeAcrossTwoPhotosInMultiSelectSelectsBoth() {
        Robolectric.setupContentProvider(GalleryDeviceMediaTest.DeviceMedia::class.java, "media")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as app.preview3.ProjectFragment
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val player = screen.childFragmentManager.findFragmentById(R.id.layPlayer) as PlayerFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        val editor = screen.viewModel as EditorViewModel
        val projects = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        val list = projects.viewModel as ProjectViewModel
        val store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val id = runBlocking { store.addProject(Project(name = "Holiday", trackList = listOf(LumaTrack(level = 0)))) }
        ExportRun.tapProject(projects, id)
        waitFor { editor.currentState().project?.id == id }
        ExportRun.tapProject(projects, id)
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.Project }
        val rows = gallery.binding.rvGallery
        waitFor { rows.childCount == 2 && rows.getChildAt(1).width > 0 }
        fun shown() = gallery.galleryAdapter.currentList.map { (it as GalleryModel.Media).galleryMediaModel }
        ClipEditorSteps.touch(gallery.binding.ivSelectionType)
        waitFor { gallery.galleryAdapter.selectionType == com.pelnodor.luma.domain.entity.gallery.MediaSelectionType.MultiSelect }

        // The finger lands on the lower row (beach), is drawn across it, then up into the row above (forest).
        val row = rows.getChildAt(1)
        assertEquals("beach.jpg", shown()[rows.getChildAdapterPosition(row)].title)
        val x = row.right - 2f
        val y = row.top + row.height / 2f
        val down = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, y: Float) = rows.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0))
        send(android.view.MotionEvent.ACTION_DOWN, row.left + 2f, y)
        for (step in 1..10) {
            send(android.view.MotionEvent.ACTION_MOVE, row.left + 2f + (x - row.left - 2f) * step / 10, y)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        waitFor { shown().single { it.title == "beach.jpg" }.selectionNumber == 1 }
        for (step in 1..10) {
            send(android.view.MotionEvent.ACTION_MOVE, x, y - y * step / 10 + 2f)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        waitFor { shown().single { it.title == "forest.jpg" }.selectionNumber == 2 }
        send(android.view.MotionEvent.ACTION_UP, x, 2f)
        waitFor { viewModel.currentState().multiselectionTouchType == app.selection.SelectionState.None }
        assertEquals(listOf(2, 1), shown().map { it.selectionNumber })
        assertEquals(app.selection.SelectionState.None, viewModel.currentState().multiselectionTouchType)

        waitFor { (player.viewModel as PlayerViewModel).currentState().isInsertClipButtonEnabled }
        ClipEditorSteps.touch(player.binding.btnInsertClip)
        fun stored() = runBlocking { store.getProjectById(id) }?.trackList.orEmpty().flatMap { it.assetList }.filterIsInstance<MediaAsset.Image>()
        waitFor { stored().size == 2 }
        assertEquals(listOf("beach.jpg", "forest.jpg"), stored().sortedBy { it.startPosition }.map { it.name })
        // The selection-type button touched again turns back to single selection.
        ClipEditorSteps.touch(gallery.binding.ivSelectionType)
        waitFor { gallery.galleryAdapter.selectionType == com.pelnodor.luma.domain.entity.gallery.MediaSelectionType.Single }
        assertEquals(com.pelnodor.luma.domain.entity.gallery.MediaSelectionType.Single, gallery.galleryAdapter.selectionType)
    }
}
