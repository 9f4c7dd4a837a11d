package app.storyline

import android.os.Bundle
import android.os.Looper
import app.editor3.EditorViewModel
import app.garvato.ClipEditorSteps
import app.media3.LumaProjectRepo
import app.preview3.ProjectFragment
import app.project.ProjectViewModel
import app.projects2.ProjectListPlayerState
import app.ui.binding.StorylineBinding
import app.ui.clipboard.ClipboardWindow
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The storyline clipboard on a project opened from the project list, through the clipboard button's window: its
 * copy (MediaAssetsHandler 0: copyAssets), cut (MediaAssetsHandler 1: copyAssets then deleteAssets) and, with
 * nothing selected, paste (StorylineCallback2 1: onAssetsChanged with the clipboard's clips -> pasteMediaAssets ->
 * pasteCopiedAssets) at the playhead.
 */
@RunWith(AppProcessTestRunner::class)
class StorylineClipboardTest {

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun title(id: Int, start: Long, selected: Boolean = false) = MediaAsset.Title(
        id = id, origDuration = 4000L, duration = 4000L, origTrimPosition = 4000L, origStartPosition = start,
        projectFrameRate = FrameRateType.FrameRate30, isSelected = selected,
        titleModel = TitleModel(id = id, name = "t$id", titleLayers = emptyList(), isCustom = false),
    )

    private var projectId = 0L
    private lateinit var store: app.sync.ProjectCacheRepository

    /** Starts behind the licence check, stores [clips] on the main track and opens the project from the project list. */
    private fun open(vararg clips: MediaAsset): StorylineFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        waitFor { (activity.supportFragmentManager.findFragmentById(R.id.fragment) as? ProjectFragment)?.childFragmentManager?.findFragmentById(R.id.layProjectList)?.view != null }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        val listModel = (screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment).viewModel as ProjectViewModel
        store = (listModel.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        projectId = runBlocking {
            store.addProject(Project(name = "Trip", frameRateType = FrameRateType.FrameRate30, trackList = listOf(LumaTrack(level = 0, assetList = clips.toList()))))
        }
        // Two clicks on the project's row: the first selects (and loads) it, the second opens it.
        ClipEditorSteps.tapProjectRow(screen, projectId)
        waitFor { (screen.viewModel as EditorViewModel).currentState().project?.id == projectId }
        ClipEditorSteps.tapProjectRow(screen, projectId)
        waitFor { (screen.viewModel as EditorViewModel).currentState().projectListPlayerState == ProjectListPlayerState.Project }
        val storyline = screen.childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment
        waitFor { storyline.viewModel.getProject().id == projectId }
        return storyline
    }

    /** The stored titles as (id, start, end), by start. */
    private fun titles() = runBlocking { store.getProjectById(projectId) }!!.trackList.flatMap { it.assetList }
        .filterIsInstance<MediaAsset.Title>().sortedBy { it.startPosition }.map { Triple(it.id, it.startPosition, it.endPosition) }

    /** Opens the clipboard window with its button and presses one of its buttons. */
    private fun StorylineFragment.clipboard(button: (ClipboardWindow) -> android.view.View) {
        val window = clipboardWindow
        (binding as StorylineBinding).btnClipboard.performClick()
        waitFor { window.popupWindow.isShowing }
        button(window).performClick()
    }

    private fun StorylineFragment.pasteAt(positionMs: Long) {
        val pane = requireParentFragment().childFragmentManager.findFragmentById(R.id.layPlayer) as com.pelnodor.luma.ui.screens.player.PlayerFragment
        val player = pane.viewModel as app.player4.PlayerViewModel
        // The player's range follows the stored project (after a cut it shrinks a moment later).
        waitFor { player.getPlaybackRange().endTimePositionMs <= titles().maxOf { it.third } }
        if (positionMs < player.getPlaybackRange().endTimePositionMs) {
            // The playhead moved by the player pane's slider and frame steps.
            app.player4.PlayheadSteps.moveTo(pane, positionMs)
        } else {
            // By hand: the project's end lies past the slider's last frame, and the jump-forward button's end
            // position pastes at 4000, not one frame on (not followed).
            viewModel.seekTo(positionMs, app.flow.ExactSeekAction())
        }
        waitFor { viewModel.getViewPosition() == positionMs }
        clipboard { it.views.btnPaste }
    }

    @Test
    fun aCopiedClipIsPastedAtThePlayhead() {
        val storyline = open(title(1, 0L, selected = true))

        storyline.clipboard { it.views.btnCopy }
        waitFor { storyline.viewModel.getCopiedAssetList().isNotEmpty() && storyline.viewModel.getSelectedAssets().isEmpty() }
        storyline.pasteAt(2000L)
        waitFor { titles().size == 3 }

        // The main track is in insert mode: the clip is cut at the playhead and its second part follows the copy.
        val titles = titles()
        assertEquals(listOf(0L to 2000L, 2000L to 6000L, 6000L to 8000L), titles.map { it.second to it.third })
        assertEquals(1, titles[0].first)
        assertEquals(3, titles.map { it.first }.toSet().size)
    }

    @Test
    fun aCutClipLeavesAndThePasteBringsItBack() {
        val storyline = open(title(1, 0L), title(2, 4000L, selected = true))

        storyline.clipboard { it.views.btnCut }
        waitFor { titles().size == 1 && storyline.viewModel.getCopiedAssetList().isNotEmpty() && storyline.viewModel.getSelectedAssets().isEmpty() }
        assertEquals(listOf(1), titles().map { it.first })

        storyline.pasteAt(4000L)
        waitFor { titles().size == 2 }

        // At the end of the project the paste lands one frame (at 30 fps) after the playhead, as a new clip.
        val titles = titles()
        assertEquals(listOf(0L to 4000L, 4033L to 8033L), titles.map { it.second to it.third })
        assertEquals(1, titles[0].first)
        assertNotEquals(2, titles[1].first)
    }
}
