package com.pelnodor.luma.domain.entity.veldadex

import java.io.Serializable

/**
 * The transformation applied to a whole clip: horizontal flip, rotation, how the picture fits the
 * frame and how it blends with what lies below. The defaults leave the picture as it is.
 */
data class GlobalTransformation(
    val isHorizontalFlipEnabled: Boolean = false,
    val rotateMode: RotateMode = RotateMode.ANGLE_0,
    val fitModeType: FitModeType = FitModeType.Fit,
    val blendModeType: BlendModeType = BlendModeType.Normal,
) : Serializable
