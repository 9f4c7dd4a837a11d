package app.editor2

import android.os.Bundle
import android.os.Looper
import android.view.View
import app.editor3.EditorViewModel
import app.media3.LumaProjectRepo
import app.preview3.ProjectFragment
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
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
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.player4.DeviceGlesVersion
import trim.TrimMode

/**
 * The player's slip-trim button on a project opened from the project list: with a video clip selected it opens the
 * clip preview (VideoPreviewFragment, through ProjectFragment's PreviewStateHandler) in slip mode, and the preview
 * shows the clip's own player (its storyboard and the seek slider over the clip, androidx.room.e_2 kind 16).
 */
@RunWith(AppProcessTestRunner::class)
@Config(shadows = [DeviceGlesVersion::class])
class SlipTrimPreviewTest {

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** A video file on the device (a project whose media is missing opens only after its missing-media prompt). */
    private fun file(id: Int) = java.io.File(RuntimeEnvironment.getApplication().filesDir, "s$id.mp4").apply { writeBytes(ByteArray(16)) }.path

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

    /** A project with two videos (the second selected) opened from the project list; its slip-trim button tapped. */
    private fun openSlipPreview(beforeSlip: (StorylineFragment) -> Unit = {}): VideoPreviewFragment? {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        waitFor { (activity.supportFragmentManager.findFragmentById(R.id.fragment) as? ProjectFragment)?.childFragmentManager?.findFragmentById(R.id.layProjectList)?.view != null }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        val listFragment = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        val listModel = listFragment.viewModel as ProjectViewModel
        val store = (listModel.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val projectId = runBlocking { store.addProject(Project(name = "Trip", frameRateType = FrameRateType.FrameRate30, trackList = listOf(LumaTrack(level = 0, assetList = listOf(video(1, 0L, false), video(2, 2000L, true)))))) }
        val editor = screen.viewModel as EditorViewModel
        // Two clicks on the project's row: the first selects (and loads) it, the second opens it.
        app.garvato.ClipEditorSteps.tapProjectRow(listFragment, projectId)
        waitFor { editor.currentState().project?.id == projectId }
        app.garvato.ClipEditorSteps.tapProjectRow(listFragment, projectId)
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.Project }
        val storyline = screen.childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment
        waitFor { storyline.viewModel.getSelectedAssets() == listOf(2) }
        beforeSlip(storyline)
        val player = screen.childFragmentManager.findFragmentById(R.id.layPlayer) as PlayerFragment

        // The button shows for the one selected video clip, which has source left beside its trim.
        val slip = (player.binding as FragmentPlayerBinding).btnSlipTrim
        waitFor { slip.visibility == View.VISIBLE && slip.isEnabled }
        assertEquals(true, slip.isEnabled)
        // The open switches cleanup on (ProjectSyncStarter, a settings write on IO) and each storyline state change it
        // brings hides the preview (ProjectFragment.setupViews): the tap waits for the write and a still storyline state.
        waitFor { runBlocking { listModel.cleanupRepositoryContract.getCleanupTaskA().first() } }
        var last = storyline.viewModel.currentValue
        var stillSince = System.currentTimeMillis()
        waitFor {
            if (storyline.viewModel.currentValue !== last) { last = storyline.viewModel.currentValue; stillSince = System.currentTimeMillis() }
            System.currentTimeMillis() - stillSince > 1000
        }
        slip.performClick()
        fun preview() = screen.childFragmentManager.findFragmentById(R.id.layPlayerPreview) as? VideoPreviewFragment
        waitFor { preview()?.viewModel?.currentValue?.playback != null }
        // Under load the first tap has now and then opened nothing within 60 s (seen in runs of this class): once more.
        if (preview() == null) {
            slip.performClick()
            waitFor { preview()?.viewModel?.currentValue?.playback != null }
        }
        return preview()
    }

    @Test
    fun theSlipTrimButtonShowsTheSelectedClipInThePreviewsPlayer() {
        val fragment = openSlipPreview()
        assertNotNull("the clip preview is shown in the player pane", fragment)
        assertEquals(TrimMode.SlipTrim, fragment!!.trimMode)
        assertEquals(2, fragment.viewModel.getClip().id)
        assertNotNull("the preview has its player", fragment.viewModel.currentValue.playback)
        assertEquals(View.VISIBLE, fragment.binding.storyboardView.visibility)
        // The seek slider runs over the clip's source up to its last frame (4000 ms at 30 fps).
        assertEquals(4000 - 33, fragment.binding.seekSlider.valueTo)
    }

    /**
     * Once the preview's surface is made (the system hands its texture over), the surface draws the preview's player
     * (e_2 kind 16's surface-created step, PlayerCommandAction 0: attachPlayback, the playing time observed).
     */
    @Test
    fun theSlipPreviewsSurfaceDrawsTheClipsPlayerOnceItIsMade() {
        val fragment = openSlipPreview()!!
        val surface = fragment.playerSurface!!
        assertEquals(null, surface.playback)

        surface.surfaceTextureListener!!.onSurfaceTextureAvailable(android.graphics.SurfaceTexture(0), 640, 360)
        waitFor { surface.playback != null }
        assertNotNull(fragment.viewModel.getPlayer())
        assertEquals(fragment.viewModel.getPlayer(), surface.playback)
    }

    /**
     * On the small screen (the preview's pane 160x235) a finger put down on the preview's seek slider, at its centre,
     * moves the slider there: it shows that time of the clip, about half its 3967 ms (SliderSeekBarListener 4).
     */
    @Test
    fun theSlipPreviewsSeekSliderTouchedOnTheScreenShowsThatTime() {
        val fragment = openSlipPreview()!!
        val slider = fragment.binding.seekSlider
        waitFor { slider.width > 0 }
        app.garvato.ClipEditorSteps.touch(fragment.requireActivity(), slider)
        waitFor { slider.currentPositionMs > 0 }
        assertEquals(3967 / 2.0, slider.currentPositionMs.toDouble(), 400.0)
    }

    /**
     * The preview's trim view lays its handles at its ends (trim_view.xml): a finger put down on the start handle, on
     * the screen, and dragged is taken by the handle, which keeps where the drag began (TrimTouchListener 1).
     */
    @Test
    fun theSlipPreviewsStartHandleTakesAFingerDraggedOnTheScreen() {
        val fragment = openSlipPreview()!!
        val handle = fragment.binding.trimView.startThumb
        waitFor { handle.width > 0 }
        val at = IntArray(2).also { handle.getLocationInWindow(it) }
        app.garvato.ClipEditorSteps.touch(fragment.requireActivity(), handle, 20f)
        assertEquals(at[0] + handle.width / 2f, fragment.binding.trimView.dragAnchor)
    }

    /**
     * The preview's jump-right button touched on the screen moves the playhead to the next trim boundary: from the
     * clip's start to its trim start (1000 ms), then to its trim end (3000 ms); jump-left goes back to 1000 ms (TrimLambda 20, 17).
     */
    @Test
    fun theSlipPreviewsJumpButtonsTouchedOnTheScreenJumpBetweenTheTrimBoundaries() {
        val fragment = openSlipPreview()!!
        val slider = fragment.binding.seekSlider
        val right = fragment.binding.jumpRightButton
        waitFor { right.width > 0 && slider.width > 0 }
        fun tap(button: View, to: Long) {
            app.garvato.ClipEditorSteps.touch(fragment.requireActivity(), button)
            waitFor { slider.currentPositionMs == to }
            assertEquals(to, slider.currentPositionMs)
        }
        tap(right, 1000L)
        tap(right, 3000L)
        tap(fragment.binding.jumpLeftButton, 1000L)
    }

    /**
     * From less than a frame before the trim start (990 ms; a frame is 33 ms) the jump-right button skips past that
     * boundary to the next one, the trim end (3000 ms), as from a frame or more before it (TrimLambda 18).
     */
    @Test
    fun theSlipPreviewsJumpRightFromJustBeforeTheTrimStartGoesOnToTheTrimEnd() {
        val fragment = openSlipPreview()!!
        val slider = fragment.binding.seekSlider
        val right = fragment.binding.jumpRightButton
        waitFor { right.width > 0 && slider.width > 0 }
        slider.seekTo(990L)
        waitFor { slider.currentPositionMs == 990L }
        app.garvato.ClipEditorSteps.touch(fragment.requireActivity(), right)
        waitFor { slider.currentPositionMs == 3000L }
        assertEquals(3000L, slider.currentPositionMs)
    }

    /**
     * The preview's info button tapped opens the project's info (ToolbarClickListener's media-button mode:
     * the project player's toggleProjectInfo); a second tap closes it.
     */
    @Test
    fun theSlipPreviewsInfoButtonOpensAndClosesTheProjectInfo() {
        val fragment = openSlipPreview()!!
        val info = fragment.mediaViewModel
        assertEquals(com.pelnodor.luma.domain.entity.project.info.ProjectInfoState.Closed, info.currentValue.infoWindowState.projectInfoState)
        fragment.binding.btnInfo.performClick()
        waitFor { info.currentValue.infoWindowState.projectInfoState == com.pelnodor.luma.domain.entity.project.info.ProjectInfoState.Open }
        assertEquals(com.pelnodor.luma.domain.entity.project.info.ProjectInfoState.Open, info.currentValue.infoWindowState.projectInfoState)
        fragment.binding.btnInfo.performClick()
        waitFor { info.currentValue.infoWindowState.projectInfoState == com.pelnodor.luma.domain.entity.project.info.ProjectInfoState.Closed }
        assertEquals(com.pelnodor.luma.domain.entity.project.info.ProjectInfoState.Closed, info.currentValue.infoWindowState.projectInfoState)
    }

    /**
     * An edit made before the slip preview opened (the selected clip copied by the storyline's duplicate button, the
     * copy then selected and slipped) is taken back by the preview's undo button and made again by its redo button
     * (ToolbarClickListener 3, 4: the project repository's undo and redo).
     */
    @Test
    fun theSlipPreviewsUndoAndRedoButtonsStepTheProjectsHistory() {
        lateinit var storyline: StorylineFragment
        fun clips() = runBlocking { storyline.viewModel.projectInteractor.projectRepository.getProjectFlow().first() }
            .trackList.flatMap { it.assetList }.size
        val fragment = openSlipPreview {
            storyline = it
            (it.binding as app.ui.binding.StorylineBinding).btnDuplicate.performClick()
            waitFor { clips() == 3 && it.viewModel.getSelectedAssets().size == 1 }
        }!!
        assertEquals(3, clips())
        fragment.binding.btnUndo.performClick()
        waitFor { clips() == 2 }
        assertEquals(2, clips())
        fragment.binding.btnRedo.performClick()
        waitFor { clips() == 3 }
        assertEquals(3, clips())
    }
}
