package app.garvato

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.editor3.EditorViewModel
import app.preview3.ProjectFragment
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
 * with a saved state), a project with two title clips is open, and a tap on the second clip (the storyline's
 * clip tap: its view's single tap -> StorylineCallback2 10) selects it and opens the clip editor.
 */
object ClipEditorSteps {
    fun title(id: Int, start: Long) = MediaAsset.Title(
        id = id, origDuration = 4000L, duration = 4000L, origTrimPosition = 4000L, origStartPosition = start,
        projectFrameRate = Project().frameRateType,
        titleModel = TitleModel(id = id, name = "t$id", titleLayers = emptyList(), isCustom = false),
    )

    fun settle(ms: Long = 500) = StartScreen.settle(Duration.ofMillis(ms))

    /** The open project as the editor holds it. */
    fun project(activity: MainActivity): Project = runBlocking { editor(activity).projectInteractor.projectFlow.first() }

    /** The project screen's view model (the activity's, so it stays while the clip editor is shown). */
    fun editor(activity: MainActivity): EditorViewModel =
        ViewModelProvider(activity.viewModelStore, (ServiceHolder.sharedInstance as AppComponent).viewModelFactory())[EditorViewModel::class.java]

    /**
     * Starts the app, opens a project with two clips (or [tracks]) and taps the clip [tapId]; returns the screen shown
     * then.
     */
    fun openClipEditor(
        tracks: List<LumaTrack> = listOf(LumaTrack(level = 0, assetList = listOf(title(1, 0), title(2, 4000)))),
        tapId: Int = 2,
    ): Pair<MainActivity, Any?> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        val project = Project(trackList = tracks)
        runBlocking { editor(activity).projectInteractor.updateProject(project, false, "open") }
        settle()
        while (project(activity).trackList.flatMap { it.assetList }.none { it.id == tapId }) settle(100)
        val storyline = screen.childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment
        tapClip(storyline, tapId)
        val deadline = System.currentTimeMillis() + 60_000
        while (activity.supportFragmentManager.findFragmentById(R.id.fragment) !is GarvaToFragment && System.currentTimeMillis() < deadline) {
            settle(100)
            Thread.sleep(10)
        }
        settle(1000)
        return activity to activity.supportFragmentManager.findFragmentById(R.id.fragment)
    }

    /** A finger's tap on the middle of the clip [id]'s view on its track row in the storyline. */
    fun tapClip(storyline: StorylineFragment, id: Int) {
        val rows = (storyline.binding as StorylineBinding).assetContainer
        fun clip() = rows.children.flatMap { (it as ViewGroup).children }.filterIsInstance<StorylineAssetView>()
            .firstOrNull { it.assetCanNull?.id == id && it.width > 0 }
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
