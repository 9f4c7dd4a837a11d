package app.videofilter

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import app.effect.ui.VideoFiltersFragment
import app.exportimport.ImportViewModel
import app.exportimport.stateOf
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.ui.binding.GarvaToBinding
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.lut.LutFilterType
import com.pelnodor.luma.service.ImportService
import com.pelnodor.luma.start.AppProcessTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * A LUT picked through the video filter pane's import button (its own import window's Files row) while the clip editor's video filters are open: the import service
 * files it, the filters pane lists it among its presets (FilterUpdateCollector) and puts it on the selected clip; a
 * picked .cube that holds no table is skipped.
 */
@RunWith(AppProcessTestRunner::class)
class LutImportTest {

    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            ClipEditorSteps.settle(20)
            Thread.sleep(10)
        }
    }

    /**
     * Opens the clip editor's video filters, picks Warm.cube and Notes.cube through the pane's own import window and
     * waits for Warm among the presets: the activity, the pane and its view model.
     */
    private fun importWarm(): Triple<com.pelnodor.luma.ui.main.MainActivity, VideoFiltersFragment, VideoFiltersViewModel> {
        val (activity, screen) = ClipEditorSteps.openClipEditor()
        val editor = screen as GarvaToFragment
        (editor.binding as GarvaToBinding).ivVideoEffects.performClick()
        ClipEditorSteps.settle(1000)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { editor.childFragmentManager.fragments.any { it is VideoFiltersFragment } }
        val filters = editor.childFragmentManager.fragments.single { it is VideoFiltersFragment } as VideoFiltersFragment
        val viewModel = filters.viewModel as VideoFiltersViewModel
        waitFor("presets") { viewModel.getCurrentValue().videoFilterPresets.isNotEmpty() }

        val app = RuntimeEnvironment.getApplication()
        val cube = File(app.cacheDir, "Warm.cube").apply {
            writeText("LUT_3D_SIZE 2\n" + (0 until 8).joinToString("\n") { i -> "${i and 1} ${(i shr 1) and 1} ${(i shr 2) and 1}" } + "\n")
        }
        // The pane's import button opens the import window for presets; its Files source opens the system's picker.
        val imports = ViewModelProvider(activity)[ImportViewModel::class.java]
        (filters.binding as com.luma_touch.lumafusion.edu.databinding.FragmentVideoFiltersBinding).ivImport.performClick()
        waitFor("the import window") { stateOf(imports).importWindowState.importStatesStack.firstOrNull() is ImportState.ImportSourceSelectionOpen }
        val sources = (stateOf(imports).importWindowState.importStatesStack.first() as ImportState.ImportSourceSelectionOpen).importSources
        // The pane's own import window lists the sources; a tap on the Files row opens the picker.
        val window = filters.importBrowserWindow.value
        val rows = window.binding.rvImportMedia
        waitFor("the window's sources") { rows.adapter!!.itemCount == sources.size }
        val files = sources.indexOfFirst { it.importSource == ExportImportPath.Files }
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(600, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 600, 2000)
        waitFor("the Files row") { rows.findViewHolderForAdapterPosition(files) != null }
        rows.findViewHolderForAdapterPosition(files)!!.itemView.performClick()
        waitFor("the picker") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(888, picker.requestCode)
        // A second picked file named .cube holds no table: it is skipped, and the LUT that did load goes on the clip.
        val broken = File(app.cacheDir, "Notes.cube").apply { writeText("not a lut\n") }
        val picked = Intent().apply {
            clipData = android.content.ClipData.newRawUri("", Uri.fromFile(cube)).apply { addItem(android.content.ClipData.Item(Uri.fromFile(broken))) }
        }
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, picked)
        ClipEditorSteps.settle(200)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { shadowOf(app).peekNextStartedService() != null }
        val request = shadowOf(app).nextStartedService
        assertEquals(ImportService.Action.StartImport, request?.action)
        Robolectric.buildService(ImportService::class.java, request).create().startCommand(0, 1)

        waitFor("the LUT among the presets") {
            viewModel.getCurrentValue().videoFilterPresets.any { it is VideoFilter.LutFilter && it.type is LutFilterType.Custom && it.keyName == "Warm" }
        }
        return Triple(activity, filters, viewModel)
    }

    @Test
    fun aLutPickedForImportJoinsTheFiltersAndGoesOnTheClip() {
        val (activity, _, viewModel) = importWarm()
        fun lutOnClip() = ClipEditorSteps.project(activity).selectedEdiatableClip!!.effectList
            .filterIsInstance<Effect.Video>().flatMap { it.assets }.map { it.startEffect }.filterIsInstance<VideoFilter.LutFilter>()
        waitFor("the LUT on the clip") { lutOnClip().any { it.type is LutFilterType.Custom && it.keyName == "Warm" } }
        assertTrue(viewModel.getCurrentValue().videoFilterPresets.none { it is VideoFilter.LutFilter && it.keyName == "Notes" })
    }

    /**
     * A long press on an imported LUT's tile (LUT tab) opens the preset menu for that LUT (UserFilterAction 0: its id
     * and name); its rename opens the rename window, whose Done renames the LUT (RenameFilterJob, UpdateCustomLutCoroutine).
     */
    @Test
    fun aLongPressOnAnImportedLutsTileOpensItsMenuWhoseRenameRenamesIt() {
        val (_, filters, viewModel) = importWarm()
        filters.viewBinding.lutTab.performClick()
        fun isWarm(f: Any?) = f is VideoFilter.LutFilter && f.type is LutFilterType.Custom
        waitFor("the LUT tile") { viewModel.filterItems.any { isWarm((it as app.videofilter2.FilterItem).videoFilter) } }
        val warm = viewModel.filterItems.map { (it as app.videofilter2.FilterItem).videoFilter }.single { isWarm(it) } as VideoFilter.LutFilter
        val tiles = filters.viewBinding.rvFilterThumbs
        val position = viewModel.filterItems.indexOfFirst { isWarm((it as app.videofilter2.FilterItem).videoFilter) }
        tiles.measure(android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(600, android.view.View.MeasureSpec.EXACTLY))
        tiles.layout(0, 0, 4000, 600)
        tiles.scrollToPosition(position)
        waitFor("the tile's view") { tiles.findViewHolderForAdapterPosition(position) != null }
        val menu = filters.userPresetMenuWindow
        assertTrue(!menu.isAttachedToWindow)
        tiles.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<android.view.View>(com.luma_touch.lumafusion.edu.R.id.filterItemRoot).performLongClick()
        ClipEditorSteps.settle(200)
        assertTrue(menu.isAttachedToWindow)
        assertEquals((warm.type as LutFilterType.Custom).id.toInt() to "Warm", menu.filterIndex to menu.userFilterName)
        // The menu's rename opens the rename window with the LUT's name; a typed name and the keyboard's Done rename it.
        menu.findViewById<android.view.View>(com.luma_touch.lumafusion.edu.R.id.tvRename).performClick()
        val window = filters.renameUserPresetWindow
        waitFor("the rename window") { window.isAttachedToWindow }
        val field = window.findViewById<android.widget.EditText>(com.luma_touch.lumafusion.edu.R.id.et_edit_text)
        assertEquals("Warm", field.text.toString())
        field.setText("Cold")
        ClipEditorSteps.settle(100)
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        waitFor("the renamed LUT") { viewModel.getCurrentValue().videoFilterPresets.any { isWarm(it) && (it as VideoFilter.LutFilter).keyName == "Cold" } }
        assertTrue(viewModel.getCurrentValue().videoFilterPresets.none { isWarm(it) && (it as VideoFilter.LutFilter).keyName == "Warm" })
    }

    /**
     * The preset menu's delete on an imported LUT's tile (LUT tab) asks first; the dialog's Delete (DialogClickListener 4,
     * RemoveCustomLut) deletes the LUT from the LUT store and takes it out of the pane's presets.
     */
    @Test
    fun theMenusDeleteOnAnImportedLutsTileDeletesTheLut() {
        val (activity, filters, viewModel) = importWarm()
        filters.viewBinding.lutTab.performClick()
        fun isWarm(f: Any?) = f is VideoFilter.LutFilter && f.type is LutFilterType.Custom
        waitFor("the LUT tile") { viewModel.filterItems.any { isWarm((it as app.videofilter2.FilterItem).videoFilter) } }
        val id = ((viewModel.filterItems.map { (it as app.videofilter2.FilterItem).videoFilter }.single { isWarm(it) } as VideoFilter.LutFilter).type as LutFilterType.Custom).id
        val store = viewModel.lutsRepo as app.media3.LutCache
        assertTrue(kotlinx.coroutines.runBlocking { store.getCustomLut(id) } != null)
        val tiles = filters.viewBinding.rvFilterThumbs
        val position = viewModel.filterItems.indexOfFirst { isWarm((it as app.videofilter2.FilterItem).videoFilter) }
        tiles.measure(android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(600, android.view.View.MeasureSpec.EXACTLY))
        tiles.layout(0, 0, 4000, 600)
        tiles.scrollToPosition(position)
        waitFor("the tile's view") { tiles.findViewHolderForAdapterPosition(position) != null }
        tiles.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<android.view.View>(com.luma_touch.lumafusion.edu.R.id.filterItemRoot).performLongClick()
        ClipEditorSteps.settle(200)
        filters.userPresetMenuWindow.findViewById<android.view.View>(com.luma_touch.lumafusion.edu.R.id.tvDelete).performClick()
        val confirm = activity.getString(com.luma_touch.lumafusion.edu.R.string.user_presets__delete_preset_subtitle)
        fun shown() = org.robolectric.shadows.ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>()
            .lastOrNull { it.isShowing && it.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() == confirm }
        waitFor("the delete window") { shown() != null }
        shown()!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the LUT gone from the presets") { viewModel.getCurrentValue().videoFilterPresets.none { isWarm(it) } }
        assertEquals(null, kotlinx.coroutines.runBlocking { store.getCustomLut(id) })
        assertTrue(viewModel.filterItems.none { isWarm((it as app.videofilter2.FilterItem).videoFilter) })
    }

    /** The pane openImportWindow opened. */
    private var openedPane: VideoFiltersFragment? = null

    /** Opens the pane's own import window by its import button: the import view model and the window. */
    private fun openImportWindow(): Pair<ImportViewModel, app.ui.importlist.ImportMediaWindow> {
        val (activity, screen) = ClipEditorSteps.openClipEditor()
        val editor = screen as GarvaToFragment
        (editor.binding as GarvaToBinding).ivVideoEffects.performClick()
        ClipEditorSteps.settle(1000)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { editor.childFragmentManager.fragments.any { it is VideoFiltersFragment } }
        val filters = editor.childFragmentManager.fragments.single { it is VideoFiltersFragment } as VideoFiltersFragment
        val imports = ViewModelProvider(activity)[ImportViewModel::class.java]
        (filters.binding as com.luma_touch.lumafusion.edu.databinding.FragmentVideoFiltersBinding).ivImport.performClick()
        waitFor("the import window") { stateOf(imports).importWindowState.importStatesStack.firstOrNull() is ImportState.ImportSourceSelectionOpen }
        assertEquals(false, stateOf(imports).importWindowState.isClosed)
        openedPane = filters
        return imports to filters.importBrowserWindow.value
    }

    /** The pane's import window's own close button tells the import view model that the window closed. */
    @Test
    fun theImportWindowsCloseButtonClosesTheImportState() {
        val (imports, window) = openImportWindow()
        window.binding.ivCloseImportMediaWindow.performClick()
        ClipEditorSteps.settle(200)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { stateOf(imports).importWindowState.isClosed }
        assertEquals(true, stateOf(imports).importWindowState.isClosed)
    }

    /** A tap outside the shown window (after the pane's closed state had closed it once) reports the close as well. */
    @Test
    fun aTapOutsideTheImportWindowClosesTheImportState() {
        val (imports, window) = openImportWindow()
        waitFor("the shown import window") { window.isAttachedToWindow }
        val t = android.os.SystemClock.uptimeMillis()
        window.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_OUTSIDE, -10f, -10f, 0))
        ClipEditorSteps.settle(200)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { stateOf(imports).importWindowState.isClosed }
        assertEquals(true, stateOf(imports).importWindowState.isClosed)
    }

    /** The import window's add/edit row opens the pane's edit sources window (VideoFilterCallback 1); its back closes it. */
    @Test
    fun theAddEditRowOpensTheEditSourcesWindowWhoseBackClosesIt() {
        val (imports, window) = openImportWindow()
        val sources = (stateOf(imports).importWindowState.importStatesStack.first() as ImportState.ImportSourceSelectionOpen).importSources
        val rows = window.binding.rvImportMedia
        waitFor("the window's sources") { rows.adapter!!.itemCount == sources.size }
        val addEdit = sources.indexOfFirst { it.importSource == ExportImportPath.AddEdit }
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(600, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 600, 2000)
        waitFor("the add/edit row") { rows.findViewHolderForAdapterPosition(addEdit) != null }
        rows.findViewHolderForAdapterPosition(addEdit)!!.itemView.performClick()
        val edit = openedPane!!.thumbsController.value
        waitFor("the edit sources window") { edit.popupWindow.isShowing }
        edit.findViewById<android.view.View>(com.luma_touch.lumafusion.edu.R.id.ivBack).performClick()
        waitFor("the edit sources closed") { stateOf(imports).editSourceState.isClosed && !edit.popupWindow.isShowing }
    }
}
