package app.sync

import android.os.Bundle
import android.view.View
import app.editor3.EditorViewModel
import app.garvato.ClipEditorSteps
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
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * A cross dissolve added at a cut (the storyline's add-clip window, Transition) starts together with the clip after
 * the cut and goes before it in the track list; the project stored and opened again from the project list keeps that
 * order (LoadProjectBlock's sort), whatever the clips' ids (the stored rows come back in id order: the second clip's
 * id here is lower than any the new transition can get).
 */
@RunWith(AppProcessTestRunner::class)
class SavedTransitionOrderTest {

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ClipEditorSteps.settle(20)
            Thread.sleep(10)
        }
    }

    private fun title(id: Int, start: Long) = MediaAsset.Title(
        id = id, origDuration = 4000L, duration = 4000L, origTrimPosition = 4000L, origStartPosition = start,
        projectFrameRate = FrameRateType.FrameRate30,
        titleModel = TitleModel(id = id, name = "t$id", titleLayers = emptyList(), isCustom = false),
    )

    @Test
    fun aTransitionAddedAtACutStaysBeforeTheClipItStartsWithWhenTheProjectIsOpenedAgain() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        waitFor { (activity.supportFragmentManager.findFragmentById(R.id.fragment) as? ProjectFragment)?.childFragmentManager?.findFragmentById(R.id.layProjectList)?.view != null }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        val listFragment = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        val list = listFragment.viewModel as ProjectViewModel
        val store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val second = Int.MIN_VALUE + 1
        val cut = runBlocking {
            store.addProject(Project(name = "Cut", frameRateType = FrameRateType.FrameRate30, trackList = listOf(LumaTrack(level = 0, assetList = listOf(title(1, 0L), title(second, 4000L))))))
        }
        val other = runBlocking { store.addProject(Project(name = "Other", frameRateType = FrameRateType.FrameRate30, trackList = listOf(LumaTrack(level = 0, assetList = listOf(title(5, 0L)))))) }
        val editor = screen.viewModel as EditorViewModel
        fun track() = editor.currentState().project!!.trackList.single { it.level == 0 }.assetList

        // Opened from the list (its row tapped twice), the playhead on the cut, the add-clip window's Transition.
        ClipEditorSteps.tapProjectRow(listFragment, cut)
        waitFor { editor.currentState().project?.id == cut }
        ClipEditorSteps.tapProjectRow(listFragment, cut)
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.Project }
        val storyline = screen.childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment
        waitFor { storyline.viewModel.getProject().id == cut }
        // The player's jump-forward button moves the playhead to the second title's start.
        val jump = (screen.childFragmentManager.findFragmentById(R.id.layPlayer) as com.pelnodor.luma.ui.screens.player.PlayerFragment).binding.btnJumpForward
        val down = android.os.SystemClock.uptimeMillis()
        jump.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        jump.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, 1f, 1f, 0))
        waitFor { editor.currentState().currentPositionMs == 4000L }
        (storyline.binding as StorylineBinding).btnAddClip.performClick()
        val window = storyline.volumePopupHolder.value
        waitFor { window.popupWindow.isShowing }
        window.findViewById<View>(R.id.tv_transition).performClick()
        waitFor { track().any { it is MediaAsset.Transition } }
        val transition = track().single { it is MediaAsset.Transition }
        assertEquals(track().single { it.id == second }.startPosition, transition.startPosition)
        assertEquals(listOf(1, transition.id, second), track().map { it.id })
        waitFor { runBlocking { store.getProjectById(cut) }!!.allClips.any { it.id == transition.id } }

        // Another project opened from the list, then this one again: it is read back from the store.
        ClipEditorSteps.tapProjectRow(listFragment, other)
        waitFor { editor.currentState().project?.id == other }
        ClipEditorSteps.tapProjectRow(listFragment, cut)
        waitFor { editor.currentState().project?.id == cut }
        assertEquals(listOf(1, transition.id, second), track().map { it.id })
    }
}
