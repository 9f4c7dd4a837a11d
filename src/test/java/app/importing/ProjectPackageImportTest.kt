package app.importing

import analytics.AnalyticsModule
import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import api.ApiModule
import app.di.AssetCache
import app.di.GsonBuilderFactory
import app.di.SettingsStores
import app.di2.AppComponent
import app.di2.bindBlockProviders
import app.exportimport.ImportViewModel
import app.media3.LumaProjectRepo
import com.google.gson.Gson
import com.pelnodor.luma.domain.entity.AppCategory
import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.ChromeOSDevice
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.project.lumapackage.CMTime
import com.pelnodor.luma.domain.entity.project.lumapackage.GCSize
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProject
import com.pelnodor.luma.domain.entity.project.lumapackage.UIColor
import com.pelnodor.luma.start.AppProcessTestRunner
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import modules.DispatcherProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.ContextHolder
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.Collections
import java.util.Date
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * A LumaFusion project package picked in the import window's OneDrive listing is downloaded (Graph moved to loopback
 * by luma.baseUrl.graph.microsoft.com), unpacked by the app's project import (ProjectImporter over ProjectExchanger)
 * and saved: the project list holds it under its title, a second import of the same package under a numbered title.
 */
@RunWith(AppProcessTestRunner::class)
@Config(application = Application::class)
class ProjectPackageImportTest {
    private lateinit var server: HttpServer
    private val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private lateinit var packageBytes: ByteArray

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            requests += "${exchange.requestMethod} ${exchange.requestURI.path}"
            exchange.sendResponseHeaders(200, packageBytes.size.toLong())
            exchange.responseBody.use { it.write(packageBytes) }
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

    /** A package as the export writes it: the project's JSON (here a project without clips). */
    private fun projectPackage(title: String): ByteArray {
        val time = CMTime(0L, 600)
        val project = LumaProject(
            flags = 0, stepTime = CMTime(20L, 600), duration = time, resolution = GCSize(1920, 1080), options = null,
            title = title,
            attributes = LumaProject.Attributes(
                notes = "", createdDate = Date(0L), modifiedDate = Date(0L), colorTag = "", pixelsPerSecond = 100f,
                originalAppVersion = "1.0", editAppVersion = "1.0", exportInfoList = emptyList(), mediaMap = emptyMap(),
            ),
            lutDataDictionary = null, masterVolume = 1f, duckStartTime = time, duckStartDuration = time, duckEndTime = time,
            duckEndDuration = time, duckVolume = 1f, duckThreshold = 0f, backgroundColor = UIColor(0f, 0f, 0f),
            videoColorspace = 0, multicamSyncMode = 0, needsCloudsMedia = false, tracks = emptyList(),
        )
        val json = (app.di.GsonAndClientProvider(ApiModule(), 0).get() as Gson).toJson(project)
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            zip.putNextEntry(ZipEntry("$title.json"))
            zip.write(json.toByteArray())
            zip.closeEntry()
        }
        return bytes.toByteArray()
    }

    @Test
    fun aPackageFromOneDriveIsImportedIntoTheProjectList() = runBlocking {
        packageBytes = projectPackage("Holiday")
        val component = component()
        val viewModel = component.allViewModelProviders[ImportViewModel::class.java]!!.get() as ImportViewModel
        val progress = mutableListOf<Long>()

        repeat(2) {
            viewModel.importInteractor.importProject(
                "F1", packageBytes.size.toLong(), ExportImportPath.OneDrive, { _, _ -> }, {}, { done, _, _ -> progress += done },
            )
        }

        assertEquals(listOf("GET /me/drive/items/F1/content", "GET /me/drive/items/F1/content"), requests.toList())
        val names = (component.projectRepositoryProvider.get() as LumaProjectRepo).projectDataStore.lumaProjectDao.getLumaProjectsNames()
        assertTrue(names.toString(), names.containsAll(listOf("Holiday", "Holiday (1)")))
        assertTrue(progress.isNotEmpty())
    }
}
