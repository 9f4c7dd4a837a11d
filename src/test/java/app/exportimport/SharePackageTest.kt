package app.exportimport

import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import com.pelnodor.luma.start.AppProcessTestRunner
import org.junit.Assert.assertEquals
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
}
