/*
 * Computes the in-between state of a VeldaDex effect at a given time, for cropping, blending and
 * size/position effects. Each interpolate function turns the time into a 0..1 fraction with
 * timeProgress, using the asset's local start and end times. It stores that fraction in the shared
 * top-level progress, casts the asset's start and end effects to the expected type, and copies the
 * start effect with its fields moved toward the end.
 */
package app.filters.animation

import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexAsset
import jo.FloatHashUtil

// Progress (0..1) computed by the most recent interpolation call
var progress = 0f

fun interpolateCropping(
    time: Long,
    asset: VeldaDexAsset,
): VeldaDex.Cropping {
    // Whichever interpolate function ran last sets the progress value that readers see.
    progress = timeProgress(asset.localStartTimeMs, asset.localEndTimeMs, time)

    // Both casts throw ClassCastException if the asset's effects are not Cropping; the other
    // functions behave the same way for their types.
    val start = asset.startEffect as VeldaDex.Cropping
    val end = asset.endEffect as VeldaDex.Cropping

    // Each numeric field goes through FloatHashUtil.lerp with end, start, progress and start as
    // arguments. invert switches from start's value to end's value only once time reaches
    // localEndTimeMs.
    return start.copy(
        left = FloatHashUtil.lerp(end.left, start.left, progress, start.left),
        top = FloatHashUtil.lerp(end.top, start.top, progress, start.top),
        right = FloatHashUtil.lerp(end.right, start.right, progress, start.right),
        bottom = FloatHashUtil.lerp(end.bottom, start.bottom, progress, start.bottom),
        edgeSoftness = FloatHashUtil.lerp(end.edgeSoftness, start.edgeSoftness, progress, start.edgeSoftness),
        cornerRadius = FloatHashUtil.lerp(end.cornerRadius, start.cornerRadius, progress, start.cornerRadius),
        invert = if (time < asset.localEndTimeMs) start.invert else end.invert
    )
}

fun interpolateBlending(
    time: Long,
    asset: VeldaDexAsset,
): VeldaDex.Blending {
    progress = timeProgress(asset.localStartTimeMs, asset.localEndTimeMs, time)
    val start = asset.startEffect as VeldaDex.Blending
    val end = asset.endEffect as VeldaDex.Blending

    // Opacity is a plain linear blend: with start 0.2, end 1.0 and progress 0.5, the result is 0.2
    // + 0.8 × 0.5 = 0.6.
    return start.copy(
        opacity = start.opacity + (end.opacity - start.opacity) * progress,
    )
}

/**
 * With start 1000, end 3000 and time 1500, the result is 500 / 2000 = 0.25. When start equals end,
 * one of the first two branches always matches, so the division never divides by zero.
 */
fun timeProgress(
    start: Long,
    end: Long,
    time: Long,
) = when {
    time <= start -> 0f
    time >= end -> 1f
    else -> (time - start).toFloat() / (end - start)
}

fun interpolateSizePosition(
    time: Long,
    asset: VeldaDexAsset,
): VeldaDex.SizePosition {
    progress = timeProgress(asset.localStartTimeMs, asset.localEndTimeMs, time)

    val start = asset.startEffect as VeldaDex.SizePosition
    val end = asset.endEffect as VeldaDex.SizePosition

    // Only position, rotation and size pass through lerp; copy keeps every other field of the
    // start effect unchanged.
    return start.copy(
        positionX = FloatHashUtil.lerp(end.positionX, start.positionX, progress, start.positionX),
        positionY = FloatHashUtil.lerp(end.positionY, start.positionY, progress, start.positionY),
        rotation = FloatHashUtil.lerp(end.rotation, start.rotation, progress, start.rotation),
        sizeX = FloatHashUtil.lerp(end.sizeX, start.sizeX, progress, start.sizeX),
        sizeY = FloatHashUtil.lerp(end.sizeY, start.sizeY, progress, start.sizeY),
    )
}
