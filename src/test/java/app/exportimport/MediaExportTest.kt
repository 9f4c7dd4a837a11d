package app.exportimport

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.testing.FolderDocumentsProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * A movie or audio export as the user runs it: share → Audio only → Files → the audio settings window (its format
 * picked in the selector) → export → info window → folder picker → the export service renders the project through
 * the app's export engine (ExportCoordinator → VideoExportUseCase → Exporter) into the picked folder.
 */
@RunWith(AppProcessTestRunner::class)
class MediaExportTest {

    private fun blank(id: Int, start: Long, length: Long) =
        MediaAsset.Blank(id = id, origDuration = length, duration = length, origStartPosition = start, origTrimPosition = length)
            .apply { projectFrameRate = Project().frameRateType }

    /** The audio settings window's format selector, then its [row] in the picker. */
    private fun pickFormat(run: ExportRun, row: Int) {
        run.projectList.lazyAlertHandler.value.findViewById<View>(R.id.tvFileFormatSelector).performClick()
        StartScreen.settle(Duration.ofMillis(300))
        val picker = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_single_selection)
        picker.measure(0, 0); picker.layout(0, 0, 800, 800)
        picker.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        StartScreen.settle(Duration.ofMillis(300))
    }

    private fun exportAudioOnly(run: ExportRun, formatRow: Int): File {
        run.share(R.id.tvAudioOnly)
        run.projectList.lazyDuplicateHandler.value.onItemClick.invoke(ExportImportPath.Files)
        ExportRun.waitFor { run.exportViewModel.state.exportWindowState is ExportWindowState.ExportSettingsWindowOpen.AudioSettingsWindow }
        pickFormat(run, formatRow)
        run.projectList.lazyAlertHandler.value.findViewById<View>(R.id.ivExport).performClick()
        ExportRun.waitFor { run.exportViewModel.state.exportWindowState is ExportWindowState.ExportInfoWindowOpen.ExportLocal }
        run.projectList.lazyPopupHandler.value.onExportClick.invoke()
        StartScreen.settle(Duration.ofMillis(300))
        val folder = File(RuntimeEnvironment.getApplication().filesDir, "picked")
        run.pickFolderAndExport(FolderDocumentsProvider.treeOf(folder))
        return folder
    }

    private fun shownMessage(text: String): Boolean = ShadowDialog.getShownDialogs().any {
        it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == text
    }

    @Test
    fun anAudioOnlyExportOfAProjectWithoutSoundEndsInTheEnginesError() {
        val run = ExportRun()
        run.openProject("Holiday", listOf(LumaTrack(level = 0, assetList = listOf(blank(1, 0, 1000), blank(2, 1000, 500)))))
        val folder = exportAudioOnly(run, formatRow = 1)

        ExportRun.waitFor { shownMessage("Audio format is not compatible") }
        assertEquals(true, shownMessage("Audio format is not compatible"))
        // The target the picked format named was opened in the picked folder before the engine refused.
        assertEquals(listOf("Holiday.wav"), folder.list()!!.toList())
    }

    @Test
    fun aMovieOfAnEmptyProjectEndsInTheEnginesDurationRule() {
        val run = ExportRun()
        run.openProject("Empty")
        run.share(R.id.tvMovie)
        run.projectList.lazyDuplicateHandler.value.onItemClick.invoke(ExportImportPath.Files)
        ExportRun.waitFor { run.exportViewModel.state.exportWindowState is ExportWindowState.ExportSettingsWindowOpen.MovieSettingsWindow }
        run.projectList.lazyHelpHandler.value.findViewById<View>(R.id.ivExport).performClick()
        ExportRun.waitFor { run.exportViewModel.state.exportWindowState is ExportWindowState.ExportInfoWindowOpen.ExportLocal }
        run.projectList.lazyPopupHandler.value.onExportClick.invoke()
        StartScreen.settle(Duration.ofMillis(300))
        val folder = File(RuntimeEnvironment.getApplication().filesDir, "movies")
        run.pickFolderAndExport(FolderDocumentsProvider.treeOf(folder))

        ExportRun.waitFor { shownMessage("Duration must be greater than 0.") }
        assertEquals(true, shownMessage("Duration must be greater than 0."))
        assertEquals(listOf("Empty.mp4"), folder.list()!!.toList())
    }
}
