package app.garvato

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.editor3.EditorViewModel
import app.media3.LumaProjectRepo
import app.preview3.ProjectFragment
import app.projects2.ProjectListPlayerState
import app.ui.binding.FragmentProjectListBinding
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.children
import app.ui.binding.StorylineBinding
import com.pelnodor.luma.ui.custom.StorylineAssetView
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric

/**
 * The steps a new user takes to the clip editor: the app starts behind the licence check (MainActivity recreated
 * with a saved state), a stored project with two title clips is opened from the project list (its row tapped twice),
 * and a tap on the second clip (the storyline's clip tap: its view's single tap -> StorylineCallback2 10) selects it
 * and opens the clip editor.
 */
object ClipEditorSteps {
    fun title(id: Int, start: Long) = MediaAsset.Title(
        id = id, origDuration = 4000L, duration = 4000L, origTrimPosition = 4000L, origStartPosition = start,
        projectFrameRate = Project().frameRateType,
        titleModel = TitleModel(id = id, name = "t$id", titleLayers = emptyList(), isCustom = false),
    )

    fun settle(ms: Long = 500) = StartScreen.settle(Duration.ofMillis(ms))

    /** A finger put down and lifted at [view]'s centre, through the window that shows it (the activity's or a popup's). */
    fun touch(view: android.view.View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val window = view.rootView
        org.junit.Assert.assertTrue("$view at $x,$y off its ${window.width}x${window.height} window",
            view.width > 0 && view.height > 0 && x < window.width && y < window.height)
        val t = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        settle(200)
    }

    /**
     * A finger drawn slowly (no fling) 200 px up the window that shows [view], from near its foot, as often as it takes
     * to bring [view]'s centre into the window: a user scrolling rows to a control below the window's foot. Where a
     * control there keeps the finger (a dial), the next swipe starts higher (down to the window's middle).
     */
    fun swipeUpTo(view: android.view.View) {
        val window = view.rootView
        var fromY = window.height - 10f
        fun top() = IntArray(2).also { view.getLocationInWindow(it) }[1]
        repeat(20) {
            if (view.height > 0 && top() + view.height / 2f < window.height) return
            val before = top()
            val x = window.width / 2f
            val t = SystemClock.uptimeMillis()
            window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0))
            for (i in 1..10) window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 500L, MotionEvent.ACTION_MOVE, x, fromY - i * 20f, 0))
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 5500L, MotionEvent.ACTION_UP, x, fromY - 200f, 0))
            settle(200)
            if (top() == before) fromY = maxOf(fromY - 40f, window.height / 2f)
        }
    }

    /** The open project as the editor holds it. */
    fun project(activity: MainActivity): Project = runBlocking { editor(activity).projectInteractor.projectFlow.first() }

    /** The project screen's view model (the activity's, so it stays while the clip editor is shown). */
    fun editor(activity: MainActivity): EditorViewModel =
        ViewModelProvider(activity.viewModelStore, (ServiceHolder.sharedInstance as AppComponent).viewModelFactory())[EditorViewModel::class.java]

    /**
     * Starts the app, opens a project with two clips (or [tracks]) and taps the clip [tapId]; returns the screen shown
     * then. [byHand] false opens it from the project list (the callers' clips of media files no file stands behind
     * would stop there at the missing-media window, so the others keep the hand step).
     */
    fun openClipEditor(
        tracks: List<LumaTrack> = listOf(LumaTrack(level = 0, assetList = listOf(title(1, 0), title(2, 4000)))),
        tapId: Int = 2,
        byHand: Boolean = true,
    ): Pair<MainActivity, Any?> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val storyline = if (byHand) openByHand(activity, Project(trackList = tracks)) else openFromList(activity, Project(name = "Clips", trackList = tracks))
        tapClip(storyline, tapId, laidOut = !byHand)
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.fragment) is GarvaToFragment }
        settle(1000)
        return activity to activity.supportFragmentManager.findFragmentById(R.id.fragment)
    }

    fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            settle(10)
            Thread.sleep(10)
        }
    }

    /**
     * A finger put down at the centre of [view]'s part on the screen (a clip wider than the screen), moved [dx] to the
     * side (0: a tap) and lifted, through the activity's window; fails if that point is not on the screen.
     */
    fun touch(activity: android.app.Activity, view: android.view.View, dx: Float = 0f) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val decor = activity.window.decorView
        val x = (maxOf(at[0], 0) + minOf(at[0] + view.width, decor.width)) / 2f
        val y = at[1] + view.height / 2f
        check(view.width > 0 && view.height > 0 && x < decor.width && y < decor.height) { "$view at $x,$y off the ${decor.width}x${decor.height} screen" }
        val t = SystemClock.uptimeMillis()
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        if (dx != 0f) for (i in 1..5) decor.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10L, MotionEvent.ACTION_MOVE, x + dx * i / 5, y, 0))
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x + dx, y, 0))
    }

    /** Stores [project] and opens it from the project list: its row tapped once selects it, once more opens it. */
    fun openFromList(activity: MainActivity, project: Project): StorylineFragment {
        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.fragment) as? ProjectFragment
        waitFor { screen()?.childFragmentManager?.findFragmentById(R.id.layProjectList)?.view != null }
        val list = screen()!!.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        val id = runBlocking { (list.viewModel.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore.addProject(project) }
        tapProjectRow(list, id)
        waitFor { editor(activity).currentState().project?.id == id }
        tapProjectRow(list, id)
        waitFor { editor(activity).currentState().projectListPlayerState == ProjectListPlayerState.Project }
        val storyline = screen()!!.childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment
        waitFor { storyline.viewModel.getProject().id == id }
        return storyline
    }

    /**
     * The project handed to the editor without the list (the screen stays in project-list mode, whose storyline is not
     * shown: its clip views are not laid out at their places).
     */
    fun openByHand(activity: MainActivity, project: Project): StorylineFragment {
        StartScreen.settle(Duration.ofSeconds(1))
        runBlocking { editor(activity).projectInteractor.updateProject(project, false, "open") }
        waitFor { project(activity).trackList.flatMap { it.assetList }.size == project.trackList.flatMap { it.assetList }.size }
        return (activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment).childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment
    }

    /** A tap on the row of the project [id] in [screen]'s project list. */
    fun tapProjectRow(screen: ProjectFragment, id: Long) =
        tapProjectRow(screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment, id)

    /** A tap on the project list's row of the project [id] (the row's own click listener). */
    fun tapProjectRow(list: ProjectListFragment, id: Long) {
        fun position() = list.projectAdapter.currentList.indexOfFirst { (it as bk.ClipItem).id == id }
        waitFor { position() >= 0 }
        val rows = (list.binding as FragmentProjectListBinding).rvProjectsList
        rows.scrollToPosition(position())
        rows.measure(1080, 1920)
        rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(position())!!.itemView.performClick()
    }

    /** A finger's tap on the middle of the clip [id]'s view on its track row, once the row has laid it out at its place. */
    fun tapClip(storyline: StorylineFragment, id: Int, laidOut: Boolean = true) {
        val rows = (storyline.binding as StorylineBinding).assetContainer
        fun clip() = rows.children.flatMap { (it as ViewGroup).children }.filterIsInstance<StorylineAssetView>()
            .firstOrNull { it.assetCanNull?.id == id && it.width > 0 && !(laidOut && it.isLayoutRequested) }
        val deadline = System.currentTimeMillis() + 60_000
        while (clip() == null && System.currentTimeMillis() < deadline) settle(100)
        val view = clip()!!
        val row = view.parent as ViewGroup
        val x = view.left + view.width / 2f
        val down = SystemClock.uptimeMillis()
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 1f, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, 1f, 0))
        settle(500)
    }
}
