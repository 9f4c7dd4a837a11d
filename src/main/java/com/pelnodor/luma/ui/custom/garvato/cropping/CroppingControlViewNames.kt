package com.pelnodor.luma.ui.custom.garvato.cropping

import com.pelnodor.luma.domain.entity.MediaInfo
import cropping.TrackControlState

/**
 * TrackControlState is a Java class, whose constructor takes no named arguments; the crop overlay
 * builds it by its parameter names through this factory.
 */
internal fun TrackControlState(
    assetId: Int,
    startPositionMs: Long,
    endPositionMs: Long,
    trackLevel: Int,
    isSelected: Boolean,
): TrackControlState = TrackControlState(assetId, startPositionMs, endPositionMs, trackLevel, isSelected)

/** The stream rotation of a video's media info; other media are not rotated (0). */
internal val MediaInfo.videoRotation: Float
    get() = (this as? MediaInfo.VideoAudioMediaInfo)?.videoRotation ?: 0f

/** A video's media info with [videoRotation]; other media info stays as it is. */
internal fun MediaInfo.copy(videoRotation: Float): MediaInfo =
    if (this is MediaInfo.VideoAudioMediaInfo) copy(videoRotation = videoRotation) else this
