package com.pelnodor.luma.domain.entity.veldadex

/** Clockwise rotation of a clip in right angles. */
enum class RotateMode {
    ANGLE_0,
    ANGLE_90,
    ANGLE_180,
    ANGLE_270;

    companion object {
        /** The quarter turns under the names the transform views use. */
        @JvmField val Rotate90 = ANGLE_90
        @JvmField val Rotate270 = ANGLE_270
    }
}
