package com.pelnodor.luma.domain.entity.veldadex

/** Clockwise rotation of a clip in right angles. */
enum class RotateMode {
    ANGLE_0,
    ANGLE_90,
    ANGLE_180,
    ANGLE_270,
}
