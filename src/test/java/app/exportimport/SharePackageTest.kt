package app.exportimport

import android.os.Bundle
import android.view.View
import app.preview3.ProjectFragment
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The project list's share button opens the share window; picking "Project package" in it opens the
 * destinations window for the project package (the first step of ProjectPackageExportWindowsTest's path).
 */
@RunWith(AppProcessTestRunner::class)
class SharePackageTest {

    @Test
    fun packageInTheShareWindowOpensItsDestinations() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        val projectList = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment

        projectList.requireView().findViewById<View>(R.id.ivShare).performClick()
        StartScreen.settle(Duration.ofMillis(500))
        val opened = projectList.exportViewModel.currentValue.exportWindowState
        assertTrue(opened.toString(), opened is ExportWindowState.ShareExportWindowOpen)

        projectList.lazyDeleteHandler.value.findViewById<View>(R.id.tvLumaFusionProjectPackage).performClick()
        var state = projectList.exportViewModel.currentValue.exportWindowState
        for (step in 1..20) {
            if (state is ExportWindowState.ExportDestinationsOpen) break
            StartScreen.settle(Duration.ofMillis(200))
            state = projectList.exportViewModel.currentValue.exportWindowState
        }
        assertTrue(state.toString(), state is ExportWindowState.ExportDestinationsOpen)
        assertEquals(ExportType.LumaFusionProjectPackage, (state as ExportWindowState.ExportDestinationsOpen).exportType)
    }
}
