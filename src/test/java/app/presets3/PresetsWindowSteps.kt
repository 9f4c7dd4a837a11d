/*
 * Holds a launched MainActivity and the steps that take it from the project list to the presets
 * window. openFromList must run first. It stores a project with the given clips on one track,
 * opens it by two taps on its row, and sets the store and project id that stored needs. select
 * goes to a clip's editor and back so the storyline holds that single selection. openPresetsWindow
 * clicks the storyline's presets button, and tapTile lays out the window's list to click a tile.
 */
package app.presets3

import android.os.Bundle
import android.os.Looper
import android.view.View
import app.editor3.EditorViewModel
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.media3.LumaProjectRepo
import app.preset.ui.PresetItemViewHolder
import app.presets.dialog.PresetsDialogFragment
import app.presets.ui.PresetItem
import app.preview3.ProjectFragment
import app.project.ProjectViewModel
import app.projects2.ProjectListPlayerState
import app.ui.binding.StorylineBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A new user's steps to the presets window: behind the licence check (MainActivity recreated with a saved state), a
 * stored project opened from the project list (its row clicked twice), a clip selected by a tap (its clip editor's
 * back button returns to the storyline), the storyline's presets button.
 */
class PresetsWindowSteps {

    /**
     * Advances the main looper 10 ms a round and sleeps 10 ms, for at most 60 s; it returns
     * silently on timeout, so callers assert afterwards.
     */
    fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Built when the object is constructed, so each PresetsWindowSteps has its own activity.
     */
    val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
    /**
     * Assigned only by openFromList; stored throws if it runs first.
     */
    private lateinit var store: app.sync.ProjectCacheRepository
    /**
     * Stays 0 until openFromList stores the project.
     */
    private var projectId = 0L

    /**
     * Looked up on each call, because the main fragment changes between the project screen and the
     * clip editor.
     */
    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.fragment)

    /**
     * Null whenever the main fragment is not a ProjectFragment, for example while the clip editor
     * is open.
     */
    fun storyline(): StorylineFragment? =
        (screen() as? ProjectFragment)?.childFragmentManager?.findFragmentById(R.id.layTracks) as? StorylineFragment

    /**
     * All clips go on one track at level 0, in the order given.
     */
    fun openFromList(vararg clips: MediaAsset) {
        waitFor { (screen() as? ProjectFragment)?.childFragmentManager?.findFragmentById(R.id.layProjectList)?.view != null }
        val projectScreen = screen() as ProjectFragment
        val list = (projectScreen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment).viewModel as ProjectViewModel
        store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        projectId = runBlocking { store.addProject(Project(name = "Trip", trackList = listOf(LumaTrack(level = 0, assetList = clips.toList())))) }
        val editor = projectScreen.viewModel as EditorViewModel
        ClipEditorSteps.tapProjectRow(projectScreen, projectId)
        waitFor { editor.currentState().project?.id == projectId }
        ClipEditorSteps.tapProjectRow(projectScreen, projectId)
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.Project }
        // The editor state alone is not enough; this wait ends only when the storyline itself has
        // loaded the project.
        waitFor { storyline()?.viewModel?.getProject()?.id == projectId }
    }

    fun select(id: Int) {
        ClipEditorSteps.tapClip(storyline()!!, id)
        // Tapping a clip replaces the main fragment with the clip editor; its back button returns
        // to the project screen.
        waitFor { screen() is GarvaToFragment }
        (screen() as GarvaToFragment).binding!!.ivBack.performClick()
        // Waits until the storyline's view is back and its selection is exactly this one clip.
        waitFor { storyline()?.view != null && storyline()!!.viewModel.getSelectedAssets() == listOf(id) }
    }

    /** The storyline's presets button; the window once it shows the video tab's tiles (at least [tiles]). */
    fun openPresetsWindow(tiles: Int): PresetsDialogFragment {
        val storyline = storyline()!!
        (storyline.binding as StorylineBinding).btnPresets.performClick()
        // The window is the dialog fragment held by the storyline, so later calls read its view
        // model and adapter.
        val window = storyline.presetsDialog
        // Counts only PresetItem entries against tiles; other entries in the list do not count.
        waitFor { window.dialog?.isShowing == true && window.presetsAdapter.currentList.count { it is PresetItem } >= tiles }
        return window
    }

    /** A tap on the window's tile [title]. */
    fun tapTile(window: PresetsDialogFragment, title: String) {
        val rows = window.binding!!.rvPresets
        // If no tile has this title, the position is -1, no view holder is found and the cast
        // below throws.
        val position = window.presetsAdapter.currentList.indexOfFirst { (it as? PresetItem)?.title == title }
        // Measuring and laying out the list at 1080 by 1920 makes the RecyclerView bind holders
        // for its visible rows; without it there is no holder to click.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        (rows.findViewHolderForAdapterPosition(position) as PresetItemViewHolder).binding.secondaryRoot.performClick()
    }

    /**
     * Reads the project back from the store, not from UI state; single throws if the id is missing
     * or appears twice.
     */
    fun stored(id: Int): MediaAsset =
        runBlocking { store.getProjectById(projectId) }!!.trackList.flatMap { it.assetList }.single { it.id == id }
}
