package app.player3

import android.os.Bundle
import android.os.Looper
import androidx.core.view.children
import app.luma.sorting.TrackMixerView
import app.ui.binding.StorylineBinding
import app.editor3.EditorViewModel
import app.gallery.GalleryDeviceMediaTest
import app.gallery.GalleryViewModel
import app.gallery.tapRow
import app.garvato.ClipEditorSteps
import app.media3.LumaProjectRepo
import app.player4.PlayerViewModel
import app.project.ProjectViewModel
import app.projects2.ProjectListPlayerState
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The player's insert button follows the basis track's edit mode (PlayerClickListener 3: getInsertMode, then the
 * storyline editor's insertSelection / overwriteSelection): a project with a 4 s title on the main track, the playhead
 * at 0 and a tapped gallery photo. With the main track in insert mode the title moves right behind the photo; in
 * overwrite mode the photo covers the title's head and the track keeps its end.
 */
@RunWith(AppProcessTestRunner::class)
class PlayerInsertModeTest {

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private lateinit var activity: MainActivity

    /**
     * Opens a project whose main track links ([canLink]: insert mode) and presses insert (or [windowRow]'s row of the
     * add-clip window; [switchMode]: the main track's header box pressed first); the stored tracks.
     */
    private fun insertPhoto(canLink: Boolean, switchMode: Boolean = false, windowRow: Int? = null, jump: Boolean = false): List<LumaTrack> {
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as app.preview3.ProjectFragment
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val player = screen.childFragmentManager.findFragmentById(R.id.layPlayer) as PlayerFragment
        val editor = screen.viewModel as EditorViewModel
        val listFragment = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        val list = listFragment.viewModel as ProjectViewModel
        val store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val track = LumaTrack(level = 0, canLink = canLink, assetList = listOf(ClipEditorSteps.title(1, 0)) + if (jump) listOf(ClipEditorSteps.title(2, 4000)) else emptyList())
        val id = runBlocking { store.addProject(Project(name = "Mode $canLink", trackList = listOf(track))) }
        ClipEditorSteps.tapProjectRow(listFragment, id)
        waitFor { editor.currentState().project?.id == id }
        ClipEditorSteps.tapProjectRow(listFragment, id)
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.Project }
        if (switchMode) {
            val storyline = (screen.childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment).binding as StorylineBinding
            storyline.btnHeaders.performClick()
            fun row() = storyline.headersMixersView.children.filterIsInstance<TrackMixerView>().firstOrNull { it.trackLevel == 0 }
            waitFor { row() != null }
            row()!!.linkCheckBox.performClick()
            waitFor { runBlocking { store.getProjectById(id) }?.trackList?.single { it.level == 0 }?.canLink == false }
        }
        if (jump) {
            // The player's jump-forward button moves the playhead to the second title's start.
            val button = player.binding.btnJumpForward
            val down = android.os.SystemClock.uptimeMillis()
            button.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            button.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, 1f, 1f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            waitFor { (player.viewModel as PlayerViewModel).getCurrentPosition() == 4000L }
        }
        waitFor { (gallery.viewModel as GalleryViewModel).currentState().galleryList.size == 2 }
        fun forest() = gallery.galleryAdapter.currentList.map { it as GalleryModel.Media }.single { it.galleryMediaModel.title == "forest.jpg" }
        if (!forest().isSelected) tapRow(gallery, 1, forest())
        waitFor { forest().isSelected && (player.viewModel as PlayerViewModel).currentState().isInsertClipButtonEnabled }

        if (windowRow != null) {
            // A long press on the insert button opens the add-clip window (PlayerViewSync); a tap on its row.
            player.binding.btnInsertClip.performLongClick()
            val window = player.addClipModeWindow
            waitFor { window.popupWindow.isShowing }
            listOf(window.binding.firstText, window.binding.secondText, window.binding.thirdText)[windowRow].performClick()
        } else ClipEditorSteps.touch(player.binding.btnInsertClip)
        fun tracks() = runBlocking { store.getProjectById(id) }?.trackList.orEmpty()
        waitFor { tracks().any { track -> track.assetList.any { it is MediaAsset.Image } } }
        return tracks()
    }

    private fun List<LumaTrack>.main() = single { it.level == 0 }.assetList

    @Test
    fun theInsertButtonRipplesInInsertModeAndOverwritesInOverwriteMode() {
        Robolectric.setupContentProvider(GalleryDeviceMediaTest.DeviceMedia::class.java, "media")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val inserted = insertPhoto(canLink = true).main()
        val photo = inserted.single { it is MediaAsset.Image }
        val title = inserted.single { it.id == 1 }
        assertEquals(0L, photo.startPosition)
        assertEquals(photo.endPosition, title.startPosition)
        assertEquals(photo.endPosition + 4000L, inserted.maxOf { it.endPosition })

        val overwritten = insertPhoto(canLink = false).main()
        assertEquals(0L, overwritten.single { it is MediaAsset.Image }.startPosition)
        assertEquals(maxOf(4000L, overwritten.single { it is MediaAsset.Image }.endPosition), overwritten.maxOf { it.endPosition })
    }

    /**
     * With the playhead moved by the player's jump-forward button (to the second title's start, 4000), the overwrite goes
     * in one frame after it (the first-commit insert rule), not at the project's stored playhead.
     */
    @Test
    fun theInsertButtonOverwritesAtThePlayheadTheJumpButtonSet() {
        Robolectric.setupContentProvider(GalleryDeviceMediaTest.DeviceMedia::class.java, "media")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val photo = insertPhoto(canLink = false, jump = true).main().single { it is MediaAsset.Image }
        assertEquals(4033L, photo.startPosition)
    }

    /** The main track's header box (insert/overwrite) puts an inserting main track into overwrite mode. */
    @Test
    fun theMainTracksHeaderBoxSwitchesItToOverwrite() {
        Robolectric.setupContentProvider(GalleryDeviceMediaTest.DeviceMedia::class.java, "media")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val tracks = insertPhoto(canLink = true, switchMode = true)
        val photo = tracks.main().single { it is MediaAsset.Image }
        assertEquals(false, tracks.single { it.level == 0 }.canLink)
        assertEquals(0L, photo.startPosition)
        assertEquals(maxOf(4000L, photo.endPosition), tracks.main().maxOf { it.endPosition })
    }

    /**
     * The insert button's long press opens the add-clip window; its "insert in main track" and "overwrite main track"
     * rows (PlayerActionLambda 1/2 through playbackController: the storyline editor) put the photo in as the button does.
     */
    @Test
    fun theAddClipWindowsRowsInsertAndOverwriteThePhoto() {
        Robolectric.setupContentProvider(GalleryDeviceMediaTest.DeviceMedia::class.java, "media")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val inserted = insertPhoto(canLink = true, windowRow = 0).main()
        val photo = inserted.single { it is MediaAsset.Image }
        assertEquals(0L, photo.startPosition)
        assertEquals(photo.endPosition, inserted.single { it.id == 1 }.startPosition)

        val overwritten = insertPhoto(canLink = false, windowRow = 1).main()
        assertEquals(0L, overwritten.single { it is MediaAsset.Image }.startPosition)
        assertEquals(maxOf(4000L, overwritten.single { it is MediaAsset.Image }.endPosition), overwritten.maxOf { it.endPosition })
    }

    /** The add-clip window's "add to another track" row (PlayerActionLambda 3: the storyline editor's place-secondary). */
    @Test
    fun placeSecondaryStoresThePhotoOnTrackOneAndLeavesTheMainTrack() {
        Robolectric.setupContentProvider(GalleryDeviceMediaTest.DeviceMedia::class.java, "media")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val tracks = insertPhoto(canLink = true, windowRow = 2)
        val title = tracks.main().single()
        assertEquals(1, title.id)
        assertEquals(0L, title.startPosition)
        assertEquals(4000L, title.endPosition)
        val photo = tracks.single { it.level == 1 }.assetList.single()
        assertTrue(photo is MediaAsset.Image)
        assertEquals(0L, photo.startPosition)
    }
}
