package app.exportimport

import app.media3.PresetsExporter
import app.repository.StylesRepository
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.WeightType
import com.pelnodor.luma.domain.entity.filters.video.blur.SharpenFilterType
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.domain.entity.title.TitleShape
import com.pelnodor.luma.domain.entity.title.TitleStyle
import com.pelnodor.luma.domain.entity.veldadex.BlendModeType
import com.pelnodor.luma.domain.entity.veldadex.CroppingType
import com.pelnodor.luma.domain.entity.veldadex.SizePositionType
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexKeyframesScheme
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.testing.FolderDocumentsProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.time.Duration

/**
 * User presets exported as files, as the editors' export actions start them (the title editor's ActionDispatcher 3:
 * ExportTitleStylePresetFlow / ExportTitlePresetFlow; the video filter pane: ExportViewModel.renameFile): their
 * destinations, Files, the info window's export, the folder picker and the export service the app starts;
 * PresetsExporter writes the preset file into the picked folder and the export's windows close.
 */
@RunWith(AppProcessTestRunner::class)
class PresetFileExportTest {

    /** [start] opens the preset's destinations; then Files, export, the picked folder; the written file's JSON. */
    private fun export(run: ExportRun, fileName: String, start: suspend (ExportViewModel) -> Unit): JsonObject {
        val model = run.exportViewModel
        model.coroutineScope.launch(model.launchContext()) { start(model) }
        ExportRun.waitFor { model.state.exportWindowState is ExportWindowState.ExportDestinationsOpen }
        run.pickDestination(ExportImportPath.Files)
        ExportRun.waitFor { model.state.exportWindowState is ExportWindowState.ExportInfoWindowOpen }
        run.pressExport()
        StartScreen.settle(Duration.ofMillis(300))
        val folder = File(RuntimeEnvironment.getApplication().filesDir, "picked")
        run.pickFolderAndExport(FolderDocumentsProvider.treeOf(folder))
        ExportRun.waitFor { model.state.isExportFinished }
        assertEquals(ExportWindowState.Closed, model.state.exportWindowState)
        assertEquals(listOf(fileName), folder.list()!!.toList())
        return JsonParser.parseString(File(folder, fileName).readText()).asJsonObject
    }

    private val bold = TitleStyle(
        name = "Bold", isCustom = true,
        faceAttributes = TitleStyle.FaceAttributes(color = 0xFFFF0000.toInt(), opacity = 80),
        edgeAttributes = TitleStyle.EdgeAttributes(color = 0xFF0000FF.toInt(), opacity = 40, width = 10),
        shadowAttributes = TitleStyle.ShadowAttributes(distance = 3, blur = 5),
    )

    @Test
    fun aUserTitleStyleIsWrittenAsAStyleFile() {
        val run = ExportRun()
        run.openProject("Holiday")
        val styles = run.component().stylesRepositoryProvider.get() as StylesRepository
        val id = runBlocking(Dispatchers.IO) { styles.insertStyle(bold).id }.toInt()

        val attributes = export(run, "Bold.lftitlestyle") { ExportTitleStylePresetFlow(it, id, "Bold")() }["attributes"].asJsonObject
        assertEquals("shape", attributes["string"].asString)
        val run0 = attributes["runs"].asJsonArray[0].asJsonObject["attributes"].asJsonObject
        // Face red at 80 %, edge blue at 40 % and -0.8 × its width, the shadow's distance doubled and its blur.
        // Colours as the app's files hold them: "red green blue alpha".
        assertEquals("1.0 0.0 0.0 0.8", run0["foregroundColor"].asString)
        assertEquals(0.4f, run0["strokeColor"].asString.split(" ")[3].toFloat(), 1e-6f)
        assertEquals(-8f, run0["strokeWidth"].asFloat, 1e-6f)
        val shadow = run0["shadow"].asJsonObject
        assertEquals(6.0, shadow["shadowOffset"].asJsonArray[1].asDouble, 1e-9)
        assertEquals(5, shadow["shadowBlurRadius"].asInt)
    }

    @Test
    fun aUserTitleIsWrittenAsATitleFileWithItsLayersOnA4kFrame() {
        val run = ExportRun()
        run.openProject("Holiday")
        val text = TitleLayer.TitleTextLayer(text = "Hello", style = bold, widthPercent = 50f, ratio = 0.2f, centerXPercent = 25f)
        val shape = TitleLayer.TitleShapeLayer(titleShape = TitleShape(name = "Box"), hidden = true)
        val id = runBlocking(Dispatchers.IO) {
            run.component().titlesRepositoryProvider.get().insertTitle(TitleModel(0, "Greeting", listOf(text, shape), true)).id
        }.toInt()

        val title = export(run, "Greeting.lftitle") { ExportTitlePresetFlow(it, id, "Greeting")() }
        assertEquals(3840, title["frameSize"].asJsonArray[0].asInt)
        val layers = title["layers"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf(0, 2), layers.map { it["type"].asInt })
        assertEquals("Hello", layers[0]["text"].asJsonObject["string"].asString)
        // Half the frame's width, centred at a quarter: x from 0 to 1920 ([[x, y], [width, height]]).
        val rect = layers[0]["layerRect"].asJsonArray
        assertEquals(0f, rect[0].asJsonArray[0].asFloat, 1e-3f)
        assertEquals(1920f, rect[1].asJsonArray[0].asFloat, 1e-3f)
        assertEquals(listOf(false, true), layers.map { it["hidden"].asBoolean })
    }

    @Test
    fun aUserVideoFilterPresetIsWrittenAsAnEffectFile() {
        val run = ExportRun()
        run.openProject("Holiday")
        val sharpen = VideoFilter.BlurFilter.Sharpen(sequenceNumber = 1, type = SharpenFilterType.Sharp2, isModified = true, sharpness = 0.7f)
        val preset = VideoFilter.UserFilter(0, "Crisp", listOf(sharpen), emptyList(), -1, false, false, WeightType.Zero)
        val id = runBlocking(Dispatchers.IO) { run.component().presetsRepositoryProvider.get().createUserVideoFilter(preset).id }

        val file = export(run, "Crisp.lfvideoeffect") { it.renameFile(id, "Crisp") }
        val effects = file["videoEffectsArray"].asJsonArray.map { it.asJsonObject }
        assertEquals(1, effects.size)
        // The filter over the preset's one second, its values kept.
        val params = effects[0]["parmValues"].asJsonObject
        assertEquals(1000L, params["end"].asJsonObject["value"].asJsonObject["value"].asLong)
        val filter = JsonParser.parseString(params["startEffect"].asJsonObject["value"].asJsonObject["value"].asString).asJsonObject
        assertEquals(0.7f, filter["sharpness"].asFloat, 1e-6f)
    }

    /** The audio filter pane's export (its createItem call): the preset's filters in the file's audio effects, which read back. */
    @Test
    fun aUserAudioFilterPresetIsWrittenAsAnEffectFileThatReadsBack() {
        val run = ExportRun()
        run.openProject("Holiday")
        val delay = AudioFilter.Delay(sequenceNumber = 1, isModified = true, dryWet = 40f, delayTimeSec = 0.25f, feedBack = 30, lowpassCutoffFreq = 8000f)
        val preset = AudioFilter.UserFilter(0, -1, isModified = false, name = "Echoes", audioFilterList = listOf(delay), audioKeyframesScheme = emptyList())
        val id = runBlocking(Dispatchers.IO) { run.component().presetsRepositoryProvider.get().createUserAudioFilter(preset).id }

        val file = export(run, "Echoes.lfaudioeffect") { it.createItem(id, "Echoes") }
        val effects = file["audioEffectsArray"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf(AudioFilter.Delay::class.java.name), effects.map { it["effectName"].asString })
        assertEquals(1000L, effects[0]["parmValues"].asJsonObject["end"].asJsonObject["value"].asJsonObject["value"].asLong)
        // The app's preset reader (the import's) gives the filter back under the file's name.
        val reader = run.component().claimantRepositoryProvider.get() as PresetsExporter
        val picked = File(RuntimeEnvironment.getApplication().filesDir, "picked/Echoes.lfaudioeffect")
        val read = runBlocking { reader.readAudioEffect("Echoes", picked.toURI()) }!!
        assertEquals(listOf(delay), read.audioFilterList)
    }

    /**
     * A user motion preset (the motion pane's export: ExportViewModel.renameFolder) is written in the preset file's
     * stream attributes: a keyframed size/position (a zoom in) as transform keyframes, its kind as its effect, a crop and a blend as values; the app's
     * reader (the import's) gives the same preset back.
     */
    @Test
    fun aUserMotionPresetIsWrittenAsStreamAttributesThatReadBack() {
        val run = ExportRun()
        run.openProject("Holiday")
        fun move(x: Float) = VeldaDex.SizePosition(0, SizePositionType.ZoomIn, x, 0f, 0f, 150f, 150f, 150f)
        val crop = VeldaDex.Cropping(0, CroppingType.Cropping, 0.25f, 0.25f, 0.75f, 0.75f, 0.5f, 10f, false)
        val blend = VeldaDex.Blending(1, BlendModeType.Multiply, 50f)
        val keyframes = listOf(VeldaDexKeyframesScheme(0f, move(0f)), VeldaDexKeyframesScheme(0.5f, move(25f)))
        val preset = VeldaDex.UserFilter(0, -1, "Drift", listOf(crop, blend), keyframes)
        val id = runBlocking(Dispatchers.IO) { run.component().presetsRepositoryProvider.get().createUserVeldaDexFilter(preset).id }

        val file = export(run, "Drift.lfmotioneffect") { it.renameFolder(id, "Drift") }
        val attributes = file["streamAttributes"].asJsonObject
        val transforms = attributes["videoTransform"].asJsonObject["keyframes"].asJsonArray.map { it.asJsonObject["value"].asJsonObject["value"].asJsonObject }
        assertEquals(listOf(0.0, 0.25), transforms.map { it["translation"].asJsonArray[0].asDouble })
        assertEquals(BlendModeType.Multiply.ordinal, attributes["videoBlendMode"].asJsonObject["value"].asJsonObject["value"].asInt)
        val reader = run.component().claimantRepositoryProvider.get() as PresetsExporter
        val picked = File(RuntimeEnvironment.getApplication().filesDir, "picked/Drift.lfmotioneffect")
        val read = runBlocking { reader.readMotionEffect("Drift", picked.toURI()) }!!
        assertEquals(listOf(crop, blend), read.veldaDexList)
        assertEquals(keyframes, read.veldaDexKeyframesScheme)
    }
}
