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
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFolder
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportDestinationInfo
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import modules.DispatcherProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.pelnodor.luma.start.AppProcessTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.ContextHolder
import java.net.InetSocketAddress
import java.util.Collections

/**
 * A new folder typed in the export window's cloud folder listing (CloudDriveExportJob, which ExportViewModel's add-folder
 * click launches) is created at the provider (CloudProviderRequest -> the OneDrive repository the app component binds,
 * Graph moved to loopback by luma.baseUrl.graph.microsoft.com), the listing's last folder is read again and the created
 * folder is appended to the listing.
 */
// The app process as Android starts it: the manifest's FirebaseInitProvider sets up the default FirebaseApp that
// the cloud repositories' remote config reads.
@RunWith(AppProcessTestRunner::class)
@Config(application = Application::class)
class CloudFolderCreationTest {
    private lateinit var server: HttpServer
    private val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private var createBody: String? = null

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            requests += "${exchange.requestMethod} ${exchange.requestURI.path}"
            val body = if (exchange.requestMethod == "POST") {
                createBody = exchange.requestBody.readBytes().decodeToString()
                """{"id":"N1","name":"Trips"}"""
            } else {
                """{"value":[]}"""
            }.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("luma.baseUrl.graph.microsoft.com", "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stopServer() {
        System.clearProperty("luma.baseUrl.graph.microsoft.com")
        server.stop(0)
    }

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
    fun theTypedFolderIsCreatedAtTheProviderAndListed() = runBlocking {
        val viewModel = component().allViewModelProviders[ExportViewModel::class.java]!!.get() as ExportViewModel
        val parent = ThirdPartyFolder("root", "OneDrive", true, true, emptyList())
        val window = ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive(
            ExportSettings.ExportProjectSettings(false, "My project"),
            ExportDestinationInfo(null, null, true, ExportImportPath.OneDrive, "OneDrive"),
            listOf(parent),
            ExportType.LumaFusionProjectPackage,
        )
        viewModel.setViewState(viewModel.currentValue.copy(exportWindowState = window))

        CloudDriveExportJob(viewModel, window, parent, ExportImportPath.OneDrive, "Trips").run(this)

        assertTrue(requests.toString(), "POST /me/drive/items/root/children" in requests)
        assertTrue(createBody, createBody!!.contains("\"Trips\""))
        val shown = viewModel.currentValue.exportWindowState as ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive
        assertFalse(shown.isLoading)
        assertEquals(listOf("root", "N1"), shown.thirdPartyFolders.map { it.folderId })
        assertEquals("Trips", shown.thirdPartyFolders[1].folderName)
    }
}
