package app.importing

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.di.GsonBuilderFactory
import app.di.GsonFactory
import app.exportimport.ExportRun
import app.mapping2.ArchiveMapper
import app.media3.LumaProjectRepo
import app.media3.mapTitleLayer
import com.google.gson.Gson
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.ClipAttrs
import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.TransitionEffect
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import com.pelnodor.luma.domain.entity.filters.video.blur.GaussianBlurFilterType
import com.pelnodor.luma.domain.entity.markers.AssetMarker
import com.pelnodor.luma.domain.entity.markers.Marker
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import com.pelnodor.luma.domain.entity.project.lumapackage.GCSize
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectTitle
import com.pelnodor.luma.domain.entity.title.ShapePath
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.domain.entity.title.TitleShape
import com.pelnodor.luma.domain.entity.veldadex.BlendModeType
import com.pelnodor.luma.domain.entity.veldadex.FitModeType
import com.pelnodor.luma.domain.entity.veldadex.GlobalTransformation
import com.pelnodor.luma.domain.entity.veldadex.RotateMode
import com.pelnodor.luma.domain.entity.veldadex.SizePositionType
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexAsset
import com.pelnodor.luma.service.ImportService
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.testing.FolderDocumentsProvider
import com.pelnodor.luma.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * A project package round trip as the user runs it: the project list's share → Project package → Files → settings →
 * export → folder picker writes the package through the export service; the written file, opened with the app,
 * picked in the project list's import window (Files), goes through the import service into the project list under the
 * project's title with its clips (a video clip with its markers on the package's copy of its media) and the project's markers; opened with the
 * app (import_from_files), the same package comes in again under the next numbered title.
 */
@RunWith(AppProcessTestRunner::class)
class ProjectPackageImportTest {

    private fun blank(id: Int, start: Long, length: Long) =
        MediaAsset.Blank(id = id, origDuration = length, duration = length, origStartPosition = start, origTrimPosition = length)
            .apply { projectFrameRate = Project().frameRateType }

    @Test
    // The device's native extractor library (native-lib) is not on the JVM: its calls answer nothing, as for a file it can't read.
    @Config(instrumentedPackages = ["com.pelnodor.luma.extractor"])
    fun anExportedPackageIsImportedBackWithItsClips() {
        val run = ExportRun()
        // A title clip with a text and a shape layer, a blur and a moved, shrunk, flipped, turned, filled and multiplied frame on it, as the editor stores them.
        val moved = VeldaDex.SizePosition(0, SizePositionType.ZoomIn, 40f, -10f, 0f, 50f, 50f, 50f)
        val global = GlobalTransformation(true, RotateMode.ANGLE_90, FitModeType.Fill, BlendModeType.Multiply)
        val blur = VideoFilter.BlurFilter.GaussianBlur(1, type = GaussianBlurFilterType.Gaussian10, isModified = true, radius = 10)
        val title = MediaAsset.Title(id = 3, origDuration = 4000, duration = 4000, origStartPosition = 5000, origTrimPosition = 4000,
            projectFrameRate = Project().frameRateType, effectList = listOf(Effect.Video(listOf(VideoFilterAsset(false, false, 0, 4000, 0, 4000, blur, blur))),
                Effect.Transformation(global, listOf(VeldaDexAsset(false, false, 0, 4000, 0, 4000, moved, moved)))),
            titleModel = TitleModel(3, "Opening", listOf(TitleLayer.TitleTextLayer(id = 7, text = "Hello"), TitleLayer.TitleShapeLayer(id = 8)), false))
        // A dip at the cut between the blanks, as the storyline stores a transition.
        val dip = MediaAsset.Transition(id = 4, origDuration = 1000, duration = 1000, origStartPosition = 1500, origTrimPosition = 1000,
            projectFrameRate = Project().frameRateType, transitionEffect = TransitionEffect.Dip(), clipAAttrs = ClipAttrs(1, 1000), clipBAttrs = ClipAttrs(2, 1000))
        // A 1 s video clip (a copy of the test's blue.mp4) with two markers on its media.
        val file = File(RuntimeEnvironment.getApplication().filesDir, "blue.mp4")
        javaClass.getResourceAsStream("/app/exportimport/blue.mp4")!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        val markers = listOf(AssetMarker(1, "Wave", 1L, 1L, ColorTag.Blue, 200), AssetMarker(2, "Splash", 2L, 2L, ColorTag.Red, 600))
        val video = MediaAsset.Video(id = 5, hasAudio = false, origDuration = 1000, duration = 1000, origStartPosition = 9000, origTrimPosition = 1000,
            audioTrackList = emptyList(), pcmEncoding = 2, isFfmpegAudioProhibited = false, audioExtractorType = DomainExtractorType.Native,
            videoExtractorType = DomainExtractorType.Native, assetWidth = 64, assetHeight = 36, src = Uri.fromFile(file).toString(),
            filePath = file.path, fileSize = file.length(), isFileExist = true, projectFrameRate = Project().frameRateType,
            origResolutionSrc = "", origResolutionFilePath = "", origResolutionWidth = 64, origResolutionHeight = 36,
            origVideoRotation = 0f, origColorStandard = 0, origColorTransfer = 0, isProxyRequired = false,
            isUnsupportedVideo = false, videoCodec = "avc", audioCodec = "", colorStandard = 0, colorTransfer = 0, markerList = markers)
        val before = listOf(blank(1, 0, 2000).apply { endTransition = dip }, dip, blank(2, 2000, 3000).apply { startTransition = dip }, title, video)
        // Two markers on the project's timeline, as the player's marker button stores them.
        val projectMarkers = listOf(Marker(1, "Intro", 1L, 1L, ColorTag.Green, 1000), Marker(2, "Outro", 2L, 2L, ColorTag.Purple, 8000))
        // All tracks muted at -6 dB, as the storyline's mixer panel stores it.
        val allTracks = com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState(isMuted = true, volumeDb = -6f)
        // The main track unlinked (overwrite mode), as the storyline headers' link toggle stores it.
        run.openProject("Holiday", listOf(LumaTrack(level = 0, canLink = false, assetList = before)), projectMarkers, allTracks)
        run.share(R.id.tvLumaFusionProjectPackage)
        run.pickDestination(ExportImportPath.Files)
        ExportRun.waitFor { run.exportViewModel.state.exportWindowState is ExportWindowState.ExportSettingsWindowOpen.ProjectSettingsWindow }
        run.projectList.lazyConsolidateHandler.value.findViewById<android.view.View>(R.id.ivExport).performClick()
        ExportRun.waitFor { run.exportViewModel.state.exportWindowState is ExportWindowState.ExportInfoWindowOpen.ExportLocal }
        run.pressExport()
        StartScreen.settle(Duration.ofMillis(300))
        val folder = File(RuntimeEnvironment.getApplication().filesDir, "picked")
        run.pickFolderAndExport(FolderDocumentsProvider.treeOf(folder))
        ExportRun.waitFor { folder.listFiles()?.singleOrNull()?.let { it.length() > 0 } == true && StartScreen.topDialog() != null }
        val written = folder.listFiles()!!.single()

        val store = (run.component().projectRepositoryProvider.get() as LumaProjectRepo).projectDataStore
        fun names() = runBlocking { store.lumaProjectDao.getLumaProjectsNames() }
        // Picked in the project list's import window (its Files row opens the document picker), then opened with the app.
        run.pickInImportWindow(written) { names().size > 1 }
        openWith(written) { names().size > 2 }

        assertEquals(written.name, listOf("Holiday", "Holiday (1)", "Holiday (2)"), names().sorted())
        val imported = runBlocking(Dispatchers.IO) { store.lumaProjectDao.getAll() }.filter { it.projectName == "Holiday (1)" }.single()
        val project = runBlocking { store.getProjectById(imported.id) }!!
        val clips = project.trackList.flatMap { it.assetList }.filter { it !is MediaAsset.Video }
        val importedVideo = project.trackList.flatMap { it.assetList }.filterIsInstance<MediaAsset.Video>().single()
        // The video plays the package's copy of its media, in the imported project's folder.
        assertEquals(listOf(9000L to 1000L, true), listOf(importedVideo.origStartPosition to importedVideo.duration, importedVideo.src.endsWith("/Holiday%20(1)/blue.mp4")))
        assertEquals(markers.map { Triple(it.name, it.position, it.colorTag) }, importedVideo.markerList.map { Triple(it.name, it.position, it.colorTag) })
        assertEquals(projectMarkers.map { Triple(it.name, it.position, it.colorTag) }, project.markerList.map { Triple(it.name, it.position, it.colorTag) })
        assertEquals(LumaTrack.EditMode.OVERWRITE, project.trackList.single { it.level == 0 }.editMode)
        assertEquals(allTracks.isMuted to allTracks.volumeDb, project.allTracksVolumeState.isMuted to Math.round(project.allTracksVolumeState.volumeDb * 100) / 100f)
        assertEquals(listOf(0L to 2000L, 1500L to 1000L, 2000L to 3000L, 5000L to 4000L), clips.map { it.origStartPosition to it.duration })
        val transition = clips[1] as MediaAsset.Transition
        assertEquals(listOf(TransitionEffect.Dip(), clips[0].id, clips[2].id), listOf(transition.transitionEffect, transition.clipAAttrs?.clipId, transition.clipBAttrs?.clipId))
        val layers = (clips.last() as MediaAsset.Title).titleModel.titleLayers
        assertEquals(listOf("Hello", null), layers.map { (it as? TitleLayer.TitleTextLayer)?.text })
        assertTrue(layers.last() is TitleLayer.TitleShapeLayer)
        assertEquals(listOf(blur), clips.last().effectList.filterIsInstance<Effect.Video>().single().assets.map { it.startEffect })
        val motion = clips.last().effectList.filterIsInstance<Effect.Transformation>().single()
        assertEquals(listOf(moved), motion.assets.map { it.startEffect })
        assertEquals(global, motion.globalTransformation)
    }

    /** [file] opened with the app: the import service's import_from_files runs until [imported]. */
    private fun openWith(file: File, imported: () -> Boolean) {
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.fromFile(file))).setup(Bundle())
        StartScreen.settle(Duration.ofMillis(300))
        StartScreen.settle(Duration.ofMillis(300))
        var request: Intent? = null
        StartScreen.waitFor(Duration.ofMillis(100)) {
            request = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
            while (request != null && request!!.action != ImportService.Action.ImportFromFiles) request = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
            request != null
        }
        Robolectric.buildService(ImportService::class.java, request).create().startCommand(0, 1)
        ExportRun.waitFor { imported() }
    }

    /**
     * A package in the project file format (the app's type adapters: sizes as arrays, colours as strings, shape
     * path elements by their type) whose clip carries a title with a shape layer: opened with the app, the project
     * comes into the list with its clip.
     */
    @Test
    fun aPackageWithATitleShapeIsImported() {
        val run = ExportRun()
        val shape = TitleLayer.TitleShapeLayer(titleShape = TitleShape(path = ShapePath(elements = listOf(
            ShapePath.Element.MoveTo(0.0, 0.0), ShapePath.Element.LineTo(1.0, 0.0), ShapePath.Element.LineTo(1.0, 1.0), ShapePath.Element.ClosePath))))
        val mapper = ArchiveMapper()
        val project = mapper.toLumaProject(Project(name = "Poster", trackList = listOf(LumaTrack(level = 0, assetList = listOf(blank(1, 0, 4000))))), emptyMap(), emptyMap())
        val title = LumaProjectTitle(GCSize(1920, 1080), listOf(mapper.mapTitleLayer(shape, GCSize(1920, 1080))), emptyList())
        val track = project.tracks.single()
        val json = (GsonFactory(GsonBuilderFactory(), 1).get() as Gson)
            .toJson(project.copy(tracks = listOf(track.copy(clips = listOf(track.clips.single().copy(runtimeTitle = title))))))
        val file = File(RuntimeEnvironment.getApplication().filesDir, "Poster.lfpackage")
        ZipOutputStream(file.outputStream()).use { it.putNextEntry(ZipEntry("project.json")); it.write(json.toByteArray()) }

        val store = (run.component().projectRepositoryProvider.get() as LumaProjectRepo).projectDataStore
        openWith(file) { runBlocking { store.lumaProjectDao.getLumaProjectsNames() }.contains("Poster") }
        val imported = runBlocking(Dispatchers.IO) { store.lumaProjectDao.getAll() }.single { it.projectName == "Poster" }
        val clips = runBlocking { store.getProjectById(imported.id) }!!.trackList.flatMap { it.assetList }
        assertEquals(listOf(0L to 4000L), clips.map { it.origStartPosition to it.duration })
    }

    /** A package whose project has its own ducking times, opened with the app: the imported project keeps them (they came back as the defaults). */
    @Test
    fun aPackagesDuckingTimesAreImported() {
        val run = ExportRun()
        val ducked = Project(name = "Ducked", trackList = listOf(LumaTrack(level = 0, assetList = listOf(blank(1, 0, 4000)))),
            duckStartTime = -0.5f, duckStartDuration = 2f, duckEndTime = -1f, duckEndDuration = 0.5f)
        val json = (GsonFactory(GsonBuilderFactory(), 1).get() as Gson).toJson(ArchiveMapper().toLumaProject(ducked, emptyMap(), emptyMap()))
        val file = File(RuntimeEnvironment.getApplication().filesDir, "Ducked.lfpackage")
        ZipOutputStream(file.outputStream()).use { it.putNextEntry(ZipEntry("project.json")); it.write(json.toByteArray()) }

        val store = (run.component().projectRepositoryProvider.get() as LumaProjectRepo).projectDataStore
        openWith(file) { runBlocking { store.lumaProjectDao.getLumaProjectsNames() }.contains("Ducked") }
        val imported = runBlocking(Dispatchers.IO) { store.lumaProjectDao.getAll() }.single { it.projectName == "Ducked" }
        val project = runBlocking { store.getProjectById(imported.id) }!!
        assertEquals(listOf(-0.5f, 2f, -1f, 0.5f), listOf(project.duckStartTime, project.duckStartDuration, project.duckEndTime, project.duckEndDuration))
    }

    /** A zip that is no package, picked in the project list's import window: the error dialog only (was also "The archive was imported."). */
    @Test
    fun aZipThatIsNoPackageShowsOnlyTheError() {
        val run = ExportRun()
        val app = RuntimeEnvironment.getApplication()
        val zip = File(app.cacheDir, "Trip.zip").apply { ZipOutputStream(outputStream()).use { it.putNextEntry(ZipEntry("a.txt")); it.write(ByteArray(3)) } }
        fun messages() = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
            .mapNotNull { it.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() }
        run.pickInImportWindow(zip) { app.getString(R.string.invalid_luma_project_file) in messages() }
        StartScreen.settle(Duration.ofSeconds(1))
        assertEquals(listOf(app.getString(R.string.invalid_luma_project_file)), messages())
    }
}
