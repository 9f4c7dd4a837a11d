package app.lut

import android.app.Activity
import android.content.Intent
import android.view.View
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.effect.ui.VideoFiltersFragment
import app.exportimport.ExportRun
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.media3.LutCache
import app.ui.binding.GarvaToBinding
import app.videofilter.VideoFiltersViewModel
import app.videofilter2.FilterItem
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LutData
import com.pelnodor.luma.domain.entity.LutType
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.lut.LutFilterType
import com.pelnodor.luma.service.ExportService
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.testing.FolderDocumentsProvider
import com.pelnodor.luma.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * A user LUT exported as a preset from the clip editor's video filters: its LUT tile's menu Share opens the pane's
 * destinations (FilterActionLambda 9: ExportViewModel.renameItem), its Files row the info window, the export button
 * the folder picker, and the export service the app starts writes the .cube file into the picked folder, and the
 * upload-complete dialog shows (ErrorReportTest: the same export of a LUT deleted before it runs). The destinations'
 * add/edit window's back returns to them.
 */
@RunWith(AppProcessTestRunner::class)
class LutPresetExportTest {
    val points = (0 until 8).map { i -> listOf(i % 2, (i / 2) % 2, i / 4).map { it * 0.75f } }

    /** The stored LUT Warm, its tile's menu Share on the clip editor's video filters: the activity, the pane and Warm's id. */
    fun shareWarmLut(): Triple<MainActivity, VideoFiltersFragment, Long> {
        val context = RuntimeEnvironment.getApplication()
        // The device's GPU reports OpenGL ES 3.2 and its storage has room for the file (as ExportRun).
        shadowOf(context.getSystemService(android.app.ActivityManager::class.java))
            .setDeviceConfigurationInfo(android.content.pm.ConfigurationInfo().apply { reqGlEsVersion = 0x30002 })
        org.robolectric.shadows.ShadowStatFs.registerStats(context.filesDir, 100_000, 50_000, 50_000)
        val source = File(context.filesDir, "Warm.cube").apply {
            writeText("# warm\nLUT_3D_SIZE 2\n" + points.joinToString("\n") { it.joinToString(" ") } + "\n")
        }
        val (activity, screen) = ClipEditorSteps.openClipEditor()
        val luts = (ServiceHolder.sharedInstance as AppComponent).lutRepositoryProvider.get() as LutCache
        val id = runBlocking { luts.saveLut(LutData(source.toURI(), "Warm", LutType.Cube)); luts.db.getByFileName("Warm")!!.id }

        // The video filters' LUT tab: a long press on Warm's tile, its menu's Share.
        val editor = screen as GarvaToFragment
        (editor.binding as GarvaToBinding).ivVideoEffects.performClick()
        ExportRun.waitFor { editor.childFragmentManager.fragments.any { it is VideoFiltersFragment } }
        val filters = editor.childFragmentManager.fragments.single { it is VideoFiltersFragment } as VideoFiltersFragment
        val viewModel = filters.viewModel as VideoFiltersViewModel
        filters.viewBinding.lutTab.performClick()
        fun position() = viewModel.filterItems.indexOfFirst { ((it as FilterItem).videoFilter as? VideoFilter.LutFilter)?.type is LutFilterType.Custom }
        ExportRun.waitFor { position() >= 0 }
        val tiles = filters.viewBinding.rvFilterThumbs
        tiles.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        tiles.layout(0, 0, 4000, 600)
        tiles.scrollToPosition(position())
        ExportRun.waitFor { tiles.findViewHolderForAdapterPosition(position()) != null }
        tiles.findViewHolderForAdapterPosition(position())!!.itemView.findViewById<View>(R.id.filterItemRoot).performLongClick()
        ExportRun.waitFor { filters.userPresetMenuWindow.isAttachedToWindow }
        filters.userPresetMenuWindow.findViewById<View>(R.id.tvShare).performClick()
        return Triple(activity, filters, id)
    }

    fun exportWarmLut(deleteFirst: Boolean): Pair<MainActivity, File> {
        val context = RuntimeEnvironment.getApplication()
        val (activity, filters, id) = shareWarmLut()
        val luts = (ServiceHolder.sharedInstance as AppComponent).lutRepositoryProvider.get() as LutCache
        // The pane's destinations window: Files; its info window: export.
        ExportRun.tapDestination(filters.selectionController.value, ExportImportPath.Files)
        val info = filters.overlayController.value
        ExportRun.waitFor { info.popupWindow.isShowing && info.findViewById<android.widget.EditText>(R.id.etMovieName).text.isNotBlank() }
        assertTrue("the Files row opens the info window", info.popupWindow.isShowing)
        info.findViewById<View>(R.id.ivExport).performClick()
        StartScreen.settle(Duration.ofMillis(300))
        if (deleteFirst) runBlocking(Dispatchers.IO) { luts.deleteLut(id) }

        // The folder picker answered with the picked folder; the export service the app starts runs.
        val folder = File(context.filesDir, "picked")
        var picker: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        ExportRun.waitFor {
            picker = shadowOf(activity).nextStartedActivityForResult
            while (picker != null && picker!!.intent.action != Intent.ACTION_OPEN_DOCUMENT_TREE) picker = shadowOf(activity).nextStartedActivityForResult
            picker != null
        }
        shadowOf(activity).receiveResult(picker!!.intent, Activity.RESULT_OK, Intent().setData(FolderDocumentsProvider.treeOf(folder)))
        var started: Intent? = null
        ExportRun.waitFor { shadowOf(context).nextStartedService?.also { started = it } != null }
        Robolectric.buildService(ExportService::class.java, started).create().startCommand(0, 1)
        ExportRun.waitFor { StartScreen.topDialog() != null }
        return activity to folder
    }

    @Test
    fun aStoredLutGoesToThePickedFolderAsACubeFile() {
        val (_, folder) = exportWarmLut(deleteFirst = false)

        val exported = File(folder, "Warm.cube")
        // The export copies under a temporary name and renames the file once copied.
        ExportRun.waitFor { exported.isFile }
        assertTrue(folder.list()!!.toList().toString(), exported.isFile)
        val luts = (ServiceHolder.sharedInstance as AppComponent).lutRepositoryProvider.get() as LutCache
        val table = runBlocking { luts.loadTable(-1L, LutType.Cube, exported.toURI()) }!!
        assertArrayEquals(points.flatten().toFloatArray(), table.dataPoints, 0f)
        assertTrue(StartScreen.topDialog() != null)
    }

    /** The destinations' add/edit button opens the edit destinations window; its back returns to the destinations (onAddEditDestinationClosed). */
    @Test
    fun theEditDestinationsWindowsBackReturnsToTheDestinations() {
        val (_, filters, _) = shareWarmLut()
        val destinations = filters.selectionController.value
        ExportRun.waitFor { destinations.popupWindow.isShowing }
        destinations.findViewById<View>(R.id.tvAddEditDestinations).performClick()
        val edit = filters.timelineController.value
        ExportRun.waitFor { edit.popupWindow.isShowing }
        edit.findViewById<View>(R.id.ivBack).performClick()
        ExportRun.waitFor { destinations.popupWindow.isShowing }
        assertTrue("the destinations shown again", destinations.popupWindow.isShowing)
        assertTrue(!edit.popupWindow.isShowing)
    }
}
