/*
 * Checks that in an audio clip's editor the audio solo and hide buttons each toggle the audio mode
 * on and off while the video mode stays Nothing. Two title clips sit on track 0 and two audio
 * clips on track -1, and the editor opens on audio clip 4. After each tap, a four-item snapshot of
 * view-model modes and button selection is compared.
 */
package app.garvato

import app.audio.defaults.DefaultAudioFilters
import app.clip.TrackSoloMode
import app.ui.binding.GarvaToBinding
import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import com.pelnodor.luma.start.AppProcessTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * An audio clip's editor shows the audio solo and hide buttons (ToolbarClickListener 13/14): a tap turns its mode on
 * (the button shown selected), a second tap off; the video mode stays off.
 */
@RunWith(AppProcessTestRunner::class)
class AudioClipSoloHideTest {

    /**
     * Each clip lasts 4000 ms and has a fresh 1 KiB temp file as its source, so its media exists;
     * starts 0 and 4000 put clips 3 and 4 end to end.
     */
    private fun audio(id: Int, start: Long) = MediaAsset.Audio(
        id = id, origDuration = 4000L, duration = 4000L, origTrimPosition = 4000L, origStartPosition = start,
        audioTrackList = emptyList(), pcmEncoding = 2, isFfmpegAudioProhibited = false,
        audioExtractorType = DomainExtractorType.Native, src = android.net.Uri.fromFile(java.io.File.createTempFile("song$id", ".m4a").apply { writeBytes(ByteArray(1024)) }).toString(), creationDateTime = 0L,
        audioCodec = "audio/mp4a-latm", fileSize = 1024L, markerList = emptyList(), isFileExist = true, projectFrameRate = Project().frameRateType,
    ).also {
        // The cast is unchecked, so the filter list is only type-checked when its elements are
        // read.
        @Suppress("UNCHECKED_CAST")
        it.effectList = listOf(Effect.Audio(DefaultAudioFilters.createDefaultFilters(it) as List<AudioFilterAsset>))
    }

    @Test
    fun theAudioSoloAndHideButtonsToggleTheAudioMode() {
        // With byHand false the project is stored and opened from the project list, so clip 4's
        // view is laid out at its place before the tap.
        val (_, screen) = ClipEditorSteps.openClipEditor(
            listOf(
                LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), ClipEditorSteps.title(2, 4000))),
                LumaTrack(level = -1, assetList = listOf(audio(3, 0), audio(4, 4000))),
            ),
            tapId = 4, byHand = false,
        )
        val editor = screen as GarvaToFragment
        val binding = editor.binding as GarvaToBinding
        // The view model's current state is read on every call, so each snapshot shows the state
        // after the latest tap.
        fun shown() = with(editor.garvaToViewModel.currentValue) {
            listOf(videoSoloHideMode, audioSoloHideMode, binding.audioSoloButton.isSelected, binding.audioHideButton.isSelected)
        }
        // 300 ms of settling after each click lets the mode update and the button selection render
        // before the check.
        fun tap(button: android.view.View) = button.performClick().also { ClipEditorSteps.settle(300) }

        tap(binding.btnAudioSolo)
        // Was: the video mode Solo (the player blocks every other picture), the audio mode and its buttons unchanged.
        assertEquals(listOf(TrackSoloMode.Nothing, TrackSoloMode.Solo, true, false), shown())
        // A second tap on the same button clears both the mode and the selection; the hide button
        // then repeats this pattern.
        tap(binding.btnAudioSolo)
        assertEquals(listOf(TrackSoloMode.Nothing, TrackSoloMode.Nothing, false, false), shown())
        tap(binding.btnAudioHide)
        assertEquals(listOf(TrackSoloMode.Nothing, TrackSoloMode.Hide, false, true), shown())
        tap(binding.btnAudioHide)
        assertEquals(listOf(TrackSoloMode.Nothing, TrackSoloMode.Nothing, false, false), shown())
    }
}
