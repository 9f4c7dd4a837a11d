package app.player4

import android.os.Bundle
import android.os.Looper
import app.editor3.EditorViewModel
import app.media3.LumaProjectRepo
import app.preview3.ProjectFragment
import app.project.ProjectViewModel
import app.projects2.ProjectListPlayerState
import app.ui.binding.StorylineBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The player's undo and redo buttons on a project opened from the project list: they are enabled by the project
 * history's undo and redo steps (the player state's undoStackSize/redoStackSize, playerui.PlayerViewUpdater 21/22) and
 * step the open project back over a storyline edit and forward again. The edit: two selected clips on track 1 removed
 * by the storyline's remove button.
 */
@RunWith(AppProcessTestRunner::class)
class PlayerUndoButtonsTest {

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun title(id: Int, start: Long, selected: Boolean = false) = MediaAsset.Title(
        id = id, origDuration = 2000L, duration = 2000L, origTrimPosition = 2000L, origStartPosition = start,
        projectFrameRate = FrameRateType.FrameRate30, isSelected = selected,
        titleModel = TitleModel(id = id, name = "t$id", titleLayers = emptyList(), isCustom = false),
    )

    @Test
    fun undoAndRedoButtonsStepOverTheRemovalOfTwoClipsOnTrackOne() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        waitFor { (activity.supportFragmentManager.findFragmentById(R.id.fragment) as? ProjectFragment)?.childFragmentManager?.findFragmentById(R.id.layProjectList)?.view != null }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        val listFragment = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        val listModel = listFragment.viewModel as ProjectViewModel
        val store = (listModel.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val id = runBlocking {
            store.addProject(Project(name = "Trip", frameRateType = FrameRateType.FrameRate30, trackList = listOf(
                LumaTrack(level = 0, assetList = listOf(title(1, 0L), title(2, 2000L))),
                LumaTrack(level = 1, assetList = listOf(title(3, 0L, selected = true), title(4, 2000L, selected = true))),
            )))
        }
        val editor = screen.viewModel as EditorViewModel
        app.garvato.ClipEditorSteps.tapProjectRow(listFragment, id)
        waitFor { editor.currentState().project?.id == id }
        app.garvato.ClipEditorSteps.tapProjectRow(listFragment, id)
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.Project }
        val storyline = screen.childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment
        val player = (screen.childFragmentManager.findFragmentById(R.id.layPlayer) as PlayerFragment).binding
        // The open project as the repository last gave it out (an edit's update ends with it).
        fun trackOne() = runBlocking { storyline.viewModel.projectInteractor.projectRepository.getProjectFlow().first() }.trackList
            .filter { it.level == 1 }.flatMap { it.assetList }.map { Triple(it.id, it.startPosition, it.endPosition) }
        waitFor { storyline.viewModel.getProject().id == id }
        val before = trackOne()
        assertFalse(player.btnUndo.isEnabled)

        (storyline.binding as StorylineBinding).btnRemove.performClick()
        waitFor { trackOne().isEmpty() && player.btnUndo.isEnabled }
        assertTrue(player.btnUndo.isEnabled)

        player.btnUndo.performClick()
        waitFor { trackOne() == before && player.btnRedo.isEnabled }
        assertEquals(listOf(Triple(3, 0L, 2000L), Triple(4, 2000L, 4000L)), trackOne())
        assertTrue(player.btnRedo.isEnabled)

        player.btnRedo.performClick()
        waitFor { trackOne().isEmpty() }
        assertEquals(emptyList<Triple<Int, Long, Long>>(), trackOne())
    }

    /** The play range follows the project back: a clip removed from the middle of three shortens it, the undo gives the whole project again. */
    @Test
    fun thePlayRangeFollowsAnUndoneRemovalBackToTheWholeProject() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val storyline = app.garvato.ClipEditorSteps.openFromList(activity, Project(name = "Trip", frameRateType = FrameRateType.FrameRate30,
            trackList = listOf(LumaTrack(level = 0, assetList = listOf(title(1, 0L), title(2, 2000L, selected = true), title(3, 4000L))))))
        val pane = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!.childFragmentManager.findFragmentById(R.id.layPlayer) as PlayerFragment
        val player = pane.viewModel
        waitFor { player.getPlaybackRange().endMs == 5967L }

        (storyline.binding as StorylineBinding).btnRemove.performClick()
        // The undo is pressed once the removal has reached the repository (its history step, which enables the button,
        // comes before the project's emission): an undo before that emission is overwritten by it.
        waitFor { player.getPlaybackRange().endMs == 3967L && runBlocking { storyline.viewModel.projectInteractor.projectRepository.getProjectFlow().first() }.duration == 4000L }
        assertEquals(3967L, player.getPlaybackRange().endMs)

        pane.binding.btnUndo.performClick()
        waitFor { player.getTotalDuration() == 6000L && player.getPlaybackRange().endMs == 5967L }
        assertEquals(5967L, player.getPlaybackRange().endMs)
        assertEquals(5967, pane.binding.slider.valueTo)
    }
}
