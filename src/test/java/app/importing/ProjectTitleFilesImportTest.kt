/*
 * Serves a zipped project package from a local HTTP server and runs the import view model's
 * importProject against the OneDrive path, whose Graph base URL a system property points at that
 * server. The property is set before each test and cleared after it. projectPackage builds the
 * package in memory: a project JSON written with the app's Gson, optionally with some top-level
 * attribute keys removed, zipped as a single entry. The tests check three things: where a title's
 * embedded files land, that a JSON missing the removed keys still imports, and that a clip's
 * attributes read a missing sourceRealPath as an empty string. packageBytes must be assigned
 * before importProject runs, because the server's handler reads it on every request.
 */
package app.importing

import app.di2.ServiceHolder
import analytics.AnalyticsModule
import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.di.AssetCache
import app.di.GsonBuilderFactory
import app.di.GsonFactory
import app.di.SettingsStores
import app.di2.AppComponent
import app.di2.bindBlockProviders
import app.exportimport.ImportViewModel
import app.media3.LumaProjectRepo
import app.media3.ProjectExchanger
import com.google.gson.Gson
import com.pelnodor.luma.domain.entity.AppCategory
import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.ChromeOSDevice
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.project.lumapackage.CMTime
import com.pelnodor.luma.domain.entity.project.lumapackage.GCSize
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProject
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectClip
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectTitle
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectTrack
import app.storage.MediaUriRepository
import java.io.File
import com.pelnodor.luma.domain.entity.project.lumapackage.UIColor
import com.pelnodor.luma.start.AppProcessTestRunner
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import modules.DispatcherProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.ContextHolder
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.Date
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * A project package whose title uses a font and an image, imported from OneDrive (Graph moved to loopback by
 * luma.baseUrl.graph.microsoft.com) through the import window: the title's font lands in the user fonts folder and
 * its image in the title images folder.
 */
@RunWith(AppProcessTestRunner::class)
class ProjectTitleFilesImportTest {
    /**
     * Bound to port 0 so the system picks a free port; the chosen port is read back from
     * server.address when the base URL is built.
     */
    private lateinit var server: HttpServer
    /**
     * Read by the handler on each request, so a test assigns it before starting the import;
     * reading it while unassigned throws, because it is lateinit.
     */
    private lateinit var packageBytes: ByteArray

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path gets status 200 and the whole package, with the content length declared up
        // front from the byte count, whatever request the import sends.
        server.createContext("/") { exchange ->
            exchange.sendResponseHeaders(200, packageBytes.size.toLong())
            exchange.responseBody.use { it.write(packageBytes) }
        }
        server.start()
        // Set only after start, so the URL carries the port the server actually bound.
        System.setProperty("luma.baseUrl.graph.microsoft.com", "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stopServer() {
        // Cleared so that later tests in the same process don't resolve the Graph base URL to this
        // server once it is stopped.
        System.clearProperty("luma.baseUrl.graph.microsoft.com")
        server.stop(0)
    }

    /**
     * Returns the app component from ServiceHolder's shared instance; the cast throws if that
     * instance is of another type.
     */
    private fun component(): AppComponent {
        val context = RuntimeEnvironment.getApplication()
        return (ServiceHolder.sharedInstance as AppComponent)
    }

    /** A package as the export writes it: the project's JSON (without the attributes' keys [dropped]), one title clip carrying its font and image. */
    private fun projectPackage(dropped: List<String> = emptyList()): ByteArray {
        // One zero time, reused as the clip's track start, as its anchor source time and as all
        // four duck times.
        val time = CMTime(0L, 600)
        // The title carries its files Base64-encoded under a relative path. The first test expects
        // the font bytes 1,2,3 in the user fonts folder and the image bytes 4,5,6,7 in the title
        // images folder.
        val title = LumaProjectTitle(
            frameSize = GCSize(1920, 1080), layers = emptyList(),
            fileArray = listOf(
                LumaProjectTitle.TitleFile("fonts/Brush.ttf", android.util.Base64.encodeToString(byteArrayOf(1, 2, 3), android.util.Base64.DEFAULT)),
                LumaProjectTitle.TitleFile("images/logo.png", android.util.Base64.encodeToString(byteArrayOf(4, 5, 6, 7), android.util.Base64.DEFAULT)),
            ),
        )
        val clip = LumaProjectClip(
            clipId = "C1", trackStart = time, trackDuration = CMTime(600L, 600), assetType = 3, maxDuration = CMTime(600L, 600),
            assetIsBlank = false, flags = 0, transitionType = 0, subComp = null, reversed = false, title = "Title",
            colorTag = null, hasNotes = false,
            attributes = LumaProjectClip.Attributes("A1", "", "", "Title", "", "", 0L, 0L, 0, "", GCSize(1920, 1080)),
            selected = false, localStatus = 0, assetFlags = 0, shortMediaA = false, shortMediaB = false, useVideoTrackID = 0,
            useAudioTrackID = 0, streams = emptyList(), runtimeTitle = title, anchorToClipId = null, anchorToSourceTime = time,
            anchorFromClipIds = emptyList(),
        )
        val track = LumaProjectTrack(
            "T1", 1, 0, 0, 0, 0, CMTime(600L, 600), CMTime(20L, 600), false, "", 1f, "", "", listOf(clip), "Titles", false,
            false, LumaProjectTrack.Attributes(""),
        )
        val project = LumaProject(
            flags = 0, stepTime = CMTime(20L, 600), duration = CMTime(600L, 600), resolution = GCSize(1920, 1080), options = null,
            title = "Poster",
            attributes = LumaProject.Attributes(
                notes = "", createdDate = Date(0L), modifiedDate = Date(0L), colorTag = "", pixelsPerSecond = 100f,
                originalAppVersion = "1.0", editAppVersion = "1.0", exportInfoList = emptyList(), mediaMap = emptyMap(),
            ),
            lutDataDictionary = null, masterVolume = 1f, duckStartTime = time, duckStartDuration = time, duckEndTime = time,
            duckEndDuration = time, duckVolume = 1f, duckThreshold = 0f, backgroundColor = UIColor(0f, 0f, 0f),
            videoColorspace = 0, multicamSyncMode = 0, needsCloudsMedia = false, tracks = listOf(track),
        )
        // Turned into a tree rather than a string so that keys can be removed from the attributes
        // object before writing; removing a name that is absent changes nothing.
        val json = (GsonFactory(GsonBuilderFactory(), 1).get() as Gson).toJsonTree(project).asJsonObject
            .also { tree -> dropped.forEach { tree.getAsJsonObject("attributes").remove(it) } }.toString()
        val bytes = ByteArrayOutputStream()
        // use closes the zip stream and so finishes the archive before toByteArray reads the
        // bytes.
        ZipOutputStream(bytes).use { zip ->
            zip.putNextEntry(ZipEntry("Poster.json"))
            zip.write(json.toByteArray())
            zip.closeEntry()
        }
        return bytes.toByteArray()
    }

    @Test
    fun theTitleFontGoesToTheFontsFolderAndItsImageToTheTitleImagesFolder() = runBlocking {
        // Assigned before the import so that the server serves this package.
        packageBytes = projectPackage()
        val component = component()
        val viewModel = component.allViewModelProviders[ImportViewModel::class.java]!!.get() as ImportViewModel

        // The callbacks are all empty and the assertions run right after, so they assume the files
        // are written by the time importProject returns.
        viewModel.importInteractor.importProject("F1", packageBytes.size.toLong(), ExportImportPath.OneDrive, { _, _ -> }, {}, { _, _, _ -> })

        val folders = component.storageRepositoryProvider.get() as MediaUriRepository
        val fonts = File(folders.getUserFontsFolder()!!)
        val images = File(folders.getTitleImagesFolder()!!)
        val where = "fonts: ${fonts.list()?.toList()}, title images: ${images.list()?.toList()}"
        // The crossed checks catch a file put in the wrong folder; where goes into every message
        // to list both folders' contents on failure.
        assertFalse(where, File(images, "Brush.ttf").exists())
        assertFalse(where, File(fonts, "logo.png").exists())
        assertTrue(where, File(fonts, "Brush.ttf").readBytes().contentEquals(byteArrayOf(1, 2, 3)))
        assertTrue(where, File(images, "logo.png").readBytes().contentEquals(byteArrayOf(4, 5, 6, 7)))
    }

    @Test
    fun aPackageWhoseJsonLacksTheSnappingAndMarkerKeysIsImported() = runBlocking {
        // Five attribute keys are removed, so the import has to read a project without any of
        // them.
        packageBytes = projectPackage(listOf("snapping", "snapDistance", "compositionMarkers", "trackMarkers", "assetMarkers"))
        val component = component()
        val viewModel = component.allViewModelProviders[ImportViewModel::class.java]!!.get() as ImportViewModel

        viewModel.importInteractor.importProject("F1", packageBytes.size.toLong(), ExportImportPath.OneDrive, { _, _ -> }, {}, { _, _, _ -> })

        val store = (component.projectRepositoryProvider.get() as LumaProjectRepo).projectDataStore
        // Only the name is checked: the project reaching the store shows the JSON was parsed
        // without those keys.
        assertTrue("Poster" in store.lumaProjectDao.getLumaProjectsNames())
    }

    @Test
    fun aClipWhoseAttributesLackTheSourceRealPathKeyReadsItAsEmpty() {
        // Uses the gson held by the archive repository's ProjectExchanger, so the check covers
        // that instance's setup rather than a newly built Gson.
        val gson = (component().archiveProjectRepositoryProvider.get() as ProjectExchanger).gson
        val attributes = gson.toJsonTree(LumaProjectClip.Attributes("A1", "", "", "Title", "", "", 0L, 0L, 0, "", GCSize(1920, 1080)))
            .asJsonObject.also { it.remove("sourceRealPath") }

        // Written, stripped of the key and read back, the field comes out as an empty string, not
        // null.
        assertEquals("", gson.fromJson(attributes, LumaProjectClip.Attributes::class.java).sourceRealPath)
    }
}
