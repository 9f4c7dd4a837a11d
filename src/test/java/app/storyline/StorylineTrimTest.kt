/*
 * Tests a finger trim on the storyline under Robolectric. It stores a one-track project of two
 * 4000 ms titles at 0 and 4000 ms with the first selected, and opens it by tapping its list row
 * twice. It then presses just inside the first clip view's right edge, drags 20 px left in ten
 * moves and releases. Finally it polls the store until clip 1 is shorter and checks the second
 * clip's position and length.
 */
package app.storyline

import android.os.Bundle
import android.os.Looper
import app.editor3.EditorViewModel
import app.garvato.ClipEditorSteps
import app.media3.LumaProjectRepo
import app.preview3.ProjectFragment
import app.project.ProjectViewModel
import app.projects2.ProjectListPlayerState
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import app.ui.binding.StorylineBinding

/**
 * A trim on the storyline as a finger does it, on a project opened from the project list: the selected clip's right
 * edge is pressed on its track row (StorylineEventHandler 3 picks the edge), dragged left and let go
 * (TrackViewTouchListener -> StoryLineViewModel.onTrimStop), and the shorter clip is stored.
 */
@RunWith(AppProcessTestRunner::class)
class StorylineTrimTest {

    /**
     * Polls done for up to 60 s of wall-clock time, advancing the main looper 10 ms and sleeping
     * 10 ms each round; on timeout it returns silently and the assert after it fails.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Builds a title of 4000 ms, with duration and origDuration equal, at the given start on the
     * 30 fps rate that the project also uses.
     */
    private fun title(id: Int, start: Long, selected: Boolean = false) = MediaAsset.Title(
        id = id, origDuration = 4000L, duration = 4000L, origTrimPosition = 4000L, origStartPosition = start,
        projectFrameRate = FrameRateType.FrameRate30, isSelected = selected,
        titleModel = TitleModel(id = id, name = "t$id", titleLayers = emptyList(), isCustom = false),
    )

    @Test
    fun draggingTheSelectedClipsRightEdgeLeftStoresTheShorterClip() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        // The project list fragment's view must exist before its view model and the data store are
        // reached.
        waitFor { (activity.supportFragmentManager.findFragmentById(R.id.fragment) as? ProjectFragment)?.childFragmentManager?.findFragmentById(R.id.layProjectList)?.view != null }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        val listModel = (screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment).viewModel as ProjectViewModel
        val store = (listModel.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val id = runBlocking {
            store.addProject(Project(name = "Trip", frameRateType = FrameRateType.FrameRate30,
                trackList = listOf(LumaTrack(level = 0, assetList = listOf(title(1, 0L, selected = true), title(2, 4000L))))))
        }
        val editor = screen.viewModel as EditorViewModel
        ClipEditorSteps.tapProjectRow(screen, id)
        waitFor { editor.currentState().project?.id == id }
        ClipEditorSteps.tapProjectRow(screen, id)
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.Project }
        val storyline = screen.childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment
        val rows = (storyline.binding as StorylineBinding).assetContainer
        // Waits until the first track row holds both clip views, so getChildAt(0) below is the
        // first clip.
        waitFor { rows.childCount > 0 && (rows.getChildAt(0) as ViewGroup).childCount == 2 }

        val row = rows.getChildAt(0) as ViewGroup
        // The press lands 2 px inside the first clip's right edge, in row coordinates. For
        // example, with right at 300 the down is at 298, the moves go 296 through 278, and the up
        // is at 278.
        val edge = row.getChildAt(0).right - 2f
        // Every event goes straight to the row at y 1 with a down time of 0, bypassing the
        // window's hit testing.
        fun touch(action: Int, x: Float) = row.dispatchTouchEvent(MotionEvent.obtain(0L, SystemClock.uptimeMillis(), action, x, 1f, 0))
        touch(MotionEvent.ACTION_DOWN, edge)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, edge - 2f * step)
        touch(MotionEvent.ACTION_UP, edge - 20f)

        // Maps every clip of every stored track by id, reading the store afresh on each call.
        val clips = { runBlocking { store.getProjectById(id) }!!.trackList.flatMap { it.assetList }.associateBy { it.id } }
        waitFor { clips().getValue(1).duration < 4000L }
        val trimmed = clips()
        assertTrue(trimmed.getValue(1).duration < 4000L)
        // The main track ripples: the next clip follows the shorter one, its own length kept.
        assertEquals(trimmed.getValue(1).endPosition, trimmed.getValue(2).startPosition)
        assertEquals(4000L, trimmed.getValue(2).duration)
    }
}
