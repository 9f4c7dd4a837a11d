package app.exportimport

import app.di2.ServiceHolder
import analytics.AnalyticsModule
import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ProcessLifecycleOwner
import api.ApiModule
import app.di.AssetCache
import app.di.GsonBuilderFactory
import app.di.SettingsStores
import app.di2.AppComponent
import app.di2.bindBlockProviders
import app.media3.ImportSortingPreferences
import com.pelnodor.luma.domain.entity.AppCategory
import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.ChromeOSDevice
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType
import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.pelnodor.luma.start.AppProcessTestRunner
import modules.DispatcherProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.ContextHolder

/**
 * The sort direction picked in the project list's import window's sort window (LaunchReloadImportSorting) is stored in the import
 * settings store under the import type's own key, and the import window's direction flow
 * (ImportSourcesLoader's loadSortDirectionFlow) reads it back; dismissed, the window opens again at the sort button. Run as the app's process starts
 * (AppProcessTestRunner: the manifest's FirebaseInitProvider first), since the view model's
 * providers reach RemoteConfigValueLoader, which needs the default FirebaseApp.
 */
// The app's process start (its content providers initialize the default FirebaseApp, which the import
// window's remote config reads).
@RunWith(AppProcessTestRunner::class)
class ImportSortDirectionTest {

    @Test
    fun theDirectionPickedInTheImportWindowIsStoredAndReadBack() {
        val run = ExportRun()
        val context = RuntimeEnvironment.getApplication()
        val stores = (ServiceHolder.sharedInstance as AppComponent).settingsStores
        assertEquals(ImportType.Project, run.projectList.importViewModel.getImportType())

        // The project list's import button, the import window's sort button, then Descending in the sort window.
        run.projectList.requireView().findViewById<android.view.View>(com.luma_touch.lumafusion.edu.R.id.ivImportProject).performClick()
        ExportRun.waitFor { run.projectList.getImportWindow().isAttachedToWindow }
        run.projectList.getImportWindow().binding.ivProjectSorting.performClick()
        val window = run.projectList.lazyColorTagHandler.value
        ExportRun.waitFor { window.popupWindow.isShowing }
        window.findViewById<android.view.View>(com.luma_touch.lumafusion.edu.R.id.btn_descending).performClick()

        @Suppress("UNCHECKED_CAST")
        val store = stores.importSettings.getValue(context, SettingsStores.delegatedProperties[2]) as DataStore<Preferences>
        ExportRun.waitFor { runBlocking { store.data.first()[ImportSortingPreferences.importProjectSortingDirectionKey] } != null }
        assertEquals(ViewSortDirectionType.Descending.ordinal, runBlocking { store.data.first()[ImportSortingPreferences.importProjectSortingDirectionKey] })
        assertEquals(ViewSortDirectionType.Descending, runBlocking { ImportSortingPreferences(store).loadSortDirectionFlow(ImportType.Project).first() })
        // The other import types keep their own keys: nothing was stored for media.
        assertEquals(ViewSortDirectionType.Ascending, runBlocking { ImportSortingPreferences(store).loadSortDirectionFlow(ImportType.Media).first() })

        // Dismissed by a tap outside, the sort window opens again at the sort button.
        window.dismissPopups()
        ExportRun.waitFor { !window.popupWindow.isShowing }
        run.projectList.getImportWindow().binding.ivProjectSorting.performClick()
        ExportRun.waitFor(10) { window.popupWindow.isShowing }
        assertTrue(window.popupWindow.isShowing)
    }
}
