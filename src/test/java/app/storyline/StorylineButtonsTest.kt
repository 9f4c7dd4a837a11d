package app.storyline

import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.pelnodor.luma.ui.custom.StorylineAssetView
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.editor3.EditorViewModel
import app.media3.LumaProjectRepo
import app.preview3.ProjectFragment
import app.project.ProjectViewModel
import app.projects2.ProjectListPlayerState
import app.ui.binding.StorylineBinding
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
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
import org.robolectric.RuntimeEnvironment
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
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun title(id: Int, start: Long, blend: BlendModeType = BlendModeType.Normal, selected: Boolean = false, length: Long = 4000L) = MediaAsset.Title(
        id = id, origDuration = length, duration = length, origTrimPosition = length, origStartPosition = start,
        projectFrameRate = FrameRateType.FrameRate30, isSelected = selected,
        effectList = listOf(Effect.Transformation(GlobalTransformation(blendModeType = blend))),
        titleModel = TitleModel(id = id, name = "t$id", titleLayers = emptyList(), isCustom = false),
    )

    private var projectId = 0L
    private lateinit var store: app.sync.ProjectCacheRepository
    private lateinit var activity: MainActivity
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>

    private fun storyline(): StorylineFragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.fragment) as? ProjectFragment)
            ?.childFragmentManager?.findFragmentById(R.id.layTracks) as? StorylineFragment

    /**
     * A tap on clip [id]'s view selects it and opens its clip editor (StorylineCallback2 10); the editor's back button
     * returns to the project screen, whose storyline (returned) keeps the selection.
     */
    private fun tapToSelect(storyline: StorylineFragment, id: Int): StorylineFragment {
        ClipEditorSteps.tapClip(storyline, id)
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.fragment) is GarvaToFragment }
        val editor = activity.supportFragmentManager.findFragmentById(R.id.fragment) as GarvaToFragment
        editor.binding!!.ivBack.performClick()
        waitFor { storyline()?.view != null && storyline()!!.viewModel.getSelectedAssets() == listOf(id) }
        return storyline()!!
    }

    /** Starts behind the licence check, stores [tracks] as a project and opens it from the project list. */
    private fun open(vararg tracks: LumaTrack): StorylineFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle())
        activity = controller.get()
        waitFor { (activity.supportFragmentManager.findFragmentById(R.id.fragment) as? ProjectFragment)?.childFragmentManager?.findFragmentById(R.id.layProjectList)?.view != null }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        val list = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        val listModel = list.viewModel as ProjectViewModel
        store = (listModel.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        projectId = runBlocking { store.addProject(Project(name = "Trip", frameRateType = FrameRateType.FrameRate30, trackList = tracks.toList())) }
        val editor = screen.viewModel as EditorViewModel
        // Two clicks on the project's row: the first selects (and loads) it, the second opens it.
        ClipEditorSteps.tapProjectRow(screen, projectId)
        waitFor { editor.currentState().project?.id == projectId }
        ClipEditorSteps.tapProjectRow(screen, projectId)
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.Project }
        val storyline = screen.childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment
        waitFor { storyline.viewModel.getProject().id == projectId }
        return storyline
    }

    private fun stored(): List<MediaAsset> = runBlocking { store.getProjectById(projectId) }!!.trackList.flatMap { it.assetList }

    private val StorylineFragment.views get() = binding as StorylineBinding

    @Test
    fun theClipboardWindowPastesTheCopiedClipsAttributesOntoTheSelection() {
        var storyline = open(LumaTrack(level = 0, assetList = listOf(title(1, 0L, BlendModeType.Multiply, selected = true), title(2, 4000L))))
        var window = storyline.clipboardWindow

        // The selected clip is copied through the window.
        storyline.views.btnClipboard.performClick()
        waitFor { window.popupWindow.isShowing }
        assertTrue(window.popupWindow.isShowing)
        window.views.btnCopy.performClick()
        waitFor { storyline.viewModel.getCopiedAssetList().isNotEmpty() && storyline.viewModel.getSelectedAssets().isEmpty() }
        assertFalse(window.popupWindow.isShowing)
        ClipEditorSteps.settle(500)

        // The other clip is tapped, and the window's paste pastes the attributes onto it.
        storyline = tapToSelect(storyline, 2)
        window = storyline.clipboardWindow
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

    /**
     * The clip editor's clipboard button (ToolbarClickListener 2) opens the same clipboard on the clip being edited:
     * copy there, then in clip 2's editor the window offers the attributes paste, whose paste gives clip 2 clip 1's blend.
     */
    @Test
    fun theClipEditorsClipboardWindowCopiesItsClipAndPastesItsAttributesInAnotherClipsEditor() {
        // 20 s clips: wide enough that a tap on clip 2 misses the selected clip 1's trim handle.
        val storyline = open(LumaTrack(level = 0, assetList = listOf(title(1, 0L, BlendModeType.Multiply, length = 20_000L), title(2, 20_000L, length = 20_000L))))
        fun clipEditor(id: Int): GarvaToFragment {
            ClipEditorSteps.tapClip(storyline() ?: storyline, id)
            waitFor { (activity.supportFragmentManager.findFragmentById(R.id.fragment) as? GarvaToFragment)?.view?.isShown == true }
            return activity.supportFragmentManager.findFragmentById(R.id.fragment) as GarvaToFragment
        }
        var editor = clipEditor(1)
        var window = editor.tracksController.value
        editor.binding!!.btnClipboard.performClick()
        waitFor { window.popupWindow.isShowing }
        assertEquals("1", window.views.tvClipsSelected.text.filter { it.isDigit() }.toString())
        window.views.btnCopy.performClick()
        waitFor { storyline.viewModel.getCopiedAssetList().isNotEmpty() }
        editor.binding!!.ivBack.performClick()
        waitFor { storyline()?.view?.isShown == true && storyline()!!.viewModel.getSelectedAssets() == listOf(1) }
        ClipEditorSteps.settle(500)

        editor = clipEditor(2)
        window = editor.tracksController.value
        editor.binding!!.btnClipboard.performClick()
        waitFor { window.popupWindow.isShowing }
        assertEquals(editor.getString(R.string.clipboard_window__paste_mode_attributes), window.views.tvPasteMode.text.toString())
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
        var storyline = open(LumaTrack(level = 0, assetList = listOf(
            title(1, 0L, BlendModeType.Multiply, selected = true), title(2, 4000L, selected = true), title(3, 8000L))))
        // The select-mode toggle (StorylineClickListener 12) switches to multi-selection; the copy ends it
        // (MediaAssetsHandler 0), and the toggle shows so (StorylineCallback3 6).
        storyline.views.selectModeToggle.performClick()
        waitFor { storyline.viewModel.getSelectMode() == app.scene.SelectionMode.MULTI }
        assertEquals(app.scene.SelectionMode.MULTI, storyline.viewModel.getSelectMode())
        var window = storyline.clipboardWindow
        storyline.views.btnClipboard.performClick()
        waitFor { window.popupWindow.isShowing }
        window.views.btnCopy.performClick()
        waitFor { storyline.viewModel.getCopiedAssetList().size == 2 && !storyline.views.selectModeToggle.isChecked }
        assertEquals(app.scene.SelectionMode.SINGLE, storyline.viewModel.getSelectMode())
        assertFalse(storyline.views.selectModeToggle.isChecked)

        storyline = tapToSelect(storyline, 3)
        window = storyline.clipboardWindow
        storyline.views.btnClipboard.performClick()
        waitFor { window.popupWindow.isShowing }

        assertEquals(storyline.getString(R.string.clipboard_window__deselect_alert), window.views.tvPasteMode.text.toString())
        assertFalse(window.views.btnPaste.isEnabled)
    }

    @Test
    fun theLinkButtonTogglesTheSelectedClipsLinkOrSaysLinkingIsOff() {
        val unlinked = title(3, 0L, selected = true)
        var storyline = open(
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
        storyline = tapToSelect(storyline, 1)
        storyline.views.btnLink.performClick()
        waitFor { !stored().single { it.id == 1 }.canLinked }
        assertFalse(stored().single { it.id == 1 }.canLinked)
        assertTrue(stored().single { it.id == 2 }.canLinked)
    }

    /** A video file on the device (a project whose media is missing opens only after its missing-media prompt). */
    private fun file(id: Int) = java.io.File(RuntimeEnvironment.getApplication().filesDir, "v$id.mp4").apply { writeBytes(ByteArray(16)) }.path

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
    fun theDetachAudioButtonGivesTheSelectedVideosSoundItsOwnClip() {
        val storyline = open(LumaTrack(level = 0, assetList = listOf(video(1, 0L, selected = true), video(2, 2000L, selected = false))))

        storyline.views.btnDetachAudio.performClick()
        val tracks = { runBlocking { store.getProjectById(projectId) }!!.trackList }
        waitFor { tracks().any { it.level < 0 && it.assetList.isNotEmpty() } }

        // A copy of the selected video plays its sound from an audio-side track; the original is muted.
        val copy = tracks().filter { it.level < 0 }.flatMap { it.assetList }.single() as MediaAsset.Video
        assertEquals(-1, tracks().single { it.assetList.contains(copy) }.level)
        assertEquals(file(1) to (0L to 2000L), copy.filePath to (copy.startPosition to copy.endPosition))
        val volume = { id: Int -> stored().single { it.id == id }.effectList.filterIsInstance<Effect.Audio>().single().assets.map { it.startEffect.javaClass.simpleName } }
        assertEquals(listOf("Volume"), volume(1))
        assertEquals(emptyList<String>(), volume(2))
        assertEquals(3, stored().size)
    }

    /** A key pressed with Alt, as a keyboard sends it to the screen. */
    private fun pressWithAlt(keyCode: Int) {
        for (action in listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP))
            activity.dispatchKeyEvent(android.view.KeyEvent(0L, 0L, action, keyCode, 0, android.view.KeyEvent.META_ALT_ON or android.view.KeyEvent.META_ALT_LEFT_ON))
    }

    /** Alt+D (DetachAudio, which the shortcuts dialog offers while the selection has sound) detaches as the button does. */
    @Test
    fun altDDetachesTheSelectedVideosSound() {
        open(LumaTrack(level = 0, assetList = listOf(video(1, 0L, selected = true), video(2, 2000L, selected = false))))
        pressWithAlt(android.view.KeyEvent.KEYCODE_D)
        waitFor { stored().size == 3 }
        val copy = runBlocking { store.getProjectById(projectId) }!!.trackList.filter { it.level < 0 }.flatMap { it.assetList }.single() as MediaAsset.Video
        assertEquals(file(1), copy.filePath)
    }

    /** Alt+; (ToggleLinkUnlink) toggles the selected clip's link as the link button does. */
    @Test
    fun altSemicolonTogglesTheSelectedClipsLink() {
        open(LumaTrack(level = 0, assetList = listOf(title(1, 0L, selected = true), title(2, 4000L))))
        pressWithAlt(android.view.KeyEvent.KEYCODE_SEMICOLON)
        waitFor { !stored().single { it.id == 1 }.canLinked }
        assertFalse(stored().single { it.id == 1 }.canLinked)
        assertTrue(stored().single { it.id == 2 }.canLinked)
    }

    /**
     * Remove (StorylineClickListener 0) takes the tapped clip out of the stored project; with no clip selected it removes none.
     * On the main track (insert mode) the playhead goes to where the removed clip began (playheadSync).
     */
    @Test
    fun theRemoveButtonRemovesTheTappedClipOnly() {
        var storyline = open(LumaTrack(level = 0, assetList = listOf(title(1, 0L), title(2, 4000L), title(3, 8000L))))
        storyline.views.btnRemove.performClick()
        ClipEditorSteps.settle(1000)
        assertEquals(listOf(1, 2, 3), stored().map { it.id })

        storyline = tapToSelect(storyline, 2)
        storyline.views.btnRemove.performClick()
        waitFor { stored().size == 2 }
        assertEquals(listOf(1, 3), stored().map { it.id })
        assertEquals(4000L, runBlocking { store.getProjectById(projectId) }!!.projectPlayheadMs)
    }

    /**
     * The export button (DebouncedClickListener -> StorylineFragmentAction 0) opens the share window under it, the open project's export
     * (ExportStateHandler), and again after its close button; a movie picked there opens the movie destinations under the
     * same button. The hidden project list's share window stays closed.
     */
    @Test
    fun theExportButtonOpensTheShareWindowAndItsMovieDestinations() {
        val storyline = open(LumaTrack(level = 0, assetList = listOf(title(1, 0L), title(2, 4000L))))
        val share = storyline.clipLayoutHolder.value as app.export.ui.ShareExportWindow
        assertFalse(share.popupWindow.isShowing)

        storyline.views.btnExport.performClick()
        waitFor { share.popupWindow.isShowing }
        assertTrue(share.popupWindow.isShowing)
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        val list = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        assertFalse(list.lazyDeleteHandler.isInitialized() && list.lazyDeleteHandler.value.popupWindow.isShowing)
        // Its close button closes it: the export button opens it again.
        share.findViewById<View>(R.id.ivClose).performClick()
        waitFor { list.exportViewModel.state.exportWindowState == com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState.Closed }
        com.pelnodor.luma.start.StartScreen.settle(java.time.Duration.ofSeconds(1))
        storyline.views.btnExport.performClick()
        waitFor { share.popupWindow.isShowing }
        assertTrue(share.popupWindow.isShowing)

        share.findViewById<View>(R.id.tvMovie).performClick()
        val destinations = storyline.zoomHolder.value as app.export.ui.ExportDestinationsView
        waitFor { destinations.popupWindow.isShowing }
        assertTrue(destinations.popupWindow.isShowing)
        assertEquals(projectId, list.exportViewModel.state.project?.id)
    }

    /**
     * The mixers and headers buttons (11, 10) show and hide the tracks' mixer and header columns; layouts (8) picks the
     * screen's scene; the projects button (13) leaves the project for the project list, whose row opens it again.
     */
    @Test
    fun theMixersHeadersLayoutsAndProjectsButtonsSwitchWhatTheScreenShows() {
        val storyline = open(LumaTrack(level = 0, assetList = listOf(title(1, 0L), title(2, 4000L))))
        val columns = { storyline.views.headersMixersView.headersMixersVisibility }
        val before = columns()
        storyline.views.btnMixers.performClick()
        waitFor { columns().mixersVisible != before.mixersVisible }
        assertEquals(!before.mixersVisible, columns().mixersVisible)
        assertEquals(!before.mixersVisible, storyline.views.mixersCheckBox.isChecked)
        storyline.views.btnHeaders.performClick()
        waitFor { columns().headersVisible != before.headersVisible }
        assertEquals(!before.headersVisible to !before.mixersVisible, columns().headersVisible to columns().mixersVisible)

        // Layouts (8): a layout tapped in its window becomes the project screen's scene, and the window closes.
        storyline.views.btnLayouts.performClick()
        val layouts = storyline.storylineMenu!!
        assertTrue(layouts.popupWindow.isShowing)
        layouts.findViewById<View>(R.id.btn_layout_landscape_wide_2).performClick()
        waitFor { storyline.viewModel.projectInteractor.sceneFlow.value != null }
        assertEquals(app.scene.SceneLayout.LandscapeWide2, storyline.viewModel.projectInteractor.sceneFlow.value?.second)
        assertFalse(layouts.popupWindow.isShowing)
        // The screen (portrait here) follows the picked scene 2: its MotionLayout goes to that layout's constraint set.
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        val editor = screen.viewModel as EditorViewModel
        val motion = screen.view!!.findViewById<androidx.constraintlayout.motion.widget.MotionLayout>(R.id.layMotion)
        waitFor { editor.currentState().currentLayoutScheme.name.endsWith("2") && motion.endState == editor.currentState().currentLayoutScheme.projectConstraintSetId }
        val scene = editor.currentState().currentLayoutScheme
        assertTrue(scene.name, scene.name.startsWith("Portrait") && scene.name.endsWith("2"))
        assertEquals(scene.projectConstraintSetId, motion.endState)

        // Settings (6): the help and settings window shows under its button; once closed, the button opens it again.
        val settings = storyline.footerHolder.value as app.settings2.HelpAndSettingsWindow
        for (time in 1..2) {
            storyline.views.btnSettings.performClick()
            waitFor { settings.popupWindow?.isShowing == true }
            assertTrue(settings.popupWindow!!.isShowing)
            settings.popupWindow!!.dismiss()
            waitFor { !(storyline.viewModel.currentValue as app.storyline.ViewState).isHelpAndSettingsWindowOpen }
        }

        storyline.views.btnProjects.performClick()
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.ProjectList }
        waitFor { storyline.isHidden }
        assertEquals(ProjectListPlayerState.ProjectList, editor.currentState().projectListPlayerState)
        assertTrue(storyline.isHidden)
        assertFalse(screen.childFragmentManager.findFragmentById(R.id.layProjectList)!!.isHidden)
        // Back in the list, a tap on the project's row (still the selected one) opens it again.
        ClipEditorSteps.tapProjectRow(screen, projectId)
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.Project }
        assertEquals(ProjectListPlayerState.Project, editor.currentState().projectListPlayerState)
    }

    /**
     * On a landscape screen the layouts window (8) shows the landscape wide layouts, the screen's marked; a layout picked
     * there stays the screen's after the projects button (13) and the project's row open the project again.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "land")
    fun aLayoutPickedInTheLayoutsWindowIsKept() {
        val storyline = open(LumaTrack(level = 0, assetList = listOf(title(1, 0L))))
        val editor = (activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment).viewModel as EditorViewModel
        fun window(): app.ui.clipboard.LayoutsWindow {
            storyline.views.btnLayouts.performClick()
            return storyline.storylineMenu!!.also { ClipEditorSteps.settle(300) }
        }
        val shown = { w: app.ui.clipboard.LayoutsWindow -> w.layoutViews.root.children.filter { it.isClickable && it.visibility == View.VISIBLE } }
        var layouts = window()
        assertEquals((1..6).map { "$it" }, shown(layouts).map { it.tag }.toList())
        assertEquals("1", shown(layouts).single { it.isSelected }.tag)
        layouts.findViewById<View>(R.id.btn_layout_landscape_wide_2).performClick()
        waitFor { editor.currentState().currentLayoutScheme == app.scene.SceneLayout.LandscapeWide2 }

        storyline.views.btnProjects.performClick()
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.ProjectList }
        ClipEditorSteps.tapProjectRow(activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment, projectId)
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.Project }
        ClipEditorSteps.settle(1000)
        assertEquals(app.scene.SceneLayout.LandscapeWide2, editor.currentState().currentLayoutScheme)
        layouts = window()
        assertEquals("2", shown(layouts).single { it.isSelected }.tag)
    }

    /** Turned to landscape, the screen shows its landscape layout and the layouts window the landscape wide ones, that one marked. */
    @Test
    fun theLayoutsWindowFollowsATurnedScreen() {
        open(LumaTrack(level = 0, assetList = listOf(title(1, 0L))))
        RuntimeEnvironment.setQualifiers("+land")
        controller.recreate()
        activity = controller.get()
        waitFor { storyline()?.view != null }
        ClipEditorSteps.settle(1000)
        storyline()!!.views.btnLayouts.performClick()
        ClipEditorSteps.settle(300)
        val shown = storyline()!!.storylineMenu!!.layoutViews.root.children.filter { it.isClickable && it.visibility == View.VISIBLE }
        assertEquals((1..6).map { "$it" } to "1", shown.map { it.tag }.toList() to shown.single { it.isSelected }.tag)
    }

    /**
     * The storyline's timecode shows the player's position (its playhead renderer, StorylineCallback3 1): the player's
     * jump-forward button to the next clip starts (4 s, 8 s), then its jump-back button to those before (4 s, then 0).
     */
    @Test
    fun theStorylinesTimecodeFollowsThePlayersPosition() {
        val storyline = open(LumaTrack(level = 0, assetList = listOf(title(1, 0L), title(2, 4000L), title(3, 8000L))))
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        val pane = screen.childFragmentManager.findFragmentById(R.id.layPlayer) as com.pelnodor.luma.ui.screens.player.PlayerFragment
        val buttons = pane.binding as app.ui.binding.FragmentPlayerBinding
        for ((button, ms) in listOf(buttons.btnJumpForward to 4000L, buttons.btnJumpForward to 8000L, buttons.btnJumpBack to 4000L, buttons.btnJumpBack to 0L)) {
            val down = SystemClock.uptimeMillis()
            button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            button.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
            val shown = app.timecode.formatTimecode(ms / 1000.0, storyline.viewModel.frameRate())
            waitFor { pane.viewModel.getCurrentPosition() == ms && storyline.views.tvTimecode.text.toString() == shown }
            assertEquals(ms, pane.viewModel.getCurrentPosition())
            assertEquals(shown, storyline.views.tvTimecode.text.toString())
        }
    }

    /**
     * A press held on the storyline (its tracks' horizontal scroll, through StorylineTouchDispatcher) draws a lasso:
     * the clips it covers become the stored multi-selection, but for those of a locked track. A drag that moves at once
     * scrolls and selects nothing.
     */
    @Test
    fun aLassoHeldOverTheFirstTwoClipsSelectsThem() {
        val storyline = open(
            LumaTrack(level = 0, assetList = listOf(title(1, 0L), title(2, 4000L), title(3, 8000L))),
            LumaTrack(level = 1, isLocked = true, assetList = listOf(title(4, 0L, length = 2000L), title(5, 4000L, length = 2000L))),
        )
        val rows = storyline.views.assetContainer
        fun clip(id: Int) = rows.children.flatMap { (it as ViewGroup).children }.filterIsInstance<StorylineAssetView>()
            .firstOrNull { it.assetCanNull?.id == id && it.width > 0 }
        waitFor { clip(3) != null && clip(5) != null }
        // The lasso covers the main track's row and the locked track 1's row.
        val row = clip(2)!!.parent as View
        val locked = clip(5)!!.parent as View
        val top = rows.top + minOf(row.top, locked.top) + 1f
        val bottom = rows.top + maxOf(row.bottom, locked.bottom) - 1f
        val timeline = storyline.views.timeline
        // The rows scroll in the timeline (to the playhead): its own x is the rows' less its scroll.
        val endX = clip(2)!!.x + clip(2)!!.width / 2f - timeline.scrollX
        fun drag(hold: Long) {
            val down = SystemClock.uptimeMillis()
            timeline.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, top, 0))
            Thread.sleep(hold)
            ClipEditorSteps.settle(100)
            for (step in 1..5) {
                timeline.dispatchTouchEvent(MotionEvent.obtain(down, down + hold + step * 20, MotionEvent.ACTION_MOVE, endX * step / 5, top + (bottom - top) * step / 5, 0))
            }
            timeline.dispatchTouchEvent(MotionEvent.obtain(down, down + hold + 200, MotionEvent.ACTION_UP, endX, bottom, 0))
            ClipEditorSteps.settle(1000)
        }
        val selected = { stored().filter { it.isSelected }.map { it.id } }

        drag(hold = 0)
        assertEquals(emptyList<Int>(), selected())

        drag(hold = 400)
        waitFor { selected() == listOf(1, 2) }
        assertEquals(listOf(1, 2), selected())
    }

    /** Add clip (StorylineClickListener 2) opens its window (ShowAddClipPopupJob); its main-title row adds a title clip. */
    @Test
    fun theAddClipWindowsMainTitleRowAddsATitleClip() {
        val storyline = open(LumaTrack(level = 0, assetList = listOf(title(1, 0L), title(2, 4000L))))
        storyline.views.btnAddClip.performClick()
        val window = storyline.volumePopupHolder.value
        waitFor { window.popupWindow.isShowing }
        assertTrue(window.popupWindow.isShowing)
        val mainTitle = window.findViewById<View>(R.id.tv_main_title)
        assertTrue(mainTitle.isEnabled)
        mainTitle.performClick()
        waitFor { stored().size == 3 }
        assertEquals(3, stored().filterIsInstance<MediaAsset.Title>().size)
        assertFalse(window.popupWindow.isShowing)
    }
}
