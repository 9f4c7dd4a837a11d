package app.storyline

import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.di2.helpAndSettingsRepositoryProvider
import app.editor3.EditorViewModel
import app.flow.ExactSeekAction
import app.media3.LumaProjectRepo
import app.preview3.ProjectFragment
import app.project.ProjectViewModel
import app.projects2.ProjectListPlayerState
import app.settings2.putTransitionDuration
import app.ui.binding.StorylineBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.custom.StorylineAssetView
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

/**
 * A transition's duration at a cut between two clips: added through the storyline's add-clip window (Transition) it
 * takes the stored default transition duration; its edge dragged on the storyline (TrackViewTouchListener's
 * trimTransition -> StoryLineViewModel.onTrimStop) stores the new duration.
 */
@RunWith(AppProcessTestRunner::class)
class TransitionDurationTest {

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

    private lateinit var store: app.sync.ProjectCacheRepository
    private lateinit var storyline: StorylineFragment
    private var id = 0L

    /** A project of two titles opened from the list, a transition added at their cut through the add-clip window. */
    private fun transitionAddedAtTheCut(): MediaAsset.Transition {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        waitFor { (activity.supportFragmentManager.findFragmentById(R.id.fragment) as? ProjectFragment)?.childFragmentManager?.findFragmentById(R.id.layProjectList)?.view != null }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        val list = (screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment).viewModel as ProjectViewModel
        store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        id = runBlocking {
            store.addProject(Project(name = "Cut", frameRateType = FrameRateType.FrameRate30, trackList = listOf(LumaTrack(level = 0, assetList = listOf(title(1, 0L), title(2, 4000L))))))
        }
        val editor = screen.viewModel as EditorViewModel
        list.refreshDebouncer(id)
        waitFor { editor.currentState().project?.id == id }
        list.refreshDebouncer(id)
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.Project }
        storyline = screen.childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment
        waitFor { storyline.viewModel.getProject().id == id }
        storyline.viewModel.seekTo(4000L, ExactSeekAction())
        waitFor { editor.currentState().currentPositionMs == 4000L }
        (storyline.binding as StorylineBinding).btnAddClip.performClick()
        val window = storyline.volumePopupHolder.value
        waitFor { window.popupWindow.isShowing }
        window.findViewById<View>(R.id.tv_transition).performClick()
        waitFor { stored() != null }
        return stored()!!
    }

    private fun stored() = runBlocking { store.getProjectById(id) }!!.allClips.firstOrNull { it is MediaAsset.Transition } as MediaAsset.Transition?

    @Test
    fun aTransitionAddedAtACutTakesTheDefaultTransitionDuration() {
        val repo = (ServiceHolder.sharedInstance as AppComponent).helpAndSettingsRepositoryProvider.get()
        // The settings' transition duration, stored earlier (48 frames at 30 fps: a transition between two clips takes
        // an even number of frames).
        runBlocking { repo.putTransitionDuration(1.6f) }

        val transition = transitionAddedAtTheCut()
        assertEquals(1600L, transition.duration)
        assertEquals(1600L, transition.actualDuration)
    }

    @Test
    fun draggingATransitionsEdgeStoresItsNewDuration() {
        val before = transitionAddedAtTheCut()
        assertEquals(1000L, before.actualDuration)
        val rows = (storyline.binding as StorylineBinding).assetContainer
        val view = { (rows.getChildAt(0) as ViewGroup).let { row -> (0 until row.childCount).map { row.getChildAt(it) as StorylineAssetView } }.firstOrNull { it.asset.id == before.id } }
        waitFor { view() != null && view()!!.width > 0 }
        val row = rows.getChildAt(0) as ViewGroup
        fun touch(action: Int, x: Float) = row.dispatchTouchEvent(MotionEvent.obtain(0L, SystemClock.uptimeMillis(), action, x, 1f, 0))
        // The transition selected on the storyline (StoryLineViewModel.setAssetSelected, as the storyline's selection
        // callbacks select a clip; a single tap selects media clips only, StorylineCallback2 10).
        storyline.viewModel.setAssetSelected(storyline.viewModel.getProject().allClips.single { it.id == before.id }, true)
        waitFor { view()?.isSelected == true }
        // Its left edge pressed and dragged right: the transition gets shorter on both sides of the cut.
        val edge = view()!!.left + 2f
        touch(MotionEvent.ACTION_DOWN, edge)
        for (step in 1..5) touch(MotionEvent.ACTION_MOVE, edge + 2f * step)
        touch(MotionEvent.ACTION_UP, edge + 10f)

        waitFor { stored()?.actualDuration != 1000L }
        // The shorter transition stays at the cut: it starts with the second clip and ends with the first, each
        // side's share its whole length (unmended, the trim's normalizeTracks dropped it as covered by its clips).
        val trimmed = stored()!!
        val clips = runBlocking { store.getProjectById(id) }!!.allClips.associateBy { it.id }
        assertTrue(trimmed.actualDuration < 1000L)
        assertEquals(clips.getValue(2).startPosition, trimmed.startPosition)
        assertEquals(clips.getValue(1).endPosition, trimmed.endPosition)
        assertEquals(listOf(1, 2), listOf(trimmed.clipAAttrs!!.clipId, trimmed.clipBAttrs!!.clipId))
        assertEquals(listOf(trimmed.actualDuration, trimmed.actualDuration), listOf(trimmed.clipAAttrs!!.transitionDuration, trimmed.clipBAttrs!!.transitionDuration))
    }
}
