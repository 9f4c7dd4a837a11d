package app.obvidor

import app.effects.ui.VeldaDexFragment
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.start.AppProcessTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The frame-fit tab on a video clip: a tap on the second of two video clips in the storyline (behind the licence
 * check) opens the clip editor on its frame-fit tab, which edits that clip (it threw "Can't find selected MediaAsset"
 * when the player's first pause reached it before the project).
 */
@RunWith(AppProcessTestRunner::class)
class FrameFitTabTest {
    private fun video(id: Int, start: Long) = MediaAsset.Video(
        id = id, origDuration = 4000L, duration = 4000L, origTrimPosition = 4000L, origOffset = 0L, origStartPosition = start,
        projectFrameRate = FrameRateType.FrameRate30, src = "/sdcard/DCIM/v$id.mp4", filePath = "/sdcard/DCIM/v$id.mp4",
        audioTrackList = emptyList(), pcmEncoding = 2, isFfmpegAudioProhibited = false,
        audioExtractorType = DomainExtractorType.Native, videoExtractorType = DomainExtractorType.Native,
        origResolutionSrc = "", origResolutionFilePath = "", origResolutionWidth = 1920, origResolutionHeight = 1080,
        origVideoRotation = 0f, origColorStandard = 0, origColorTransfer = 0, isProxyRequired = false,
        isUnsupportedVideo = false, videoCodec = "avc", audioCodec = "aac", colorStandard = 0, colorTransfer = 0,
        fileSize = 1000L, markerList = emptyList(), isFileExist = true, effectList = listOf(Effect.Audio(emptyList())),
    )

    @Test
    fun aTappedVideoClipOpensTheFrameFitTabOnThatClip() {
        // Opened by hand: the project list's open of these videos (no file behind them) does not reach the storyline.
        val (_, screen) = ClipEditorSteps.openClipEditor(listOf(LumaTrack(level = 0, assetList = listOf(video(1, 0), video(2, 4000)))), byHand = true)

        assertTrue("not the clip editor: $screen", screen is GarvaToFragment)
        val tab = (screen as GarvaToFragment).childFragmentManager.fragments.filterIsInstance<VeldaDexFragment>().single()
        val viewModel = tab.viewModel as VeldaDexViewModel
        assertEquals(2, viewModel.getSelectedMediaAsset().id)
        assertEquals(listOf(1, 2), viewModel.getCurrentValue().mediaAssets.map { it.id })
    }
}
