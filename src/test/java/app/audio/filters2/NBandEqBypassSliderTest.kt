/*
 * Checks under Robolectric that dragging a band's bypass slider in the n-band EQ row updates the
 * stored band, and that the list's scroll survives the update. The test opens the clip editor on
 * audio clip 4, adds the N-band EQ tile to the clip and expands its settings row. It then scrolls
 * the settings list with dispatched touches and drags band 1's bypass slider to the left end.
 * Finally it checks the project's stored band, the row's offset and the rebound slider. band()
 * reads the project directly, and each step waits for its effect through waitFor before the next
 * one.
 */
package app.audio.filters2

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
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
 * A band's bypass slider of the n-band EQ: the pane's N-band EQ tile added to the selected audio clip (its preset bands
 * stored with the flag true), its row opened, band 1's bypass slider shown at 1, its marker; dragged to 0, the flag
 * stored on the clip's band 1 is false, the list keeps its scroll, and band 1's row, bound again, shows 0.
 */
@RunWith(AppProcessTestRunner::class)
class NBandEqBypassSliderTest {

    /**
     * Builds a 4000 ms clip at start with a real 1024-byte temp file, and gives it the default
     * audio filters as its only Effect.Audio.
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
     * Polls done against a 60 second wall-clock deadline, settling the editor for 20 and sleeping
     * 10 ms between polls. On timeout it fails with the given label.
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
    fun aBandsBypassSliderShowsWhatWasSet() {
        val (activity, screen) = ClipEditorSteps.openClipEditor(
            listOf(
                LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), ClipEditorSteps.title(2, 4000))),
                LumaTrack(level = -1, assetList = listOf(audio(3, 0), audio(4, 4000))),
            ),
            tapId = 4,
            byHand = false,
        )
        val editor = screen as GarvaToFragment
        val pane = editor.childFragmentManager.fragments.single { it is AudioFiltersFragment } as AudioFiltersFragment
        val viewModel = pane.viewModel as AudioFiltersViewModel
        val binding = pane.binding as FragmentAudioFiltersBinding
        // Reads band number 1 of the n-band EQ straight from clip 4 in the project, through each
        // audio filter asset's startEffect. It returns null while the clip holds no NBandEQ.
        // single throws unless there is exactly one clip 4 and exactly one band numbered 1.
        fun band() = ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 4 }
            .effectList.filterIsInstance<Effect.Audio>().single().assets.map { it.startEffect }
            .filterIsInstance<AudioFilter.NBandEQ>().singleOrNull()?.bandEQList?.single { it.number == 1 }
        waitFor("rows") { viewModel.getSettingsItems().size == 4 }

        val tiles = binding.rvAudioFilter
        // Gives the index of the first tile whose filter is an NBandEQ, or -1. It is recomputed on
        // each call because the adapter's list can change.
        fun tile() = pane.presetsAdapter.currentList.indexOfFirst { (it as AudioFilterThumbModel).audioFilter is AudioFilter.NBandEQ }
        waitFor("n-band tile") { tile() >= 0 }
        // The tile is scrolled to first, because findViewHolderForAdapterPosition returns a holder
        // only for a position that is bound and laid out.
        tiles.scrollToPosition(tile())
        waitFor("n-band tile shown") { tiles.findViewHolderForAdapterPosition(tile()) != null }
        tiles.findViewHolderForAdapterPosition(tile())!!.itemView.performClick()
        // Both the stored band and a settings row for the EQ must exist before the enabled flag is
        // checked.
        waitFor("n-band on the clip") { band() != null && viewModel.getSettingsItems().any { it.audioFilter is AudioFilter.NBandEQ } }
        assertTrue(band()!!.isEnabled)

        val rows = binding.rvAudioSettings
        // position and row are recomputed on each call, because the settings list rebinds and the
        // row's holder can be recycled or moved.
        fun position() = viewModel.getSettingsItems().indexOfFirst { it.audioFilter is AudioFilter.NBandEQ }
        fun row() = rows.findViewHolderForAdapterPosition(position())?.itemView
        rows.scrollToPosition(position())
        waitFor("n-band row") { row()?.findViewById<View>(R.id.audioToggleLayout) != null }
        // The toggle expands the row. The wait reads isFilterExpanded from the view model's item,
        // not from the view.
        row()!!.findViewById<View>(R.id.audioToggleLayout).performClick()
        waitFor("row open") { viewModel.getSettingsItems().single { it.audioFilter is AudioFilter.NBandEQ }.audioFilter.isFilterExpanded }
        // Band 1 is taken as adapter position 0 of the row's inner band list.
        fun bandRow() = row()?.findViewById<RecyclerView>(R.id.rvBandEQ)?.findViewHolderForAdapterPosition(0)?.itemView
        fun slider() = bandRow()?.findViewById<View>(R.id.bypass)?.findViewById<SeekBar>(R.id.seekBar)
        waitFor("band 1 row") { slider() != null }
        assertEquals(1, slider()!!.progress)

        // A finger's slow swipe up the list (no fling) from the row's header, where the user leaves it.
        val t0 = SystemClock.uptimeMillis()
        val x = rows.width / 2f
        val top = row()!!.top + 20f
        // Six touches 200 ms apart move the finger 600 px up in steps of 150. The last two share
        // one y, so the final velocity is zero and the list does not fling, and the UP at 1200 ms
        // lands at that same point. Example: with the row's top at 100, top is 120 and the touches
        // go to 120, -30, -180, -330, -480 and -480.
        for ((i, y) in listOf(top, top - 150f, top - 300f, top - 450f, top - 600f, top - 600f).withIndex())
            rows.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + i * 200, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, x, y, 0))
        rows.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 1200, MotionEvent.ACTION_UP, x, top - 600f, 0))
        ClipEditorSteps.settle(500)
        fun scrolled() = row()?.top
        // The row's top after the swipe is kept, to compare with its top after the band is stored.
        val scrolled = scrolled()
        val seekBar = checkNotNull(slider()) { "band 1 row out of view" }
        val t = SystemClock.uptimeMillis()
        val y = seekBar.height / 2f
        // A down at the slider's middle, then a move and an up at x = 0, drags the thumb to the
        // slider's lowest value.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, seekBar.width / 2f, y, 0))
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 0f, y, 0))
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 0f, y, 0))
        // The wait ends once the stored enabled flag turns false.
        waitFor("band stored") { !band()!!.isEnabled }
        // The settings list, given the clip's new rows, goes back to its saved scroll (AudioFiltersFragment's
        // updateSettingsList: the first visible row and its top, ScrollPositionListener 0), so the row stays in view
        // (its top above the list's, not back at the list's first row; the exact offset is unsettled: seen -1990 and -1088).
        ClipEditorSteps.settle(1000)
        val now = scrolled()
        // Both tops must be negative, meaning the row starts above the list's top edge before and
        // after the update. The row must also still have a bound holder, so the list did not jump
        // back to its first row.
        assertTrue("row top was $scrolled, now $now", scrolled!! < 0 && now != null && now < 0)
        // Forcing band 1 to rebind makes the slider take its value from the bound data, not from
        // the state the drag left in the view.
        row()!!.findViewById<RecyclerView>(R.id.rvBandEQ).adapter!!.notifyItemChanged(0)
        waitFor("band 1 re-bound") { slider() != null && bandRow()!!.isLaidOut }
        assertEquals(0, slider()!!.progress)
    }
}
