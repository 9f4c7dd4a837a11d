/*
 * Derives output pixel sizes for an aspect ratio, keeping the shorter side of a base size.
 */
package com.pelnodor.luma.domain.entity.project.lumapackage

import com.pelnodor.luma.domain.entity.AspectRatioType
import kotlin.math.abs

fun calcPixelSizeFromPixelSize(oldSize: GCSize, aspectType: AspectRatioType): GCSize {
    val finalSize: GCSize
    val minDimension = minOf(oldSize.width, oldSize.height)
    // With 3840x2160, aspect 0.5625 gives 2160x3840, while 1.7778 gives 3840.05, truncated to
    // 3840x2160.
    if (aspectType.aspect <= 1) {
        finalSize = GCSize(minDimension, (minDimension / aspectType.aspect).toInt())
    } else {
        finalSize = GCSize((aspectType.aspect * minDimension).toInt(), minDimension)
    }
    return finalSize
}

fun pixelSize4kForFrameAspect(aspect: AspectRatioType): GCSize =
    when (abs(aspect.aspect - 1.8888888f) < 0.005) {
        true -> GCSize(4096, 2160)
        false -> calcPixelSizeFromPixelSize(GCSize(3840, 2160), aspect)
    }
