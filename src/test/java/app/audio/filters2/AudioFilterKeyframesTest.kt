/*
 * Builds the same two-track project and opens the clip editor on audio clip 4, which starts at
 * 4000 ms. A Delay tile puts a delay on the clip, and tapping its row's toggle opens that row. The
 * player fragment's keyframe buttons then add points and clear them. keyframes() reads the delay's
 * point assets from the project on each call, so the checks see the clip's stored state.
 */
package app.audio.filters2

import android.view.View
import app.audio.defaults.DefaultAudioFilters
import app.audio.effects2.AudioFilterThumbModel
import app.audio.filters.AudioFiltersFragment
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.ui.binding.FragmentPlayerBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import databinding.FragmentAudioFiltersBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Audio filter keyframes: with the delay's row open in the audio pane, the player shows its keyframe buttons (the
 * open filter's points, AudioFiltersAction 23); its add-first button at 4.5 s and add button at 6 s split the clip's
 * delay at 0.5 s and 2 s into the clip (the player's points, AudioFiltersAction 12), and its clear button joins them
 * again. The pane handed no points to the player, nor the player's to the clip.
 */
@RunWith(AppProcessTestRunner::class)
class AudioFilterKeyframesTest {

    /**
     * A 4000 ms audio clip at [start] on a fresh 1024-byte temp file, holding the default filter
     * set as its only audio effect.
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
     * Retries [done] with a 20 ms settle and a 10 ms sleep between tries, failing with [what]
     * after 60 s.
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
    fun thePlayersKeyframeButtonsSplitTheOpenFilter() {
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
        // Start times, relative to the clip, of the delay assets flagged as effect points. A delay
        // without points yields an empty list.
        fun keyframes() = ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 4 }
            .effectList.filterIsInstance<Effect.Audio>().single().assets.filter { it.startEffect is AudioFilter.Delay && it.isEffectPoint }
            .map { it.originLocalStartTimeMs }
        // The four default filters' rows must be shown before the presets are used.
        waitFor("rows") { viewModel.getSettingsItems().size == 4 }
        val tiles = binding.rvAudioFilter
        fun tile() = pane.presetsAdapter.currentList.indexOfFirst { (it as AudioFilterThumbModel).audioFilter is AudioFilter.Delay }
        waitFor("delay tile") { tile() >= 0 }
        tiles.scrollToPosition(tile())
        // Only bound positions have a holder, so the test waits after the scroll.
        waitFor("delay tile shown") { tiles.findViewHolderForAdapterPosition(tile()) != null }
        tiles.findViewHolderForAdapterPosition(tile())!!.itemView.performClick()
        // Only the pane row is awaited here; the clip's delay is checked through keyframes()
        // later.
        waitFor("delay row") { viewModel.getSettingsItems().any { it.audioFilter is AudioFilter.Delay } }
        val rows = binding.rvAudioSettings
        fun position() = viewModel.getSettingsItems().indexOfFirst { it.audioFilter is AudioFilter.Delay }
        rows.scrollToPosition(position())
        waitFor("delay row shown") { rows.findViewHolderForAdapterPosition(position())?.itemView?.findViewById<View>(R.id.audioToggleLayout) != null }
        // Opening the delay's row is what makes the player show its keyframe buttons.
        rows.findViewHolderForAdapterPosition(position())!!.itemView.findViewById<View>(R.id.audioToggleLayout).performClick()

        // The player fragment is the editor's one PlayerFragment child.
        val playerPane = editor.childFragmentManager.fragments.single { it is PlayerFragment } as PlayerFragment
        val player = playerPane.binding as FragmentPlayerBinding
        waitFor("keyframe buttons") { player.effectPointsLayout.visibility == View.VISIBLE }
        // The playhead is on the project timeline, so 4500 ms is 4500 − 4000 = 500 ms into clip 4.
        app.player4.PlayheadSteps.moveTo(playerPane, 4500L)
        player.ivAddFirstEffectPoint.performClick()
        waitFor("first keyframe") { keyframes() == listOf(500L) }
        app.player4.PlayheadSteps.moveTo(playerPane, 6000L)
        // The add button is awaited as visible at the new playhead before it is tapped.
        waitFor("add button") { player.ivAddEffectPoint.visibility == View.VISIBLE }
        player.ivAddEffectPoint.performClick()
        // At 6000 ms the playhead is 6000 − 4000 = 2000 ms into the clip, and the points are
        // listed in time order.
        waitFor("second keyframe") { keyframes() == listOf(500L, 2000L) }
        assertEquals(listOf(500L, 2000L), keyframes())
        player.ivClearEffectPoints.performClick()
        // Clearing leaves the delay with no point assets, so the list is empty.
        waitFor("keyframes cleared") { keyframes().isEmpty() }
    }
}
