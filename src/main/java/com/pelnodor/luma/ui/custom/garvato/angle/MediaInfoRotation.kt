package com.pelnodor.luma.ui.custom.garvato.angle

import com.pelnodor.luma.domain.entity.MediaInfo

/** The rotation a video carries in its metadata; other media are never rotated. */
val MediaInfo.videoRotation: Float
    get() = (this as? MediaInfo.VideoAudioMediaInfo)?.videoRotation ?: 0.0f
