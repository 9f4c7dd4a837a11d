/*
 * Steps through the project list's share and export windows and checks the export view model's
 * window state after each user action. Each test builds its own ExportRun. A wait is followed by
 * an assertion because ExportRun.waitFor returns silently when its time runs out.
 */
package app.exportimport

import android.view.View
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import com.pelnodor.luma.start.AppProcessTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The project list's export windows as the storyline's are wired (first-commit StorylineCallback 9-12): the movie
 * settings window's back shows the destinations again, the info window's back the settings window, and a touch
 * outside the settings window (its popup dismissed) closes the export windows.
 */
@RunWith(AppProcessTestRunner::class)
class ExportWindowsBackTest {
    @Test
    fun theBackButtonsStepBackAndATouchOutsideCloses() {
        val run = ExportRun()
        run.openProject("Red")
        run.share(R.id.tvMovie)
        run.pickDestination(ExportImportPath.Files)
        // The handle is taken once and reused: the same lazy window shows the movie settings again
        // after the second destination pick.
        val settings = run.projectList.lazyHelpHandler.value
        ExportRun.waitFor { run.exportViewModel.state.exportWindowState is ExportWindowState.ExportSettingsWindowOpen.MovieSettingsWindow }
        // Back from the settings window returns to the destinations state, not to Closed.
        settings.findViewById<View>(R.id.ivBack).performClick()
        ExportRun.waitFor { run.exportViewModel.state.exportWindowState is ExportWindowState.ExportDestinationsOpen }
        assertTrue(run.exportViewModel.state.exportWindowState is ExportWindowState.ExportDestinationsOpen)

        // The settings window has to be reopened before the info window can be reached.
        run.pickDestination(ExportImportPath.Files)
        ExportRun.waitFor { run.exportViewModel.state.exportWindowState is ExportWindowState.ExportSettingsWindowOpen.MovieSettingsWindow }
        settings.findViewById<View>(R.id.ivExport).performClick()
        val info = run.projectList.lazyPopupHandler.value
        // The wait covers both the state and the shown popup, since the state can change before
        // the popup appears.
        ExportRun.waitFor { run.exportViewModel.state.exportWindowState is ExportWindowState.ExportInfoWindowOpen && info.popupWindow.isShowing }
        info.findViewById<View>(R.id.ivBack).performClick()
        ExportRun.waitFor { run.exportViewModel.state.exportWindowState is ExportWindowState.ExportSettingsWindowOpen.MovieSettingsWindow && settings.popupWindow.isShowing }
        assertTrue(settings.popupWindow.isShowing)

        // Dismissing the popup directly acts as a touch outside it, and the whole export flow goes
        // to Closed.
        settings.popupWindow.dismiss()
        ExportRun.waitFor { run.exportViewModel.state.exportWindowState == ExportWindowState.Closed }
        assertEquals(ExportWindowState.Closed, run.exportViewModel.state.exportWindowState)
    }

    /** The share window's close button, or a touch outside it, closes it: the share button opens it again. */
    @Test
    fun aClosedShareWindowOpensAgainFromTheShareButton() {
        val run = ExportRun()
        run.openProject("Red")
        val share = run.projectList.lazyDeleteHandler
        val shareButton = run.projectList.requireView().findViewById<View>(R.id.ivShare)
        shareButton.performClick()
        ExportRun.waitFor { share.value.popupWindow.isShowing }
        // The close button is the first way out; the popup dismissal at 381 is the second. After
        // each one the share button must open the window again.
        share.value.findViewById<View>(R.id.ivClose).performClick()
        ExportRun.waitFor { run.exportViewModel.state.exportWindowState == ExportWindowState.Closed }
        shareButton.performClick()
        ExportRun.waitFor { share.value.popupWindow.isShowing }
        assertTrue(share.value.popupWindow.isShowing)
        share.value.popupWindow.dismiss()
        ExportRun.waitFor { run.exportViewModel.state.exportWindowState == ExportWindowState.Closed }
        shareButton.performClick()
        ExportRun.waitFor { share.value.popupWindow.isShowing }
        assertTrue(share.value.popupWindow.isShowing)
    }
}
