package app.storyline

import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.di2.helpAndSettingsRepositoryProvider
import app.editor3.EditorViewModel
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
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
 * takes the stored default transition duration; a trim of the clip beside it on the storyline (clip tapped, its
 * edge dragged: TrackViewTouchListener -> StoryLineViewModel.onTrimStop) stores the shorter clip and keeps the transition;
 * the transition tapped on the storyline is selected (StorylineCallback2 9) and a drag of its edge stores its new length.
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
    private lateinit var activity: MainActivity
    private lateinit var storyline: StorylineFragment
    private var id = 0L

    /** A project of two titles opened from the list, a transition added at their cut through the add-clip window. */
    private fun transitionAddedAtTheCut(): MediaAsset.Transition {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        waitFor { (activity.supportFragmentManager.findFragmentById(R.id.fragment) as? ProjectFragment)?.childFragmentManager?.findFragmentById(R.id.layProjectList)?.view != null }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        val list = (screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment).viewModel as ProjectViewModel
        store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        id = runBlocking {
            store.addProject(Project(name = "Cut", frameRateType = FrameRateType.FrameRate30, trackList = listOf(LumaTrack(level = 0, assetList = listOf(title(1, 0L), title(2, 4000L))))))
        }
        val editor = screen.viewModel as EditorViewModel
        ClipEditorSteps.tapProjectRow(screen, id)
        waitFor { editor.currentState().project?.id == id }
        ClipEditorSteps.tapProjectRow(screen, id)
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.Project }
        storyline = screen.childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment
        waitFor { storyline.viewModel.getProject().id == id }
        // The player's jump-forward button takes the playhead to the next cut (PlayerFragmentLambda 3).
        val jump = ((screen.childFragmentManager.findFragmentById(R.id.layPlayer) as com.pelnodor.luma.ui.screens.player.PlayerFragment).binding as app.ui.binding.FragmentPlayerBinding).btnJumpForward
        val down = SystemClock.uptimeMillis()
        jump.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        jump.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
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
    fun trimmingAClipBesideATransitionKeepsTheTransition() {
        val before = transitionAddedAtTheCut()
        assertEquals(1000L, before.actualDuration)
        val length = runBlocking { store.getProjectById(id) }!!.allClips.single { it.id == 2 }.duration
        // A tap on clip 2 selects it and opens its clip editor (StorylineCallback2 10); back returns to the storyline.
        ClipEditorSteps.tapClip(storyline, 2)
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.fragment) is GarvaToFragment }
        (activity.supportFragmentManager.findFragmentById(R.id.fragment) as GarvaToFragment).binding!!.ivBack.performClick()
        val shown = { (activity.supportFragmentManager.findFragmentById(R.id.fragment) as? ProjectFragment)?.childFragmentManager?.findFragmentById(R.id.layTracks) as? StorylineFragment }
        waitFor { shown()?.view != null && shown()!!.viewModel.getSelectedAssets() == listOf(2) }
        val rows = (shown()!!.binding as StorylineBinding).assetContainer
        val view = { (rows.getChildAt(0) as? ViewGroup)?.children?.filterIsInstance<StorylineAssetView>()?.firstOrNull { it.assetCanNull?.id == 2 && it.width > 0 } }
        waitFor { view()?.isSelected == true }
        val row = rows.getChildAt(0) as ViewGroup
        fun touch(action: Int, x: Float) = row.dispatchTouchEvent(MotionEvent.obtain(0L, SystemClock.uptimeMillis(), action, x, 1f, 0))
        // Its right edge (the row's end, away from the transition) pressed and dragged left.
        val edge = view()!!.right - 2f
        touch(MotionEvent.ACTION_DOWN, edge)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, edge - 2f * step)
        touch(MotionEvent.ACTION_UP, edge - 20f)

        val clips = { runBlocking { store.getProjectById(id) }!!.allClips.associateBy { it.id } }
        waitFor { clips().getValue(2).duration < length }
        // The shorter clip 2 is stored and the transition stays at the cut, its length and links kept (unmended, the
        // trim's normalizeTracks dropped it as covered by its clips).
        val trimmed = clips()
        assertTrue(trimmed.getValue(2).duration < length)
        val transition = stored()!!
        assertEquals(1000L, transition.actualDuration)
        assertEquals(trimmed.getValue(2).startPosition, transition.startPosition)
        assertEquals(trimmed.getValue(1).endPosition, transition.endPosition)
        assertEquals(listOf(1, 2), listOf(transition.clipAAttrs!!.clipId, transition.clipBAttrs!!.clipId))
    }

    @Test
    fun aTappedTransitionsEdgeDraggedStoresItsNewDuration() {
        val before = transitionAddedAtTheCut()
        val rows = (storyline.binding as StorylineBinding).assetContainer
        val view = { (rows.getChildAt(0) as? ViewGroup)?.children?.filterIsInstance<StorylineAssetView>()?.firstOrNull { it.assetCanNull?.id == before.id && it.width > 0 } }
        waitFor { view() != null }
        val row = rows.getChildAt(0) as ViewGroup
        fun touch(action: Int, x: Float, at: Long = SystemClock.uptimeMillis()) = row.dispatchTouchEvent(MotionEvent.obtain(at, SystemClock.uptimeMillis(), action, x, 1f, 0))
        // A tap on its left part (clip 2's view lies over its right half) selects it (unmended, the tap did nothing).
        val edge = view()!!.left + 2f
        val down = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, edge, down)
        touch(MotionEvent.ACTION_UP, edge, down)
        waitFor { view()?.isSelected == true }
        assertEquals(listOf(before.id), storyline.viewModel.getSelectedAssets())
        // Its left edge pressed and dragged right: the transition gets shorter on both sides of the cut.
        touch(MotionEvent.ACTION_DOWN, edge)
        for (step in 1..5) touch(MotionEvent.ACTION_MOVE, edge + 2f * step)
        touch(MotionEvent.ACTION_UP, edge + 10f)
        waitFor { stored()!!.actualDuration < 1000L }
        assertTrue(stored()!!.actualDuration < 1000L)
    }
}
