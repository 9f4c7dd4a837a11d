/*
 * Tests the storyline's track header and mixer rows under Robolectric: each test builds
 * MainActivity, stores a project of one or two tracks, opens it, then clicks or touches a header
 * box or a mixer slider. Results are checked in two places: in the project store, read back
 * through runBlocking on each poll, and in the views of track level 1 or 0. Three tests add the
 * project to the data store and open it by tapping its list row twice; the other two use
 * ClipEditorSteps.openFromList. The shared waitFor awaits each asynchronous store write or view
 * update before the asserts that follow it.
 */
package app.storyline

import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import androidx.core.view.children
import app.editor3.EditorViewModel
import app.garvato.ClipEditorSteps
import app.luma.sorting.StorylineTrackView
import app.luma.sorting.TrackMixerView
import app.media3.LumaProjectRepo
import app.player4.DeviceGlesVersion
import app.player4.playState
import app.preview3.ProjectFragment
import app.project.ProjectViewModel
import app.projects2.ProjectListPlayerState
import app.settings2.HelpAndSettingsWindow
import app.ui.binding.FragmentPlayerBinding
import app.ui.binding.StorylineBinding
import app.ui.controls.PlaybackState
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.custom.StorylineAssetView
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A track header's lock and hide boxes (TrackHeaderClickListener 1/2 -> the headers' onHeaderStateChangedListener ->
 * StorylineFragment.applyTrackHeaderMixerState): the track's state is stored on the open project (a lock deselects its
 * clips) and its clip views are disabled / marked hidden.
 */
@RunWith(AppProcessTestRunner::class)
class StorylineTrackHeadersTest {

    /**
     * Polls done for up to 60 s of wall-clock time; each round advances the main looper's clock by
     * 10 ms and sleeps 10 ms so work on other threads can move on. It returns silently on timeout,
     * so the assert after it is what reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun lockAndHideBoxesStoreTrackOnesStateAndMarkItsClipViews() {
        // setup(Bundle()) drives the activity through create, start and resume with an empty saved
        // state, so its fragments exist before the casts below.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        val list = (screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment).viewModel as ProjectViewModel
        // The project is written to this data store, and every stored() check below reads it back
        // from the same store.
        val store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        // Track level 1 is the one under test; its only clip starts selected so that the lock's
        // deselection shows up in the stored assetList.
        val tracks = listOf(
            LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0))),
            LumaTrack(level = 1, assetList = listOf(ClipEditorSteps.title(2, 0).apply { isSelected = true })),
        )
        // addProject returns the id that both the row taps and the later getProjectById reads use.
        val id = runBlocking { store.addProject(Project(name = "Headers", trackList = tracks)) }
        val editor = screen.viewModel as EditorViewModel
        // The row is tapped twice: after the first tap the editor's state must carry this
        // project's id, and after the second the list player state must be Project. Only then is
        // the StorylineFragment in layTracks read.
        ClipEditorSteps.tapProjectRow(screen, id)
        waitFor { editor.currentState().project?.id == id }
        ClipEditorSteps.tapProjectRow(screen, id)
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.Project }
        val views = (screen.childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment).binding as StorylineBinding
        // The headers button fills headersMixersView with TrackMixerView rows, one per trackLevel.
        views.btnHeaders.performClick()
        // Looked up again on each call rather than kept, and null until the level-1 row is shown.
        fun row() = views.headersMixersView.children.filterIsInstance<TrackMixerView>().firstOrNull { it.trackLevel == 1 }
        // Collects the StorylineAssetView children of every level-1 StorylineTrackView, as a fresh
        // list on each call.
        fun clipViews() = views.assetContainer.children.filterIsInstance<StorylineTrackView>().filter { it.level == 1 }
            .flatMap { it.children.filterIsInstance<StorylineAssetView>() }.toList()
        // Reads the stored project each time; single fails unless exactly one stored track has
        // level 1.
        fun stored() = runBlocking { store.getProjectById(id) }!!.trackList.single { it.level == 1 }
        // Both the header row and the clip views must exist before the click, or the view checks
        // below would see nothing.
        waitFor { row() != null && clipViews().isNotEmpty() }

        // The lock box is expected to store isLocked, clear the clip's isSelected and leave
        // isHidden false.
        row()!!.lockCheckBox.performClick()
        waitFor { stored().isLocked }
        assertTrue(stored().isLocked)
        assertFalse(stored().assetList.single().isSelected)
        assertFalse(stored().isHidden)
        // The view update is awaited separately, since the store can be written before the clip
        // views are disabled.
        waitFor { clipViews().none { it.isEnabled } }
        // isNotEmpty is checked first because none on an empty list is true and would pass with no
        // clip views at all.
        assertTrue(clipViews().isNotEmpty() && clipViews().none { it.isEnabled })

        // Hiding must keep the lock, so isLocked is checked again after the hide box is stored.
        row()!!.visibilityCheckBox.performClick()
        waitFor { stored().isHidden }
        assertTrue(stored().isHidden)
        assertEquals(true, stored().isLocked)
        // all on an empty list is also true; this relies on the clip views found before the lock
        // click still being present.
        waitFor { clipViews().all { it.hiddenTrack } }
        assertTrue(clipViews().all { it.hiddenTrack })
    }

    /**
     * A project opened from the project list: on the default screen the storyline's headers button and then track 1's
     * hide box touched where they are shown hide the stored track (the pane stacked its buttons below the screen and each
     * header row stood its boxes one over another, the hide box 0 px high under the link and lock boxes).
     */
    @Test
    fun theHeadersButtonAndAHideBoxTouchedOnTheScreenHideTheTrack() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val tracks = listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0))), LumaTrack(level = 1, assetList = listOf(ClipEditorSteps.title(2, 0))))
        val storyline = ClipEditorSteps.openFromList(activity, Project(name = "Headers", trackList = tracks))
        val views = storyline.binding as StorylineBinding
        // Touches a view the way a finger would: a down and an up at the view's centre in window
        // coordinates, sent through the decor view so that normal hit testing picks the target.
        // For example, a 40 by 20 view at window position 100,200 is touched at 120,210. The
        // assert fails a view that has no size or whose centre lies outside the decor.
        fun touch(view: android.view.View) {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val x = at[0] + view.width / 2f
            val y = at[1] + view.height / 2f
            val decor = activity.window.decorView
            assertTrue("$view at $x,$y off the screen", view.width > 0 && view.height > 0 && x < decor.width && y < decor.height)
            val t = android.os.SystemClock.uptimeMillis()
            decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
            // Lets the UI settle for 200 ms after each touch before the next step.
            ClipEditorSteps.settle(200)
        }
        touch(views.btnHeaders)
        fun row() = views.headersMixersView.children.filterIsInstance<TrackMixerView>().firstOrNull { it.trackLevel == 1 }
        // The row must be laid out before it is touched; a pending layout would give a stale
        // location or a zero size.
        waitFor { row() != null && !row()!!.isLayoutRequested }
        touch(row()!!.visibilityCheckBox)
        // This test reads the stored track through ClipEditorSteps.project rather than the data
        // store.
        fun stored() = ClipEditorSteps.project(activity).trackList.single { it.level == 1 }
        waitFor { stored().isHidden }
        assertTrue(stored().isHidden)
    }

    /**
     * With the Preferences tab's unlink-a-locked-track row on (the storyline's settings window, closed to store it), a
     * track locked by its header box loses its clips' links (Project.changeTrackState's unlink, read through getCleanupTaskG).
     */
    @Test
    fun lockingATrackWithTheUnlinkSettingOnUnlinksItsClips() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        val list = (screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment).viewModel as ProjectViewModel
        val store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val tracks = listOf(
            LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0))),
            LumaTrack(level = 1, assetList = listOf(ClipEditorSteps.title(2, 0).apply { linkToAssetId = 1 })),
        )
        val id = runBlocking { store.addProject(Project(name = "Linked", trackList = tracks)) }
        val editor = screen.viewModel as EditorViewModel
        ClipEditorSteps.tapProjectRow(screen, id)
        waitFor { editor.currentState().project?.id == id }
        ClipEditorSteps.tapProjectRow(screen, id)
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.Project }
        val views = (screen.childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment).binding as StorylineBinding
        // The settings window is opened before the headers are used.
        views.btnSettings.performClick()
        // activeSettings is taken only when its context resolves to this activity, so a window
        // from another activity yields null.
        val window = { HelpAndSettingsWindow.activeSettings?.takeIf { HelpAndSettingsWindow.findActivity(it.context) === activity } }
        waitFor { window()?.preferencesBinding?.autoSaveToggle?.isChecked == true }
        assertTrue(window()!!.preferencesBinding.autoSaveToggle.isChecked)
        // The window is closed and the UI given 1000 ms to settle before the lock click.
        window()!!.mainBinding.ivIconCloseWindow.performClick()
        ClipEditorSteps.settle(1000)

        views.btnHeaders.performClick()
        fun row() = views.headersMixersView.children.filterIsInstance<TrackMixerView>().firstOrNull { it.trackLevel == 1 }
        fun stored() = runBlocking { store.getProjectById(id) }!!.trackList.single { it.level == 1 }
        waitFor { row() != null }
        row()!!.lockCheckBox.performClick()
        // Lock and unlink are awaited in one condition, so waitFor does not return on the lock
        // alone.
        waitFor { stored().isLocked && stored().assetList.single().linkToAssetId == null }
        assertTrue(stored().isLocked)
        assertEquals(null, stored().assetList.single().linkToAssetId)
    }

    /**
     * While the player plays, a track's volume slider dragged in the mixers (StorylineCallback2 22: the volume goes to the
     * player and is kept for pause()) is stored with the project when the player's play/pause button pauses it.
     */
    @Test
    @Config(shadows = [DeviceGlesVersion::class])
    fun aTrackVolumeDraggedWhilePlayingIsStoredOnPause() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        val list = (screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment).viewModel as ProjectViewModel
        val store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        // Level 0 holds two titles, at 0 and at 4000 ms; the slider under test belongs to level 1.
        val tracks = listOf(
            LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), ClipEditorSteps.title(3, 4000))),
            LumaTrack(level = 1, assetList = listOf(ClipEditorSteps.title(2, 0))),
        )
        val id = runBlocking { store.addProject(Project(name = "Mix", trackList = tracks)) }
        val editor = screen.viewModel as EditorViewModel
        ClipEditorSteps.tapProjectRow(screen, id)
        waitFor { editor.currentState().project?.id == id }
        ClipEditorSteps.tapProjectRow(screen, id)
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.Project }
        val views = (screen.childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment).binding as StorylineBinding
        val player = (screen.childFragmentManager.findFragmentById(R.id.layPlayer) as PlayerFragment).viewModel
        val play = ((screen.childFragmentManager.findFragmentById(R.id.layPlayer) as PlayerFragment).binding as FragmentPlayerBinding).btnPlayPause
        // The mixers button fills the same headersMixersView; the slider is the volumeControl of
        // the level-1 row.
        views.btnMixers.performClick()
        fun slider() = views.headersMixersView.children.filterIsInstance<TrackMixerView>().firstOrNull { it.trackLevel == 1 }?.volumeControl
        fun stored() = runBlocking { store.getProjectById(id) }!!.trackList.single { it.level == 1 }
        // Play can only be clicked once the player view model has a player.
        waitFor { slider() != null && player.getPlayer() != null }
        play.performClick()
        waitFor { player.currentValue.playState == PlaybackState.Play }

        val slider = slider()!!
        // The drag goes from the slider's maximum to 40% of its range; for example, with min 0 and
        // max 100, x is 40. The events use y 0 and a down time of 0.
        val x = slider.minPosition + (slider.maxPosition - slider.minPosition) * 0.4f
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to slider.maxPosition, MotionEvent.ACTION_MOVE to x, MotionEvent.ACTION_UP to x)) {
            slider.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, at, 0f, 0))
        }
        // The player must still be playing after the drag, so the volume is set while playing and
        // stored only on the pause.
        assertEquals(PlaybackState.Play, player.currentValue.playState)
        play.performClick()
        // Waits for the pause and for a nonzero stored volume, reading the store on each poll.
        waitFor { player.currentValue.playState == PlaybackState.Pause && stored().volume != 0f }
        // A dB value below -1 shows that the drag lowered the volume; the stored value must equal
        // the slider's exactly.
        assertTrue(slider.volumeDb < -1f)
        assertEquals(slider.volumeDb, stored().volume)
    }

    /**
     * The rows draw the main track's fill in its edit mode's colour (the first-commit TrackPlaceholderRenderer, one of
     * the container's decorators): the normal colour while it inserts, the overwrite colour once its header box switches
     * it to overwrite.
     */
    @Test
    fun theMainTracksRowIsDrawnInTheOverwriteColourOnceItsHeaderBoxSwitchesIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val tracks = listOf(LumaTrack(level = 0, canLink = true, assetList = listOf(ClipEditorSteps.title(1, 0))))
        val views = ClipEditorSteps.openFromList(activity, Project(name = "Modes", trackList = tracks)).binding as StorylineBinding
        // Draws the container onto a Canvas over a 1x1 bitmap and records each drawRect(Rect,
        // Paint) colour; fills drawn through other Canvas calls are not recorded.
        fun fills(): List<Int> {
            val colours = mutableListOf<Int>()
            views.assetContainer.draw(object : android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)) {
                override fun drawRect(r: android.graphics.Rect, paint: android.graphics.Paint) { colours += paint.color }
            })
            return colours
        }
        val normal = activity.getColor(R.color.arsenic)
        val overwrite = activity.getColor(R.color.basis_track_overwrite)
        // Rows must exist before anything is drawn; an empty container records no colours.
        waitFor { views.assetContainer.childCount > 0 }
        assertTrue(normal in fills() && overwrite !in fills())
        views.btnHeaders.performClick()
        fun row() = views.headersMixersView.children.filterIsInstance<TrackMixerView>().firstOrNull { it.trackLevel == 0 }
        waitFor { row() != null }
        // The level-0 row's link box is clicked; the check then expects the overwrite colour to
        // replace the normal colour.
        row()!!.linkCheckBox.performClick()
        waitFor { overwrite in fills() }
        assertTrue(overwrite in fills() && normal !in fills())
    }
}
