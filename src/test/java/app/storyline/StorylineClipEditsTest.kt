package app.storyline

import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import app.playback.ProjectInteractor
import app.preview3.ProjectFragment
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The storyline's clip edits behind the licence check (MainActivity recreated with a saved state), through the
 * storyline pane's own view model (the one the app's factory gives the screen) on the open project: Ctrl+B splits
 * the selected clip at the playhead, the forward-delete key removes the selected clips (DeleteClip -> deleteAssets ->
 * RemoveAssetListAction -> TrackAssetEditor.removeAssets) and the duplicate button copies the selected clip
 * (onDuplicateClick -> DuplicateSelectedAssetsAction).
 */
@RunWith(AppProcessTestRunner::class)
class StorylineClipEditsTest {

    private var started: ActivityController<MainActivity>? = null

    /** Each test's screen ends with it, so that nothing of it waits on the project after the test. */
    @After
    fun closeTheScreen() {
        // An edit is over once it leaves the static project lock (its last steps run on the main looper); one left in
        // it would hold every later edit of the app process.
        waitFor { !ProjectInteractor.ioDispatcher.isLocked }
        started?.pause()?.stop()?.destroy()
    }

    /** The storyline pane's view model of a started app. */
    private fun viewModel(): StoryLineViewModel {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle())
        started = controller
        val activity = controller.get()
        waitFor { (activity.supportFragmentManager.findFragmentById(R.id.fragment) as? ProjectFragment)?.childFragmentManager?.findFragmentById(R.id.layTracks)?.view != null }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        storyline = screen.childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment
        return storyline!!.viewModel
    }

    private var storyline: StorylineFragment? = null

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun title(id: Int, start: Long) = MediaAsset.Title(
        id = id, origDuration = 4000L, duration = 4000L, origTrimPosition = 4000L, origStartPosition = start,
        projectFrameRate = FrameRateType.FrameRate30,
        titleModel = TitleModel(id = id, name = "t$id", titleLayers = emptyList(), isCustom = false),
    )

    /** The clips stored as a project and opened from the project list (its row tapped twice). */
    private fun StoryLineViewModel.open(vararg clips: MediaAsset) {
        val project = Project(frameRateType = FrameRateType.FrameRate30, trackList = listOf(LumaTrack(level = 0, assetList = clips.toList())))
        app.garvato.ClipEditorSteps.openFromList(started!!.get(), project)
        waitFor { getProject().trackList.flatMap { it.assetList }.any { it.id == clips[0].id } }
    }

    /** The titles of the open project, by track level, as (id, start, end). */
    private fun StoryLineViewModel.titles() = runBlocking { projectInteractor.projectFlow.first() }.trackList
        .flatMap { track -> track.assetList.filterIsInstance<MediaAsset.Title>().map { Triple(track.level, it.id, it.startPosition to it.endPosition) } }

    /** Ctrl+B splits the selected clip at the playhead (StorylineClickListener's split, SplitSelectedAssetsJob); the other stays whole. */
    @Test
    fun ctrlBSplitsTheSelectedClipAtThePlayhead() {
        val viewModel = viewModel()
        viewModel.open(title(1, 0L).apply { isSelected = true }, title(2, 4000L))
        // The playhead moved by the player pane's slider and frame steps.
        app.player4.PlayheadSteps.moveTo(storyline!!.requireParentFragment().childFragmentManager.findFragmentById(R.id.layPlayer) as com.pelnodor.luma.ui.screens.player.PlayerFragment, 1500L)
        waitFor { viewModel.getPositionOffset() == 1500L }

        val activity = started!!.get()
        activity.dispatchKeyEvent(KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 0, KeyEvent.META_CTRL_ON or KeyEvent.META_CTRL_LEFT_ON))
        activity.dispatchKeyEvent(KeyEvent(0L, 0L, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_B, 0, KeyEvent.META_CTRL_ON or KeyEvent.META_CTRL_LEFT_ON))
        waitFor { viewModel.titles().size == 3 }

        val titles = viewModel.titles()
        assertEquals(listOf(0L to 1500L, 1500L to 4000L, 4000L to 8000L), titles.map { it.third }.sortedBy { it.first })
        assertEquals(1, titles.first { it.third.first == 0L }.second)
    }

    /** The forward-delete key (DeleteClip) removes the selected clip; on the main track the next one ripples back. */
    @Test
    fun deletedClipsLeaveTheStoryline() {
        val viewModel = viewModel()
        viewModel.open(title(1, 0L).apply { isSelected = true }, title(2, 4000L))
        waitFor { viewModel.getSelectedAssets() == listOf(1) }

        val activity = started!!.get()
        activity.dispatchKeyEvent(KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_FORWARD_DEL, 0))
        activity.dispatchKeyEvent(KeyEvent(0L, 0L, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_FORWARD_DEL, 0))
        waitFor { viewModel.titles().size == 1 }

        assertEquals(listOf(Triple(0, 2, 0L to 4000L)), viewModel.titles())
    }

    @Test
    fun theDuplicateButtonCopiesTheSelectedClip() {
        val viewModel = viewModel()
        viewModel.open(title(1, 0L).apply { isSelected = true })
        waitFor { viewModel.getSelectedAssets() == listOf(1) && viewModel.getProject().trackList.single().assetList.single().isSelected }

        (storyline!!.binding as app.ui.binding.StorylineBinding).btnDuplicate.performClick()
        waitFor { viewModel.titles().size == 2 }

        // No other track is free over the clip: the copy follows it on its own track.
        assertEquals(listOf(0L to 4000L, 4000L to 8000L), viewModel.titles().map { it.third })
        val copy = runBlocking { viewModel.projectInteractor.projectFlow.first() }.trackList
            .flatMap { it.assetList }.filterIsInstance<MediaAsset.Title>().single { it.id != 1 }
        assertEquals(true, copy.isSelected)
    }

    /**
     * Ctrl+D (CloneClip) runs the duplicate button's onDuplicateClick: the first of two clips, with no track over it, is
     * refused as the project's checkSelectedAssetsDuplicateAbility says (only a track's last clip is copied after it).
     */
    @Test
    fun ctrlDRefusesTheDuplicateTheButtonRefuses() {
        val viewModel = viewModel()
        viewModel.open(title(1, 0L).apply { isSelected = true }, title(2, 4000L))
        waitFor { viewModel.getSelectedAssets() == listOf(1) }

        val activity = started!!.get()
        activity.dispatchKeyEvent(KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 0, KeyEvent.META_CTRL_ON or KeyEvent.META_CTRL_LEFT_ON))
        activity.dispatchKeyEvent(KeyEvent(0L, 0L, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_D, 0, KeyEvent.META_CTRL_ON or KeyEvent.META_CTRL_LEFT_ON))
        val refused = { org.robolectric.shadows.ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() == "Duplicate not allowed" } }
        waitFor { refused() || viewModel.titles().size == 3 }

        assertEquals(listOf(1, 2), viewModel.titles().map { it.second })
        assertEquals(true, refused())
    }
}
