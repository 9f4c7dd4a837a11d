/*
 * Builds a project with two title clips on the main track and two 4000 ms audio clips on the track
 * below, then opens the clip editor on audio clip 4. The test drives the audio filters pane only
 * through its own views and touch events. Between steps, waitFor polls a condition while the UI
 * settles. The delay's values are read back from the project on each check, so the assertions test
 * what the clip stores rather than what the pane shows.
 */
package app.audio.filters2

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import app.audio.defaults.DefaultAudioFilters
import app.audio.effects2.AudioFilterThumbModel
import app.audio.filters.AudioFiltersFragment
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import com.pelnodor.luma.start.AppProcessTestRunner
import databinding.FragmentAudioFiltersBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The delay's dry/wet slider (0 to 100: the filter chain mixes dryWet / 100 of the delayed signal): the audio pane's
 * Delay tile added to the selected audio clip (dry/wet 50), its row opened by its show/hide bar, the slider dragged
 * to 80% of its track; the new dry/wet is stored on the clip.
 */
@RunWith(AppProcessTestRunner::class)
class AudioDelaySliderTest {

    /**
     * An audio clip of 4000 ms at [start], backed by a new 1024-byte temp file so its source
     * exists, holding the DefaultAudioFilters set as its one audio effect.
     */
    private fun audio(id: Int, start: Long) = MediaAsset.Audio(
        id = id, origDuration = 4000L, duration = 4000L, origTrimPosition = 4000L, origStartPosition = start,
        audioTrackList = emptyList(), pcmEncoding = 2, isFfmpegAudioProhibited = false,
        audioExtractorType = DomainExtractorType.Native, src = android.net.Uri.fromFile(java.io.File.createTempFile("song$id", ".m4a").apply { writeBytes(ByteArray(1024)) }).toString(), creationDateTime = 0L,
        audioCodec = "audio/mp4a-latm", fileSize = 1024L, markerList = emptyList(), isFileExist = true,
        projectFrameRate = com.pelnodor.luma.domain.entity.Project().frameRateType,
    ).also {
        @Suppress("UNCHECKED_CAST")
        it.effectList = listOf(Effect.Audio(DefaultAudioFilters.createDefaultFilters(it) as List<AudioFilterAsset>))
    }

    /**
     * Polls [done], giving the UI 20 ms to settle and sleeping 10 ms between tries; the assertion
     * fails with [what] once 60 s pass without it holding.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            ClipEditorSteps.settle(20)
            Thread.sleep(10)
        }
    }

    @Test
    fun theDelayDryWetSlidersDragIsStoredOnTheClip() {
        // Clip 4 starts at 4000 ms on the level -1 track, and the editor opens on it.
        val (activity, screen) = ClipEditorSteps.openClipEditor(
            listOf(
                LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), ClipEditorSteps.title(2, 4000))),
                LumaTrack(level = -1, assetList = listOf(audio(3, 0), audio(4, 4000))),
            ),
            tapId = 4,
            byHand = false,
        )
        val editor = screen as GarvaToFragment
        // single fails unless exactly one child fragment is the audio filters pane.
        val pane = editor.childFragmentManager.fragments.single { it is AudioFiltersFragment } as AudioFiltersFragment
        val viewModel = pane.viewModel as AudioFiltersViewModel
        val binding = pane.binding as FragmentAudioFiltersBinding
        // The clip's stored delay, or null while it has none; the single on Effect.Audio requires
        // the clip to hold exactly one audio effect.
        fun delay() = ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 4 }
            .effectList.filterIsInstance<Effect.Audio>().single().assets.map { it.startEffect }
            .filterIsInstance<AudioFilter.Delay>().singleOrNull()
        // One row per default filter, before anything is added.
        waitFor("rows") { viewModel.getSettingsItems().size == 4 }

        // The Delay tile of the presets list puts a delay on the clip.
        val tiles = binding.rvAudioFilter
        // This is -1 until the presets list holds a Delay tile, and it is looked up again on each
        // call as the list changes.
        fun tile() = pane.presetsAdapter.currentList.indexOfFirst { (it as AudioFilterThumbModel).audioFilter is AudioFilter.Delay }
        waitFor("delay tile") { tile() >= 0 }
        // The recycler binds a holder only for positions in view, so the tile is scrolled to and
        // its holder waited for before the click.
        tiles.scrollToPosition(tile())
        waitFor("delay tile shown") { tiles.findViewHolderForAdapterPosition(tile()) != null }
        tiles.findViewHolderForAdapterPosition(tile())!!.itemView.performClick()
        // Waits until both the project and the pane's rows have the delay, since they update
        // separately.
        waitFor("delay on the clip") { delay() != null && viewModel.getSettingsItems().any { it.audioFilter is AudioFilter.Delay } }
        assertEquals(50f, delay()!!.dryWet)

        // Its row opened by the row's show/hide bar.
        val rows = binding.rvAudioSettings
        // Position and row view are found again on each call, because a holder can be rebound
        // while the row opens.
        fun position() = viewModel.getSettingsItems().indexOfFirst { it.audioFilter is AudioFilter.Delay }
        fun row() = rows.findViewHolderForAdapterPosition(position())?.itemView
        rows.scrollToPosition(position())
        waitFor("delay row") { row()?.findViewById<View>(R.id.audioToggleLayout) != null }
        row()!!.findViewById<View>(R.id.audioToggleLayout).performClick()
        waitFor("row open") { viewModel.getSettingsItems().single { it.audioFilter is AudioFilter.Delay }.audioFilter.isFilterExpanded }
        // A zero-width slider would put every drag coordinate at 0, so the test waits until it is
        // laid out.
        waitFor("dry/wet slider") { (row()?.findViewById<View>(R.id.delayDryWetMix)?.width ?: 0) > 0 }
        val seekBar = row()!!.findViewById<View>(R.id.delayDryWetMix).findViewById<SeekBar>(R.id.seekBar)
        // The seek bar counts in hundredths of dry/wet, so dry/wet 50 reads as progress 5000 of
        // 10000.
        assertEquals(10000, seekBar.max)
        assertEquals(5000, seekBar.progress)

        // Each event is dispatched at once, and its time only orders the down, move and up. The
        // press is at the middle (5000) and the release at 80% of the width.
        val t = SystemClock.uptimeMillis()
        val y = seekBar.height / 2f
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, seekBar.width / 2f, y, 0))
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, seekBar.width * 0.8f, y, 0))
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, seekBar.width * 0.8f, y, 0))
        waitFor("dry/wet stored") { delay()!!.dryWet != 50f }
        val dryWet = delay()!!.dryWet
        // The check is a range rather than 80 exactly, because the seek bar itself maps the touch
        // x to progress.
        assertTrue("dry/wet $dryWet", dryWet > 60f && dryWet <= 100f)
        // The stored value follows the slider, for example progress 7800 stored as dry/wet 78.
        assertEquals(seekBar.progress / 100f, dryWet, 0.01f)
    }
}
