/*
 * Runs the app in Robolectric from launch to an open project and checks that the player's
 * slip-trim button follows the storyline's selection. A project of two video clips is stored with
 * only the second clip marked selected, then opened from the project list. The test waits until
 * that stored selection reaches the storyline, and checks the button and the player controls. It
 * then sends Ctrl+Shift+A through the activity and checks that the selection empties and the
 * button goes while the controls stay. Every step waits with waitFor, which advances the main
 * looper, before it asserts.
 */
package app.player4

import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import app.editor3.EditorViewModel
import app.media3.LumaProjectRepo
import app.preview3.ProjectFragment
import app.project.ProjectViewModel
import app.projects2.ProjectListPlayerState
import app.ui.binding.FragmentPlayerBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The player's slip-trim button follows the storyline's selection (FragmentCallback 16/17 on the storyline state): on a
 * project opened from the list with one video clip selected it shows, with the player controls; Shift+Ctrl+A (deselect
 * all) hides it.
 */
@RunWith(AppProcessTestRunner::class)
@Config(shadows = [DeviceGlesVersion::class])
class SlipTrimButtonTest {

    /**
     * Polls the condition; each round runs 10 ms of main-looper time and sleeps 10 ms of real time
     * so background work can deliver. After 60 s of wall clock it returns without failing, so the
     * assertion that follows is what reports a timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Writes 16 zero bytes to a file named by the id in the app's files directory and returns its
     * path. video calls it twice per clip, so the same file is rewritten and both fields get one
     * path.
     */
    private fun file(id: Int) = java.io.File(RuntimeEnvironment.getApplication().filesDir, "b$id.mp4").apply { writeBytes(ByteArray(16)) }.path

    /**
     * Only the id, timeline start and selection flag differ between clips. With a duration of 4000
     * ms, clips started at 0 and 4000 lie one after the other, and the 30 fps frame rate matches
     * the project built at 140.
     */
    private fun video(id: Int, start: Long, selected: Boolean) = MediaAsset.Video(
        id = id, origDuration = 4000L, duration = 4000L, origTrimPosition = 3000L, origOffset = 1000L, origStartPosition = start,
        projectFrameRate = FrameRateType.FrameRate30, isSelected = selected, src = "file://" + file(id), filePath = file(id),
        audioTrackList = emptyList(), pcmEncoding = 2, isFfmpegAudioProhibited = false,
        audioExtractorType = com.pelnodor.luma.domain.entity.DomainExtractorType.Native,
        videoExtractorType = com.pelnodor.luma.domain.entity.DomainExtractorType.Native,
        origResolutionSrc = "", origResolutionFilePath = "", origResolutionWidth = 1920, origResolutionHeight = 1080,
        origVideoRotation = 0f, origColorStandard = 0, origColorTransfer = 0, isProxyRequired = false,
        isUnsupportedVideo = false, videoCodec = "avc", audioCodec = "aac", colorStandard = 0, colorTransfer = 0,
        fileSize = 1000L, markerList = emptyList(), isFileExist = true, effectList = listOf(Effect.Audio(emptyList())),
    )

    @Test
    fun theSlipTrimButtonShowsForTheOneSelectedVideoClipAndGoesWhenNothingIsSelected() {
        // setup with a non-null Bundle takes the activity through create, start and resume with an
        // empty saved-state bundle.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        // The safe casts keep this polling, rather than throwing, while the main fragment or its
        // project-list child is not yet in place.
        waitFor { (activity.supportFragmentManager.findFragmentById(R.id.fragment) as? ProjectFragment)?.childFragmentManager?.findFragmentById(R.id.layProjectList)?.view != null }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        val listFragment = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        val listModel = listFragment.viewModel as ProjectViewModel
        // Reaches the project data store through the list's view model; the casts hold only while
        // these concrete types back the fragment.
        val store = (listModel.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        // addProject runs to completion inside runBlocking and returns the new id. Of the two
        // clips, only clip 2 is stored selected.
        val projectId = runBlocking { store.addProject(Project(name = "Walk", frameRateType = FrameRateType.FrameRate30, trackList = listOf(LumaTrack(level = 0, assetList = listOf(video(1, 0L, false), video(2, 4000L, true)))))) }
        val editor = screen.viewModel as EditorViewModel
        // Two clicks on the project's row: the first selects (and loads) it, the second opens it.
        app.garvato.ClipEditorSteps.tapProjectRow(listFragment, projectId)
        // The first tap is finished once the editor's current project carries the new id.
        waitFor { editor.currentState().project?.id == projectId }
        app.garvato.ClipEditorSteps.tapProjectRow(listFragment, projectId)
        // The second tap is finished once the editor's list-player state switches to Project.
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.Project }
        val storyline = screen.childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment
        // Waits for the stored selection to reach the storyline; checking the player button before
        // this would race the load.
        waitFor { storyline.viewModel.getSelectedAssets() == listOf(2) }
        val binding = (screen.childFragmentManager.findFragmentById(R.id.layPlayer) as PlayerFragment).binding as FragmentPlayerBinding

        // waitFor never fails, so the asserts below report the button's state if it never
        // appeared.
        waitFor { binding.btnSlipTrim.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.btnSlipTrim.visibility)
        assertEquals(true, binding.btnSlipTrim.isEnabled)
        assertEquals(View.VISIBLE, binding.layControl.visibility)

        // Both the general and the left-side flags are set for Ctrl and Shift, as a real left-hand
        // key press reports them.
        val deselectAll = KeyEvent.META_CTRL_ON or KeyEvent.META_CTRL_LEFT_ON or KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON
        // The down and up events go through the activity's dispatch, with zero times and no
        // repeat, so the activity's key handling sees a complete press.
        activity.dispatchKeyEvent(KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0, deselectAll))
        activity.dispatchKeyEvent(KeyEvent(0L, 0L, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A, 0, deselectAll))
        // Waits on the selection and on the button together, so the asserts do not catch the
        // storyline cleared before the player has caught up.
        waitFor { storyline.viewModel.getSelectedAssets().isEmpty() && binding.btnSlipTrim.visibility == View.GONE }
        assertEquals(emptyList<Int>(), storyline.viewModel.getSelectedAssets())
        assertEquals(View.GONE, binding.btnSlipTrim.visibility)
        assertEquals(View.VISIBLE, binding.layControl.visibility)
    }
}
