package com.pelnodor.luma.domain.entity.veldadex

import java.io.Serializable

/**
 * One key frame of a saved preset: percentPoint is where it sits in the effect's span (0 to 1),
 * veldaDex the effect's values there.
 */
data class VeldaDexKeyframesScheme(
    val percentPoint: Float,
    val veldaDex: VeldaDex,
) : Serializable
