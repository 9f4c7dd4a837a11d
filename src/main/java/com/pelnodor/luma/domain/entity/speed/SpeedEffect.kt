package com.pelnodor.luma.domain.entity.speed

import java.io.Serializable

/** A clip's playback speed (1 is normal) and whether its pitch is kept when the speed changes. */
data class SpeedEffect(
    val speedFactor: Float = 1f,
    val isPitchEnabled: Boolean = false,
) : Serializable
