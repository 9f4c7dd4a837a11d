package app.exportimport

import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import com.pelnodor.luma.start.AppProcessTestRunner
import app.garvato.ClipEditorSteps
import com.pelnodor.luma.start.StartScreen
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The project list's share button opens the share window; picking "Movie" in it opens the destinations window with
 * the app's built-in destinations for a movie (ExportDestinationDao's rows, in ExportDispatchCoroutine's order).
 */
@RunWith(AppProcessTestRunner::class)
class SharePackageTest {

    @Test
    fun movieInTheShareWindowOpensItsDestinations() {
        val run = ExportRun()
        run.share(R.id.tvMovie)

        val state = run.exportViewModel.state.exportWindowState as ExportWindowState.ExportDestinationsOpen
        assertEquals(ExportType.ExportAsMedia.Movie, state.exportType)
        assertEquals(
            listOf("Files", "Rendered Movies Folder", "Media", "Google Photos", "Google Drive", "OneDrive", "Box", "Dropbox", "Vimeo", "YouTube"),
            state.destinations.map { it.destination.name },
        )
        assertEquals(10, run.projectList.lazyDuplicateHandler.value.adapter.itemCount)
    }

    /**
     * On the small default screen (the window 470 px high) the ten movie destinations scroll above the add/edit row,
     * which a real touch reaches: the edit destinations window opens.
     */
    @Test
    fun theAddEditRowUnderTheMovieDestinationsTouchedOnTheScreenOpensTheEditWindow() {
        val run = ExportRun()
        run.share(R.id.tvMovie)
        val destinations = run.projectList.lazyDuplicateHandler.value
        ExportRun.waitFor { destinations.popupWindow.isShowing && destinations.adapter.itemCount == 10 }
        StartScreen.settle(Duration.ofMillis(300))

        ClipEditorSteps.touch(destinations.findViewById(R.id.tvAddEditDestinations))
        ExportRun.waitFor { run.projectList.lazyActionHandler.isInitialized() && run.projectList.lazyActionHandler.value.popupWindow.isShowing }
        assertTrue(run.exportViewModel.state.exportWindowState is ExportWindowState.AddEditDestinationsOpen)
        assertTrue(run.projectList.lazyActionHandler.value.popupWindow.isShowing)
    }
}
