package app.exportimport

import analytics.AnalyticsModule
import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import api.ApiModule
import app.di.AssetCache
import app.di.GsonBuilderFactory
import app.di.SettingsStores
import app.di2.AppComponent
import app.di2.bindBlockProviders
import com.pelnodor.luma.domain.entity.AppCategory
import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.ChromeOSDevice
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.SourceLocation
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportDestinationModel
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import com.pelnodor.luma.start.AppProcessTestRunner
import kotlinx.coroutines.runBlocking
import modules.DispatcherProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.ContextHolder

/**
 * Exporting a project package to Files from the export windows: picking Files in the destinations window
 * (ExportDispatchCoroutine, which ExportViewModel.selectDestination launches) opens the project settings window
 * for Files with the project's name; applying those settings (ExportSettingsWindowContinuation, launched by
 * onSettingsApplied) opens the local export info window with them.
 */
@RunWith(AppProcessTestRunner::class)
@Config(application = Application::class)
class ProjectPackageExportWindowsTest {

    private fun component(): AppComponent {
        val context = RuntimeEnvironment.getApplication()
        val lifecycleScope = com.bumptech.glide.d_2.I(ProcessLifecycleOwner.get().lifecycle)
        val appVersion = AppVersion.getAppVersionByCategory(AppCategory.getAppCategory("Education"), false, false)
        // As LumaApp.onCreate builds it.
        return AppComponent(
            DispatcherProvider(), ApiModule(), AnalyticsModule(), SettingsStores(), AnalyticsModule(), ApiModule(),
            GsonBuilderFactory(), AnalyticsModule(), AssetCache(), ApiModule(), ApiModule(), ApiModule(),
            ApiModule(), AnalyticsModule(),
            context, ChromeOSDevice(false), ContextHolder(context), appVersion, context.contentResolver, lifecycleScope,
        ).also { it.bindBlockProviders() }
    }

    @Test
    fun filesOpensTheProjectSettingsThenTheLocalInfoWindow() = runBlocking {
        val viewModel = component().allViewModelProviders[ExportViewModel::class.java]!!.get() as ExportViewModel
        val project = Project(name = "Holiday")
        val type = ExportType.LumaFusionProjectPackage
        val destinations = ExportWindowState.ExportDestinationsOpen(
            listOf(ExportDestinationModel(0, ExportImportPath.Files, SourceLocation.InUse, "Files", type)),
            type,
        )
        viewModel.setViewState(viewModel.currentValue.copy(exportWindowState = destinations, project = project))

        ExportDispatchCoroutine(destinations, ExportImportPath.Files, viewModel, project).run()

        val settingsWindow = viewModel.currentValue.exportWindowState
        assertTrue(settingsWindow.toString(), settingsWindow is ExportWindowState.ExportSettingsWindowOpen.ProjectSettingsWindow)
        settingsWindow as ExportWindowState.ExportSettingsWindowOpen.ProjectSettingsWindow
        assertEquals(ExportImportPath.Files, settingsWindow.destinationInfo.destination)
        assertEquals(ExportSettings.ExportProjectSettings(false, "Holiday"), settingsWindow.selectedSettings)

        ExportSettingsWindowContinuation(settingsWindow.destinationInfo, type, settingsWindow, viewModel).invoke()

        val infoWindow = viewModel.currentValue.exportWindowState
        assertTrue(infoWindow.toString(), infoWindow is ExportWindowState.ExportInfoWindowOpen.ExportLocal)
        infoWindow as ExportWindowState.ExportInfoWindowOpen.ExportLocal
        assertEquals(settingsWindow.selectedSettings, infoWindow.settings)
        assertEquals(type, infoWindow.exportType)
        assertEquals(ExportImportPath.Files, infoWindow.destinationInfo.destination)
    }
}
