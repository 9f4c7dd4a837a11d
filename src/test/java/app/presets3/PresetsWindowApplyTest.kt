/*
 * Drives the presets window through PresetsWindowSteps, checking what it changes in the stored
 * project and what it lists. Each test builds a fresh steps object and so a fresh activity. Most
 * store a user preset through the app component's repository before the project is opened, so the
 * window can list it. The tests then select clips, open the window, tap a tile or a tab, or press
 * back. Results are read back from the project store rather than from the views, so they check
 * what was saved.
 */
package app.presets3

import app.di2.AppComponent
import app.di2.ServiceHolder
import app.filter2.LutPresets
import app.garvato.ClipEditorSteps
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import com.pelnodor.luma.domain.entity.filters.video.WeightType
import com.pelnodor.luma.start.AppProcessTestRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The storyline's presets button opens the presets window on the clip selected in the storyline (the open project's
 * selection); a preset tapped in it goes on that clip and is stored (PresetStateHandler 0, saveUserPreset).
 */
@RunWith(AppProcessTestRunner::class)
class PresetsWindowApplyTest {

    /**
     * Collects the start effect of every asset in the clip's video effects, in order; a clip
     * without an Effect.Video gives an empty list.
     */
    private fun filters(clip: MediaAsset) =
        clip.effectList.filterIsInstance<Effect.Video>().flatMap { it.assets }.map { it.startEffect }

    @Test
    fun aPresetTappedInTheStorylinesPresetsWindowIsStoredOnTheSelectedClip() {
        // Constructing the steps object launches its own MainActivity.
        val steps = PresetsWindowSteps()
        val lut = LutPresets.lutFilters.first()
        // A user preset "Warm" as the video filters pane saves one.
        val repository = (ServiceHolder.sharedInstance as AppComponent).presetsRepositoryProvider.get()
        // runBlocking on the IO dispatcher finishes the repository write before the project opens
        // and the window lists presets.
        runBlocking(Dispatchers.IO) {
            repository.createUserVideoFilter(VideoFilter.UserFilter(1, "Warm", listOf(lut), emptyList(), 0, true, false, WeightType.Low))
        }
        // Two clips at 0 and 4000 ms on one track; the project is stored, then opened by two taps
        // on its row.
        steps.openFromList(ClipEditorSteps.title(1, 0), ClipEditorSteps.title(2, 4000))
        // Selecting goes through a tap on the clip, which opens the clip editor, then its back
        // button.
        steps.select(2)

        // Waits until the window shows and lists at least one tile, the stored preset "Warm".
        val window = steps.openPresetsWindow(1)
        assertTrue(window.dialog!!.isShowing)
        // The window takes its selection from the storyline, so only clip 2 appears here.
        assertEquals(listOf(2), window.viewModel.state.selectedMediaAssets.map { (it as MediaAsset).id })
        steps.tapTile(window, "Warm")

        // Waits on the stored project, not the UI, so the checks below see what was saved; clip 1
        // must stay without filters.
        steps.waitFor { filters(steps.stored(2)).isNotEmpty() }
        // The preset carries one LUT, so clip 2 gains exactly that LUT's keyName.
        assertEquals(listOf(lut.keyName), filters(steps.stored(2)).map { it.keyName })
        assertEquals(emptyList<Any>(), filters(steps.stored(1)))
    }

    /**
     * The weight rule: a clip whose filters already weigh 16 (eight LUTs of weight 2) gets no preset, while the other
     * selected clip gets it.
     */
    @Test
    fun aSelectedClipWhoseFiltersWeighSixteenGetsNoPreset() {
        val steps = PresetsWindowSteps()
        val lut = LutPresets.lutFilters.first()
        val repository = (ServiceHolder.sharedInstance as AppComponent).presetsRepositoryProvider.get()
        runBlocking(Dispatchers.IO) {
            repository.createUserVideoFilter(VideoFilter.UserFilter(1, "Warm", listOf(lut), emptyList(), 0, true, false, WeightType.Low))
        }
        // Both clips stored selected; the second carries eight other LUTs.
        val heavy = LutPresets.lutFilters.drop(1).take(8)
        // Setting isSelected on the stored clips makes both selected when the project opens, with
        // no select call needed.
        val light = ClipEditorSteps.title(1, 0).apply { isSelected = true }
        val full = ClipEditorSteps.title(2, 4000).apply {
            isSelected = true
            effectList = listOf(Effect.Video(heavy.map { VideoFilterAsset(false, false, 0L, 4000L, 0L, 4000L, it, it) }))
        }
        steps.openFromList(light, full)

        val window = steps.openPresetsWindow(1)
        // Both clips reach the window's selection, in track order.
        assertEquals(listOf(1, 2), window.viewModel.state.selectedMediaAssets.map { (it as MediaAsset).id })
        steps.tapTile(window, "Warm")

        // Once clip 1 has the preset, clip 2's list must still be its eight LUTs, unchanged and in
        // order.
        steps.waitFor { filters(steps.stored(1)).isNotEmpty() }
        assertEquals(listOf(lut.keyName), filters(steps.stored(1)).map { it.keyName })
        assertEquals(heavy.map { it.keyName }, filters(steps.stored(2)).map { it.keyName })
    }

    /** The window opened on a sound clip: its audio tab lists the fixed audio presets (PresetsUseCaseObserver's audio case). */
    @Test
    fun theAudioTabOfASoundClipListsTheAudioPresets() {
        val steps = PresetsWindowSteps()
        // A temporary file of 1024 zero bytes serves as the audio clip's source, given both as a
        // file URI and as a path.
        val file = java.io.File.createTempFile("song", ".m4a").apply { writeBytes(ByteArray(1024)) }
        steps.openFromList(MediaAsset.Audio(
            id = 5, origDuration = 4000L, duration = 4000L, origTrimPosition = 4000L, origStartPosition = 0L, channelCount = 2,
            audioTrackList = emptyList(), pcmEncoding = 2, isFfmpegAudioProhibited = false,
            audioExtractorType = com.pelnodor.luma.domain.entity.DomainExtractorType.Native,
            src = android.net.Uri.fromFile(file).toString(), creationDateTime = 0L, filePath = file.path, audioCodec = "audio/mp4a-latm",
            fileSize = 1024L, markerList = emptyList(), isFileExist = true, projectFrameRate = com.pelnodor.luma.domain.entity.FrameRateType.FrameRate30,
        ))
        steps.select(5)
        // A tile count of 0 makes the wait end as soon as the dialog shows, with no video tiles
        // required.
        val window = steps.openPresetsWindow(0)
        // Switches the window to its audio tab.
        window.binding!!.ivAudioEffects.performClick()

        // Reads titles straight from the adapter's current list and skips entries that are not
        // PresetItem.
        fun titles() = window.presetsAdapter.currentList.mapNotNull { (it as? app.presets.ui.PresetItem)?.title }
        steps.waitFor { titles().isNotEmpty() }
        // containsAll ignores order and any other audio presets listed.
        assertTrue(titles().containsAll(listOf("Bandpass", "Delay", "Pitch", "Graphic EQ")))
    }

    /** The back key pressed while the presets window has the focus closes it (a cancel). */
    @Test
    fun theBackKeyClosesThePresetsWindow() {
        val steps = PresetsWindowSteps()
        val repository = (ServiceHolder.sharedInstance as AppComponent).presetsRepositoryProvider.get()
        runBlocking(Dispatchers.IO) {
            // A stored preset lets openPresetsWindow(1) wait for a tile before the key is sent.
            repository.createUserVideoFilter(VideoFilter.UserFilter(1, "Warm", listOf(LutPresets.lutFilters.first()), emptyList(), 0, true, false, WeightType.Low))
        }
        steps.openFromList(ClipEditorSteps.title(1, 0))
        steps.select(1)
        val window = steps.openPresetsWindow(1)
        val dialog = window.dialog!!
        // The down and up events go straight to the dialog, which has the focus, not to the
        // activity.
        dialog.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        dialog.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
        // Dismissal can complete after the key events return, so the test waits for the dialog to
        // stop showing.
        steps.waitFor { !dialog.isShowing }
        assertTrue(!dialog.isShowing)
    }
}
