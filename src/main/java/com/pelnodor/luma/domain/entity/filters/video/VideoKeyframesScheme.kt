package com.pelnodor.luma.domain.entity.filters.video

import java.io.Serializable

/**
 * One key frame of a saved preset: percentPoint is where it sits in the effect's span (0 to 1),
 * videoFilter the effect's values there.
 */
data class VideoKeyframesScheme(
    val percentPoint: Float,
    val videoFilter: VideoFilter,
) : Serializable
