package com.pelnodor.luma.domain.entity.project.lumapackage

import java.io.Serializable

/** A rectangle as an origin and a size (written as [[x, y], [width, height]]). */
data class GCRect(
    val origin: GCPoint,
    val size: GCSizeF,
) : Serializable {

    companion object {
        /** From bounds in the order left, top, right, bottom. */
        fun create(bounds: Array<Float>): GCRect {
            val (left, top, right, bottom) = bounds
            return GCRect(GCPoint(left, top), GCSizeF(right - left, bottom - top))
        }
    }
}
