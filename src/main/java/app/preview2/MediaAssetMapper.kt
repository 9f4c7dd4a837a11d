/*
 * Builds player PlayAsset values from the domain media assets of one track. toPlayerAsset does the
 * per-asset work: it maps effects through EffectMapper, maps transitions with a flag that says
 * whether the asset id is in the paired sets, measures how far transitions reach past the clip,
 * shifts clips that start before zero, and copies the track's hidden, mute and volume state. The
 * two list functions differ in how they get media info. One looks it up by source path and drops
 * assets without info. The other looks it up by id, falls back to zero-size default info and
 * passes a scaled flag.
 */
package app.preview2

import android.net.Uri
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import kotlin.math.max
import luma.media.ClipType
import luma.media.MediaCodecParams
import luma.media.MediaInfo2 as MediaInfo
import luma.media.PlayAsset

class MediaAssetMapper(
    private val playerEffectMapper: EffectMapper,
    private val playTransitionMapper: TransitionEffects,
) {

    suspend fun toPlayerAsset(
        mediaAsset: MediaAsset,
        track: LumaTrack,
        position: Int,
        info: MediaInfo,
        transitions: PairedTransitions,
        scaled: Boolean,
    ): PlayAsset {
        val effects = playerEffectMapper.toPlayerEffects(mediaAsset.effectList, mediaAsset)
        val startEffect = mediaAsset.startTransition
        val endEffect = mediaAsset.endTransition
        val pairedStartEffect =
            playTransitionMapper.toEffect(startEffect, mediaAsset.id in transitions.playAssetIdsWithPairedStartTransition)
        val pairedEndEffect =
            playTransitionMapper.toEffect(endEffect, mediaAsset.id in transitions.playAssetIdsWithPairedEndTransition)

        // Distance the start transition reaches before the clip start, e.g. clip at 5000 with
        // transition starting at 4500 gives 500. It is 0 when there is no start transition.
        val firstFrameTransition =
            if (startEffect == null) 0L else mediaAsset.startPosition - (mediaAsset.startTransition?.startPosition ?: mediaAsset.startPosition)
        // Distance the end transition reaches past the clip end, e.g. clip ending at 8000 with
        // transition ending at 8400 gives 400. It is counted only when the paired end effect is
        // non-null.
        val lastFrameTransition =
            if (pairedEndEffect == null) 0L else (mediaAsset.endTransition?.endPosition ?: mediaAsset.endPosition) - mediaAsset.endPosition

        // Video and audio clips that start before zero are shifted to their first visible frame.
        val adjustFirstFrame = if (mediaAsset.startPosition < 0 && (mediaAsset is MediaAsset.Video || mediaAsset is MediaAsset.Audio)) {
            -mediaAsset.startPosition
        } else {
            0L
        }
        // Offset and start position move by the same amount so the media stays aligned with the
        // timeline. For example, startPosition -300 and offset 100 give an adjustment of 300, so
        // startPosition becomes 0 and offset becomes 400.
        val offset = mediaAsset.offset + adjustFirstFrame
        // Trim can never be earlier than the adjusted offset, so with offset 400 a trimPosition of
        // 200 becomes 400.
        val trimPosition = max(offset, mediaAsset.trimPosition)
        val startPosition = mediaAsset.startPosition + adjustFirstFrame
        val isFileFound = !mediaAsset.isFileFind

        val selected = mediaAsset.isSelected
        val uri = Uri.parse(mediaAsset.assetSrc)
        val codecParams = MediaCodecParams()
        val isHidden = track.isHidden
        // Any asset subtype not listed here throws, which ends the whole list conversion that
        // called this method.
        val type = when (mediaAsset) {
            is MediaAsset.Audio -> ClipType.Audio
            is MediaAsset.Video -> ClipType.Video
            is MediaAsset.Image -> ClipType.Image
            is MediaAsset.Title -> ClipType.Title
            is MediaAsset.Blank -> ClipType.Blank
            else -> throw IllegalArgumentException()
        }
        // A muted track gives gain 0 whatever its stored volume.
        val volume = if (track.isMuted) 0f else track.volume.toGain()
        // Audio counts as available only when the asset has audio and the media info reports a
        // positive sample rate and a positive channel count.
        val audioAvailable =
            mediaAsset.hasAudio && info.sampleRateHz > 0 && info.channelCount > 0

        return PlayAsset(
            id = mediaAsset.id,
            type = type,
            isSelected = selected,
            fileUri = uri,
            trackIndex = position,
            mediaInfo = info,
            codecParams = codecParams,
            isHidden = isHidden,
            startPosition = startPosition,
            clipPosition = offset,
            trimPosition = trimPosition,
            effects = effects,
            startEffect = pairedStartEffect,
            endEffect = pairedEndEffect,
            firstFrameTransition = firstFrameTransition,
            lastFrameTransition = lastFrameTransition,
            volumePercent = volume,
            isScaled = scaled,
            audioAvailable = audioAvailable,
            isFileFind = isFileFound
        )
    }

    suspend fun toPlayerAssets(
        assets: List<MediaAsset>,
        track: LumaTrack,
        assetInfo: Map<String, MediaInfo>,
        transitions: PairedTransitions,
    ): List<PlayAsset> {
        val playerAssets = mutableListOf<PlayAsset>()
        // trackInd is the index in the input list, not in the output list, so skipped assets leave
        // gaps in the track indices.
        assets.forEachIndexed { trackInd, asset ->
            val info = assetInfo[asset.assetSrc] ?: return@forEachIndexed
            playerAssets += toPlayerAsset(asset, track, trackInd, info, transitions, false)
        }
        return playerAssets
    }

    suspend fun toPlayerAssetsWithInfo(
        assets: List<MediaAsset>,
        track: LumaTrack,
        assetInfo: Map<Int, ImageAssetInfo>,
        transitions: PairedTransitions,
    ): List<PlayAsset> {
        val playerAssets = ArrayList<PlayAsset>(assets.size)
        assets.forEachIndexed { trackInd, asset ->
            val info = assetInfo[asset.id]
            // Only width and height come from ImageAssetInfo. An asset with no entry still gets a
            // PlayAsset, with size 0x0 and scaled set to false.
            val info2 = MediaInfo.DEFAULT.copy(width = info?.width ?: 0, height = info?.height ?: 0)
            val scaled = info?.isScaled ?: false
            playerAssets += toPlayerAsset(asset, track, trackInd, info2, transitions, scaled)
        }
        return playerAssets
    }
}
