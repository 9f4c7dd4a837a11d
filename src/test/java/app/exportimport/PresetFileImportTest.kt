/*
 * Checks that files written by the app's own exporter come back through import. Each test first
 * writes a file into the cache directory through the PresetsExporter taken from the app component.
 * The first test then drives the video filter pane's import window to a document-picker result.
 * The other two open the file with an ACTION_VIEW intent to MainActivity. Robolectric only records
 * a started service and does not run it, so each test starts ImportService by hand with the
 * recorded intent. It then polls the view model or the stored data until the imported item shows
 * up, and compares its fields with what was exported.
 */
package app.exportimport

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import app.media3.TitleStyleRepository
import app.mapping2.TitleStyleMapper
import com.pelnodor.luma.domain.entity.title.TitleStyle
import com.pelnodor.luma.domain.entity.title.HorizontalAlignment
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.ui.main.MainActivity
import kotlinx.coroutines.flow.first
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.effect.ui.VideoFiltersFragment
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.media3.PresetsExporter
import app.ui.binding.GarvaToBinding
import app.videofilter.VideoFiltersViewModel
import com.luma_touch.lumafusion.edu.databinding.FragmentVideoFiltersBinding
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.WeightType
import com.pelnodor.luma.domain.entity.filters.video.blur.SharpenFilterType
import com.pelnodor.luma.service.ImportService
import com.pelnodor.luma.start.AppProcessTestRunner
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A video effect preset file, as the app's preset export writes it (PresetsExporter), picked through the video filter
 * pane's import button (the import window's Files source): the import service reads it back (the first-commit
 * importUserFilter) and the pane lists it among the user presets with its filter.
 */
@RunWith(AppProcessTestRunner::class)
class PresetFileImportTest {
    @Test
    fun anExportedVideoEffectPresetPickedForImportJoinsTheUserPresets() {
        // openClipEditor returns the activity and the editor screen; the screen is cast to
        // GarvaToFragment so that its binding can reach the video effects button.
        val (activity, screen) = ClipEditorSteps.openClipEditor()
        ((screen as GarvaToFragment).binding as GarvaToBinding).ivVideoEffects.performClick()
        ClipEditorSteps.settle(1000)
        // Polls every 100 ms until the editor's child fragment manager holds a
        // VideoFiltersFragment, so the single lookup below finds it; that lookup fails if there is
        // none or more than one.
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { screen.childFragmentManager.fragments.any { it is VideoFiltersFragment } }
        val filters = screen.childFragmentManager.fragments.single { it is VideoFiltersFragment } as VideoFiltersFragment
        val viewModel = filters.viewModel as VideoFiltersViewModel
        // Waits for the preset list to be loaded, so the later search for the imported preset runs
        // against the pane's filled list rather than its empty start.
        ExportRun.waitFor { viewModel.getCurrentValue().videoFilterPresets.isNotEmpty() }

        val app = RuntimeEnvironment.getApplication()
        // The file's base name Crisp, not the filter's own name Sharp, is what imported() later
        // matches, because the imported preset takes its name from the file.
        val file = File(app.cacheDir, "Crisp.lfvideoeffect")
        // Sharpness 0.7 and type Sharp2 are the two values the final assertions expect to read
        // back.
        val sharpen = VideoFilter.BlurFilter.Sharpen(sequenceNumber = 1, type = SharpenFilterType.Sharp2, isModified = true, sharpness = 0.7f)
        // The provider's object is cast to PresetsExporter; a ClassCastException ends the test if
        // the component supplies another type.
        val writer = (ServiceHolder.sharedInstance as AppComponent).claimantRepositoryProvider.get() as PresetsExporter
        // The file is fully written before the import window opens, so it already exists on disk
        // when the picker result points at it.
        runBlocking { writer.exportUserFilter(VideoFilter.UserFilter(0, "Sharp", listOf(sharpen), emptyList(), -1, false, false, WeightType.Zero), file.toURI()) }

        // Uses the activity-scoped ImportViewModel; its import window state is polled below to see
        // the source selection open.
        val imports = ViewModelProvider(activity)[ImportViewModel::class.java]
        (filters.binding as FragmentVideoFiltersBinding).ivImport.performClick()
        // The source selection must be the first entry of importStatesStack before its sources are
        // read.
        ExportRun.waitFor { stateOf(imports).importWindowState.importStatesStack.firstOrNull() is ImportState.ImportSourceSelectionOpen }
        val sources = (stateOf(imports).importWindowState.importStatesStack.first() as ImportState.ImportSourceSelectionOpen).importSources
        // The pane's own import window lists the sources; a tap on its Files row opens the picker.
        val rows = filters.importBrowserWindow.value.binding.rvImportMedia
        // Waits until the adapter holds one row per source, so that adapter positions line up with
        // indexes in sources.
        ExportRun.waitFor { rows.adapter!!.itemCount == sources.size }
        // indexOfFirst gives -1 when no source is Files; no view holder exists at -1, so the wait
        // below never passes.
        val files = sources.indexOfFirst { it.importSource == ExportImportPath.Files }
        // A RecyclerView creates its view holders only during layout, and nothing lays it out
        // here. An exact 600 by 2000 measure and layout makes the rows exist so they can be
        // clicked.
        rows.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 600, 2000)
        ExportRun.waitFor { rows.findViewHolderForAdapterPosition(files) != null }
        rows.findViewHolderForAdapterPosition(files)!!.itemView.performClick()
        // The picker is not shown; ShadowActivity records it. peek leaves the record in place, and
        // the next property then takes it.
        ExportRun.waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(activity).nextStartedActivityForResult
        // Answers the recorded picker request with RESULT_OK. The file's Uri is carried in
        // clipData rather than in the intent's data.
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, Intent().apply { clipData = ClipData.newRawUri("", Uri.fromFile(file)) })
        ClipEditorSteps.settle(200)
        // Waits for the import service start that the picker result triggers, as Robolectric
        // recorded it on the application.
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { shadowOf(app).peekNextStartedService() != null }
        val request = shadowOf(app).nextStartedService
        // A null request makes action null, so this assertion also fails when no service was
        // started.
        assertEquals(ImportService.Action.StartImport, request?.action)
        // Runs onCreate and then onStartCommand with flags 0 and startId 1, which is the step that
        // actually performs the import.
        Robolectric.buildService(ImportService::class.java, request).create().startCommand(0, 1)

        // A local function so that every poll reads the view model's current value again.
        fun imported() = viewModel.getCurrentValue().videoFilterPresets.filterIsInstance<VideoFilter.UserFilter>().filter { it.userFilterKeyName == "Crisp" }
        ExportRun.waitFor { imported().isNotEmpty() }
        // Named after the file; its filter with the exported values.
        val filter = imported().single().videoFilterList.single() as VideoFilter.BlurFilter.Sharpen
        // Compares the floats with a tolerance of 1e-6.
        assertEquals(0.7f, filter.sharpness, 1e-6f)
        assertTrue(filter.type == SharpenFilterType.Sharp2)
    }

    /** A title style file as the app's export writes it, opened with the app: the stored style has its face, edge and shadow. */
    @Test
    fun anExportedTitleStyleOpenedWithTheAppIsStored() {
        val app = RuntimeEnvironment.getApplication()
        val component = ServiceHolder.sharedInstance as AppComponent
        // The base name Bold differs from the style's own name Other; the final assertion expects
        // Bold, the file's name.
        val file = File(app.cacheDir, "Bold.lftitlestyle")
        // The colour literals are Long in Kotlin because they exceed Int's range; toInt keeps
        // their low 32 bits as a negative Int.
        val bold = TitleStyle(
            name = "Other", isCustom = true,
            faceAttributes = TitleStyle.FaceAttributes(color = 0xFFFF0000.toInt(), opacity = 80),
            edgeAttributes = TitleStyle.EdgeAttributes(color = 0xFF0000FF.toInt(), opacity = 40, width = 10),
            shadowAttributes = TitleStyle.ShadowAttributes(color = 0xFF00FF00.toInt(), opacity = 30, angleDegress = 45f, distance = 3, blur = 5),
        )
        (component.claimantRepositoryProvider.get() as PresetsExporter).exportTitleStyle(bold, file.toURI())

        // Opens the file with the app: setup runs create, start, restore, postCreate, resume and
        // visible, passing a non-null saved-state Bundle.
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.fromFile(file))).setup(Bundle()).get()
        // Runs the work the activity posted to the main looper, including the import request.
        shadowOf(Looper.getMainLooper()).idle()
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { shadowOf(app).peekNextStartedService() != null }
        Robolectric.buildService(ImportService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val styles = component.stylesRepositoryProvider.get() as TitleStyleRepository
        // Takes the first emission of the stored styles flow, maps each row back to TitleStyle and
        // keeps those named Bold.
        fun stored() = runBlocking { styles.dao.selectAll().first() }.map { TitleStyleMapper.toTitleStyle(it) }.filter { it.name == "Bold" }
        ExportRun.waitFor { stored().isNotEmpty() }
        // The database assigns the id, so the expected value takes it from the stored style; every
        // other field, including face, edge and shadow, must equal the exported style renamed to
        // Bold.
        assertEquals(bold.copy(name = "Bold", id = stored().single().id), stored().single())
    }

    /**
     * A title with a text layer and a hidden shape layer, exported and then opened with the app,
     * is stored with both layers and their settings.
     */
    @Test
    fun anExportedTitleOpenedWithTheAppIsStoredWithItsLayers() {
        val app = RuntimeEnvironment.getApplication()
        val component = ServiceHolder.sharedInstance as AppComponent
        val file = File(app.cacheDir, "Greeting.lftitle")
        // Scale values: overall 50 %, X 50 %, Y 40 %. They are expected back unchanged, not as 50
        // × 40.
        val style = TitleStyle(isCustom = true, faceAttributes = TitleStyle.FaceAttributes(color = 0xFFFF0000.toInt(), opacity = 80),
            edgeAttributes = TitleStyle.EdgeAttributes(color = 0xFF0000FF.toInt(), opacity = 40, width = 10),
            scaleAttributes = TitleStyle.ScaleAttributes(rotationDegress = 30f, scalePercent = 50f, scaleXPercent = 50f, scaleYPercent = 40f))
        // centerYPercent is not passed here, and the assertions expect it back as 50.
        val text = TitleLayer.TitleTextLayer(id = 11, text = "Hello", style = style, widthPercent = 50f, ratio = 0.5f, centerXPercent = 25f,
            fontSize = 80f, horizontalAlignment = HorizontalAlignment.Centered)
        // The shape comes second in the layer list, with order 1, hidden, and opacity 60.
        val shape = TitleLayer.TitleShapeLayer(id = 12, order = 1, hidden = true, opacity = 60)
        (component.claimantRepositoryProvider.get() as PresetsExporter).exportTitle(TitleModel(0, "Other", listOf(text, shape), true), file.toURI())

        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.fromFile(file))).setup(Bundle()).get()
        shadowOf(Looper.getMainLooper()).idle()
        Robolectric.buildService(ImportService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val titles = component.titlesRepositoryProvider.get()
        // The stored id is not known, so the function loads ids 1 to 200 on the IO dispatcher;
        // mapNotNull drops ids with no title, and a title stored above id 200 would not be found.
        fun stored() = runBlocking(kotlinx.coroutines.Dispatchers.IO) { (1..200).mapNotNull { titles.loadTitle(it) } }.filter { it.name == "Greeting" }
        ExportRun.waitFor { stored().isNotEmpty() }
        // Layers are read by position: index 0 must be the text layer and index 1 the shape, or
        // the casts below fail.
        val layers = stored().single().titleLayers
        // Read back as the title editor had them (the box, style, scale, font and alignment; the shape hidden at 60 %).
        val readText = layers[0] as TitleLayer.TitleTextLayer
        // The alignment is compared by its enum name, Centered.
        assertEquals(listOf("Hello", "Centered"), listOf(readText.text, readText.horizontalAlignment.name))
        assertEquals(listOf(50f, 0.5f, 25f, 50f, 80f), listOf(readText.widthPercent, readText.ratio, readText.centerXPercent, readText.centerYPercent, readText.fontSize))
        // Face and edge are compared as one pair, so a mismatch in either fails the same
        // assertion.
        assertEquals(style.faceAttributes to style.edgeAttributes, readText.style.faceAttributes to readText.style.edgeAttributes)
        // The scales as the editor's sliders left them (overall 50 %, then Y 40 %), not multiplied into each other.
        assertEquals(style.scaleAttributes, readText.style.scaleAttributes)
        val readShape = layers[1] as TitleLayer.TitleShapeLayer
        assertEquals(listOf(true, 60), listOf(readShape.hidden, readShape.opacity))
    }
}
