package app.storyline

import android.os.Bundle
import android.os.Looper
import android.widget.CheckBox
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
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The storyline's all-tracks mixer (StorylineBinding.mixerPanel): its mute box, pressed on a project opened from the
 * project list, mutes all tracks (StorylineCallback2 28 -> the player's applyAllTracksVolume), stored with the project;
 * opened by the mixers button, it shows the project's stored volume.
 */
@RunWith(AppProcessTestRunner::class)
class StorylineMixerPanelTest {

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** A stored project of one title at [volume], opened by its list row tapped twice: its storyline and its id. */
    private fun openProject(volume: AllTracksVolumeState = AllTracksVolumeState()): Triple<StorylineFragment, Long, () -> Boolean> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        waitFor { (activity.supportFragmentManager.findFragmentById(R.id.fragment) as? ProjectFragment)?.childFragmentManager?.findFragmentById(R.id.layProjectList)?.view != null }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        val listModel = (screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment).viewModel as ProjectViewModel
        val store = (listModel.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val title = MediaAsset.Title(
            id = 1, origDuration = 4000L, duration = 4000L, origTrimPosition = 4000L, origStartPosition = 0L,
            projectFrameRate = FrameRateType.FrameRate30,
            titleModel = TitleModel(id = 1, name = "t1", titleLayers = emptyList(), isCustom = false),
        )
        val projectId = runBlocking {
            store.addProject(Project(name = "Trip", frameRateType = FrameRateType.FrameRate30, allTracksVolumeState = volume, trackList = listOf(LumaTrack(level = 0, assetList = listOf(title)))))
        }
        val editor = screen.viewModel as EditorViewModel
        // Two clicks on the project's row: the first selects (and loads) it, the second opens it.
        ClipEditorSteps.tapProjectRow(screen, projectId)
        waitFor { editor.currentState().project?.id == projectId }
        ClipEditorSteps.tapProjectRow(screen, projectId)
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.Project }
        val storyline = screen.childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment
        waitFor { storyline.viewModel.getProject().id == projectId }
        val muted = { runBlocking { store.getProjectById(projectId) }!!.allTracksVolumeState.isMuted }
        return Triple(storyline, projectId, muted)
    }

    @Test
    fun theMixerPanelsMuteBoxMutesAllTracksInTheStoredProject() {
        val (storyline, _, muted) = openProject()
        assertFalse(muted())

        (storyline.binding as StorylineBinding).mixerPanel.findViewById<CheckBox>(R.id.btnMute).performClick()
        waitFor { muted() }
        assertTrue(muted())
    }

    /** The mixers button is marked (StorylineCallback3 8) once the mute box mutes all tracks. */
    @Test
    fun theMixersButtonIsMarkedOnceTheMuteBoxMutesAllTracks() {
        val (storyline, _, muted) = openProject()
        val binding = storyline.binding as StorylineBinding
        assertFalse(binding.btnMixers.isActivated)

        binding.mixerPanel.findViewById<CheckBox>(R.id.btnMute).performClick()
        waitFor { muted() && binding.btnMixers.isActivated }
        assertTrue(binding.btnMixers.isActivated)
    }

    /** The mixers button opens the panel on the project's stored all-tracks volume (ProjectCollectJob, StorylineCallback3 8). */
    @Test
    fun theMixerPanelShowsTheStoredAllTracksVolume() {
        val (storyline, _, _) = openProject(AllTracksVolumeState(isMuted = true, volumeDb = -6f))
        val binding = storyline.binding as StorylineBinding
        binding.btnMixers.performClick()
        waitFor { binding.mixerPanel.allTracksVolumeState.isMuted }
        assertEquals(AllTracksVolumeState(isMuted = true, volumeDb = -6f), binding.mixerPanel.allTracksVolumeState)
    }

    /**
     * On the default screen the mixer panel's volume, dragged by a finger from its loudest end down to two fifths where it
     * is shown, stores the lower all-tracks volume (the panel stood its volume under the 48 px mute box, 0 px high).
     */
    @Test
    fun theMixerPanelsVolumeDraggedOnTheScreenIsStored() {
        val (storyline, projectId, _) = openProject()
        val slider = (storyline.binding as StorylineBinding).mixerPanel.findViewById<com.pelnodor.luma.widget.VolumeControlView>(R.id.volumeControl)
        val decor = storyline.requireActivity().window.decorView
        val at = IntArray(2).also { slider.getLocationInWindow(it) }
        val y = at[1] + slider.height / 2f
        assertTrue("$slider at ${at.toList()} off the screen", slider.width > 0 && slider.height > 0 && y < decor.height)
        val to = at[0] + slider.minPosition + (slider.maxPosition - slider.minPosition) * 0.4f
        val down = android.os.SystemClock.uptimeMillis()
        for ((action, x) in listOf(android.view.MotionEvent.ACTION_DOWN to at[0] + slider.maxPosition, android.view.MotionEvent.ACTION_MOVE to to, android.view.MotionEvent.ACTION_UP to to)) {
            decor.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0))
        }
        val store = ((storyline.parentFragment as ProjectFragment).childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment)
            .viewModel.let { (it as ProjectViewModel).newProjectInteractor.lumaProjectRepo as LumaProjectRepo }.projectDataStore
        fun stored() = runBlocking { store.getProjectById(projectId) }!!.allTracksVolumeState.volumeDb
        waitFor { stored() < -1f }
        assertTrue(stored() < -1f)
    }
}
