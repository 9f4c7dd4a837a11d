/*
 * Builds a video clip and an audio clip, each starting 1000 ms into a 4000 ms file, with one
 * keyframed filter asset covering 0 to 2000 ms. Each test then reads getTrimmedEffects. The blur
 * and eq helpers make filters that differ only in the keyframed value, so the cut asset's start
 * effect shows the interpolated radius or gain. The single calls also assert that each trim leaves
 * exactly one effect of its kind holding exactly one asset.
 */
package com.pelnodor.luma.domain.entity

import android.app.Application
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import com.pelnodor.luma.domain.entity.filters.audio.model.BandEQ
import com.pelnodor.luma.domain.entity.filters.audio.model.BandEQType
import com.pelnodor.luma.domain.entity.filters.audio.types.NBandEQAudioType
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import com.pelnodor.luma.domain.entity.filters.video.blur.GaussianBlurFilterType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Copying a clip's effects (Project.copyEffects) takes them through getTrimmedEffects: a keyframed
 * filter cut by the clip's trimmed start must begin at 0 with the value it had at the cut, worked
 * out by the filter interpolator.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrimmedFilterKeyframeTest {
    /**
     * sequenceNumber 0 and Gaussian10 are fixed, so two blurs differ only in radius.
     */
    private fun blur(radius: Int) = VideoFilter.BlurFilter.GaussianBlur(
        sequenceNumber = 0,
        type = GaussianBlurFilterType.Gaussian10,
        isModified = true,
        radius = radius,
    )

    @Test
    fun aFilterCutByTheTrimStartsAtTheInterpolatedValue() {
        // The blur goes from radius 0 at 0 ms to 20 at 2000 ms; the clip is trimmed to start at 1000 ms.
        val keyframes = VideoFilterAsset(
            localStartTimeMs = 0L,
            localEndTimeMs = 2000L,
            originLocalStartTimeMs = 0L,
            originLocalEndTimeMs = 2000L,
            startEffect = blur(0),
            endEffect = blur(20),
        )
        // origOffset 1000 cuts the first 1000 ms of the 4000 ms file. duration 3000 is what
        // remains up to origTrimPosition 4000.
        val clip = MediaAsset.Video(
            id = 7,
            origDuration = 4000L,
            duration = 3000L,
            origOffset = 1000L,
            origTrimPosition = 4000L,
            effectList = listOf(Effect.Video(listOf(keyframes))),
            projectFrameRate = FrameRateType.FrameRate25,
            audioTrackList = emptyList(),
            pcmEncoding = 2,
            isFfmpegAudioProhibited = false,
            audioExtractorType = DomainExtractorType.Native,
            videoExtractorType = DomainExtractorType.Native,
            src = "content://media/v.mp4",
            origResolutionSrc = "content://media/v.mp4",
            origResolutionFilePath = "/movies/v.mp4",
            origResolutionWidth = 1920,
            origResolutionHeight = 1080,
            origVideoRotation = 0f,
            origColorStandard = 1,
            origColorTransfer = 3,
            isProxyRequired = false,
            isUnsupportedVideo = false,
            videoCodec = "video/avc",
            audioCodec = "audio/mp4a-latm",
            colorStandard = 1,
            colorTransfer = 3,
            fileSize = 1024L,
            markerList = emptyList(),
            isFileExist = true,
        )

        // single fails unless the trim leaves exactly one video effect holding exactly one asset.
        val video = clip.getTrimmedEffects().filterIsInstance<Effect.Video>().single()
        val cut = video.assets.single()
        // The asset covered 0 to 2000 ms of the file. Taking off the 1000 ms offset, it covers 0
        // to 1000 ms of the clip.
        assertEquals(0L, cut.localStartTimeMs)
        assertEquals(1000L, cut.localEndTimeMs)
        // Halfway through the keyframes: radius 10; the end keyframe is kept as it was.
        assertEquals(10, (cut.startEffect as VideoFilter.BlurFilter.GaussianBlur).radius)
        // The end keyframe is not interpolated, so its radius stays 20.
        assertEquals(20, (cut.endEffect as VideoFilter.BlurFilter.GaussianBlur).radius)
    }

    /**
     * Band 5 is disabled, is a ButterworthLowPass with freq and presetFreq 1000, and keeps
     * globalGain 0. Only the band's gain differs between the two keyframes.
     */
    private fun eq(gain: Float) = AudioFilter.NBandEQ(
        sequenceNumber = 0, isEnabled = true, isExpanded = false, isModified = true, type = NBandEQAudioType.NBandEQ,
        globalGain = 0f,
        bandEQList = listOf(BandEQ(id = 5, isEnabled = false, eqType = BandEQType.ButterworthLowPass,
            freq = 1000f, gain = gain, bandWidth = 1f, presetFreq = 1000f)),
    )

    @Test
    fun anEqBandCutByTheTrimKeepsItsIdStateAndType() {
        // The band's gain goes from 0 at 0 ms to 10 at 2000 ms; the audio clip is trimmed to start at 1000 ms.
        val keyframes = AudioFilterAsset(
            localStartTimeMs = 0L, localEndTimeMs = 2000L, originLocalStartTimeMs = 0L, originLocalEndTimeMs = 2000L,
            startEffect = eq(0f), endEffect = eq(10f),
        )
        // Trimmed the same way as the video clip: offset 1000 and duration 3000, up to 4000.
        val clip = MediaAsset.Audio(
            id = 8, origDuration = 4000L, duration = 3000L, origOffset = 1000L, origTrimPosition = 4000L,
            effectList = listOf(Effect.Audio(listOf(keyframes))), projectFrameRate = FrameRateType.FrameRate25,
            audioTrackList = emptyList(), pcmEncoding = 2, isFfmpegAudioProhibited = false,
            audioExtractorType = DomainExtractorType.Native, src = "content://media/a.m4a", creationDateTime = 0L,
            audioCodec = "audio/mp4a-latm", fileSize = 1024L, markerList = emptyList(), isFileExist = true,
        )

        val audio = clip.getTrimmedEffects().filterIsInstance<Effect.Audio>().single()
        // Takes the single band of the cut asset's start keyframe, the one holding the value at
        // the cut.
        val band = (audio.assets.single().startEffect as AudioFilter.NBandEQ).bandEQList.single()
        // 1000 ms is halfway from 0 to 2000 ms, so the gain sits halfway from 0 to 10, at 5,
        // checked within 0.01.
        assertEquals(5f, band.gain, 0.01f)
        // The band is compared whole, with its own gain put in. So id 5, the disabled state, type,
        // freq, bandwidth and preset freq must all pass through the interpolation unchanged.
        assertEquals(BandEQ(5, false, BandEQType.ButterworthLowPass, 1000f, band.gain, 1f, 1000f), band)
    }
}
