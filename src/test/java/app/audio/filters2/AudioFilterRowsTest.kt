package app.audio.filters2

import app.audio.defaults.DefaultAudioFilters
import app.audio.filters.AudioFiltersFragment
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import com.pelnodor.luma.start.AppProcessTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The audio filters tab of the clip editor (an audio clip's first tab) shows one settings row per audio filter on the clip (ProjectCollector:
 * the rows for the clip, then its values); the row's delete takes the filter off the clip and its row goes.
 */
@RunWith(AppProcessTestRunner::class)
class AudioFilterRowsTest {

    private fun audio(id: Int, start: Long) = MediaAsset.Audio(
        id = id, origDuration = 4000L, duration = 4000L, origTrimPosition = 4000L, origStartPosition = start,
        audioTrackList = emptyList(), pcmEncoding = 2, isFfmpegAudioProhibited = false,
        audioExtractorType = DomainExtractorType.Native, src = "content://media/a$id.m4a", creationDateTime = 0L,
        audioCodec = "audio/mp4a-latm", fileSize = 1024L, markerList = emptyList(), isFileExist = true,
        projectFrameRate = com.pelnodor.luma.domain.entity.Project().frameRateType,
    ).also {
        // The filters every new clip starts with (configuration, pan, volume, graphic EQ).
        @Suppress("UNCHECKED_CAST")
        it.effectList = listOf(Effect.Audio(DefaultAudioFilters.createDefaultFilters(it) as List<AudioFilterAsset>))
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ClipEditorSteps.settle(20)
            Thread.sleep(10)
        }
    }

    @Test
    fun theClipsAudioFiltersAreRowsAndADeletedRowLeavesTheClip() {
        val (activity, screen) = ClipEditorSteps.openClipEditor(
            listOf(
                LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), ClipEditorSteps.title(2, 4000))),
                LumaTrack(level = -1, assetList = listOf(audio(3, 0), audio(4, 4000))),
            ),
            tapId = 4,
        )
        val editor = screen as GarvaToFragment
        // An audio clip's editor opens on its audio filters tab.
        assertEquals(app.clip.GarvaToType.AudioEffects, editor.garvaToViewModel.garvaToType)
        val pane = editor.childFragmentManager.fragments.single { it is AudioFiltersFragment } as AudioFiltersFragment
        val viewModel = pane.viewModel as AudioFiltersViewModel
        fun clipFilters() = ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 4 }
            .effectList.filterIsInstance<Effect.Audio>().single().assets.map { it.startEffect::class.java }

        waitFor { viewModel.getSettingsItems().size == 4 }
        val kinds = listOf(AudioFilter.Configuration::class.java, AudioFilter.Pan::class.java, AudioFilter.Volume::class.java, AudioFilter.GraphicEQ::class.java)
        assertEquals(kinds, viewModel.getSettingsItems().map { it.audioFilter::class.java })

        // The pan row's delete.
        viewModel.deleteAudioSetting(viewModel.getSettingsItems()[1])
        waitFor { clipFilters().size == 3 }
        assertEquals(kinds - AudioFilter.Pan::class.java, clipFilters())
        waitFor { viewModel.getSettingsItems().size == 3 }
        assertEquals(kinds - AudioFilter.Pan::class.java, viewModel.getSettingsItems().map { it.audioFilter::class.java })
    }
}
