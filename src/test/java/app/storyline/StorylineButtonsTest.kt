package app.storyline

import android.os.Bundle
import android.os.Looper
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.editor3.EditorViewModel
import app.media3.LumaProjectRepo
import app.preview3.ProjectFragment
import app.project.ProjectViewModel
import app.projects2.ProjectListPlayerState
import app.ui.binding.StorylineBinding
import app.ui.clipboard.ClipboardWindow
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.domain.entity.veldadex.BlendModeType
import com.pelnodor.luma.domain.entity.veldadex.GlobalTransformation
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The storyline's own buttons on a project opened from the project list: the clipboard button opens the clipboard
 * window, whose paste with a selection pastes the copied clip's attributes (ExportCancelled 0 -> ActionDispatcher ->
 * StoryLineViewModel.pasteEffects -> PasteAttributesJob); the link button toggles the selected clips' link
 * (LinkSelectedClipTask) or explains that linking is off; the detach-audio button gives the selected video's sound
 * its own clip (DetachAudioContinuation -> PlaceSelectedVideosJob).
 */
@RunWith(AppProcessTestRunner::class)
class StorylineButtonsTest {

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun title(id: Int, start: Long, blend: BlendModeType = BlendModeType.Normal, selected: Boolean = false) = MediaAsset.Title(
        id = id, origDuration = 4000L, duration = 4000L, origTrimPosition = 4000L, origStartPosition = start,
        projectFrameRate = FrameRateType.FrameRate30, isSelected = selected,
        effectList = listOf(Effect.Transformation(GlobalTransformation(blendModeType = blend))),
        titleModel = TitleModel(id = id, name = "t$id", titleLayers = emptyList(), isCustom = false),
    )

    private var projectId = 0L
    private lateinit var store: app.sync.ProjectCacheRepository

    /** Starts behind the licence check, stores [tracks] as a project and opens it from the project list. */
    private fun open(vararg tracks: LumaTrack): StorylineFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        waitFor { (activity.supportFragmentManager.findFragmentById(R.id.fragment) as? ProjectFragment)?.childFragmentManager?.findFragmentById(R.id.layProjectList)?.view != null }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        val list = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        val listModel = list.viewModel as ProjectViewModel
        store = (listModel.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        projectId = runBlocking { store.addProject(Project(name = "Trip", frameRateType = FrameRateType.FrameRate30, trackList = tracks.toList())) }
        listModel.refreshDebouncer(projectId)
        listModel.refreshDebouncer(projectId)
        val editor = screen.viewModel as EditorViewModel
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.Project }
        val storyline = screen.childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment
        waitFor { storyline.viewModel.getProject().id == projectId }
        return storyline
    }

    private fun stored(): List<MediaAsset> = runBlocking { store.getProjectById(projectId) }!!.trackList.flatMap { it.assetList }

    private val StorylineFragment.views get() = binding as StorylineBinding

    @Test
    fun theClipboardWindowPastesTheCopiedClipsAttributesOntoTheSelection() {
        val storyline = open(LumaTrack(level = 0, assetList = listOf(title(1, 0L, BlendModeType.Multiply, selected = true), title(2, 4000L))))
        val window = storyline.clipboardWindow.value as ClipboardWindow

        // The selected clip is copied through the window.
        storyline.views.btnClipboard.performClick()
        waitFor { window.popupWindow.isShowing }
        assertTrue(window.popupWindow.isShowing)
        window.views.btnCopy.performClick()
        waitFor { storyline.viewModel.getCopiedAssetList().isNotEmpty() && storyline.viewModel.getSelectedAssets().isEmpty() }
        assertFalse(window.popupWindow.isShowing)

        // The other clip is tapped, and the window's paste pastes the attributes onto it.
        storyline.viewModel.setAssetSelected(stored().single { it.id == 2 }, true)
        waitFor { storyline.viewModel.getSelectedAssets() == listOf(2) }
        storyline.views.btnClipboard.performClick()
        waitFor { window.popupWindow.isShowing }
        assertEquals(storyline.getString(R.string.clipboard_window__paste_mode_attributes), window.views.tvPasteMode.text.toString())
        window.views.swReplace.performClick()
        window.views.btnPaste.performClick()

        val blend = { id: Int -> stored().single { it.id == id }.effectList.filterIsInstance<Effect.Transformation>().last().globalTransformation.blendModeType }
        waitFor { blend(2) == BlendModeType.Multiply }
        assertEquals(BlendModeType.Multiply, blend(2))
        assertEquals(2, stored().size)
    }

    /** Attributes come from one copied clip: with several copied and a selection the window offers no paste. */
    @Test
    fun theClipboardWindowPastesNoAttributesFromSeveralCopiedClips() {
        val storyline = open(LumaTrack(level = 0, assetList = listOf(
            title(1, 0L, BlendModeType.Multiply, selected = true), title(2, 4000L, selected = true), title(3, 8000L))))
        storyline.viewModel.setSelectMode(app.scene.SelectionMode.MULTI)
        val window = storyline.clipboardWindow.value as ClipboardWindow
        storyline.views.btnClipboard.performClick()
        waitFor { window.popupWindow.isShowing }
        window.views.btnCopy.performClick()
        waitFor { storyline.viewModel.getCopiedAssetList().size == 2 }

        storyline.viewModel.setAssetSelected(stored().single { it.id == 3 }, true)
        waitFor { storyline.viewModel.getSelectedAssets() == listOf(3) }
        storyline.views.btnClipboard.performClick()
        waitFor { window.popupWindow.isShowing }

        assertEquals(storyline.getString(R.string.clipboard_window__deselect_alert), window.views.tvPasteMode.text.toString())
        assertFalse(window.views.btnPaste.isEnabled)
    }

    @Test
    fun theLinkButtonTogglesTheSelectedClipsLinkOrSaysLinkingIsOff() {
        val unlinked = title(3, 0L, selected = true)
        val storyline = open(
            LumaTrack(level = 0, assetList = listOf(title(1, 0L), title(2, 4000L))),
            LumaTrack(level = 1, canLink = false, assetList = listOf(unlinked)),
        )

        // A selected clip on an unlinked track: the project refuses, the dialog says why.
        storyline.views.btnLink.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)
        assertTrue(stored().all { it.canLinked })
        dialog.dismiss()

        // A tap on the main track's first clip selects it alone.
        storyline.viewModel.setAssetSelected(stored().single { it.id == 1 }, true)
        waitFor { storyline.viewModel.getSelectedAssets() == listOf(1) }
        storyline.views.btnLink.performClick()
        waitFor { !stored().single { it.id == 1 }.canLinked }
        assertFalse(stored().single { it.id == 1 }.canLinked)
        assertTrue(stored().single { it.id == 2 }.canLinked)
    }

    private fun video(id: Int, start: Long, selected: Boolean) = MediaAsset.Video(
        id = id, origDuration = 4000L, duration = 4000L, origTrimPosition = 3000L, origOffset = 1000L, origStartPosition = start,
        projectFrameRate = FrameRateType.FrameRate30, isSelected = selected, src = "/sdcard/DCIM/v$id.mp4", filePath = "/sdcard/DCIM/v$id.mp4",
        audioTrackList = emptyList(), pcmEncoding = 2, isFfmpegAudioProhibited = false,
        audioExtractorType = com.pelnodor.luma.domain.entity.DomainExtractorType.Native,
        videoExtractorType = com.pelnodor.luma.domain.entity.DomainExtractorType.Native,
        origResolutionSrc = "", origResolutionFilePath = "", origResolutionWidth = 1920, origResolutionHeight = 1080,
        origVideoRotation = 0f, origColorStandard = 0, origColorTransfer = 0, isProxyRequired = false,
        isUnsupportedVideo = false, videoCodec = "avc", audioCodec = "aac", colorStandard = 0, colorTransfer = 0,
        fileSize = 1000L, markerList = emptyList(), isFileExist = true, effectList = listOf(Effect.Audio(emptyList())),
    )

    @Test
    fun theDetachAudioButtonGivesTheSelectedVideosSoundItsOwnClip() {
        val storyline = open(LumaTrack(level = 0, assetList = listOf(video(1, 0L, selected = true), video(2, 2000L, selected = false))))

        storyline.views.btnDetachAudio.performClick()
        val tracks = { runBlocking { store.getProjectById(projectId) }!!.trackList }
        waitFor { tracks().any { it.level < 0 && it.assetList.isNotEmpty() } }

        // A copy of the selected video plays its sound from an audio-side track; the original is muted.
        val copy = tracks().filter { it.level < 0 }.flatMap { it.assetList }.single() as MediaAsset.Video
        assertEquals(-1, tracks().single { it.assetList.contains(copy) }.level)
        assertEquals("/sdcard/DCIM/v1.mp4" to (0L to 2000L), copy.filePath to (copy.startPosition to copy.endPosition))
        val volume = { id: Int -> stored().single { it.id == id }.effectList.filterIsInstance<Effect.Audio>().single().assets.map { it.startEffect.javaClass.simpleName } }
        assertEquals(listOf("Volume"), volume(1))
        assertEquals(emptyList<String>(), volume(2))
        assertEquals(3, stored().size)
    }
}
