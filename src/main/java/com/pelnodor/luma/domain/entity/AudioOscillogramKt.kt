/*
 * Extension functions that fit a stored waveform to a clip's current window. getTrimmedPoints
 * scales the view offset and trim by speed, snaps them with adjustForFrameRate, and then cuts
 * points or pads them with zeros. isNeedUpdate does the same scaling on the asset's own offset and
 * trim. It compares that span with the stored one to decide whether the waveform must be grabbed
 * again.
 */
@file:JvmName("AudioOscillogramKt")

package com.pelnodor.luma.domain.entity

import framerate.adjustForFrameRate
import kotlin.math.roundToInt
import kotlin.math.roundToLong

fun AudioOscillogram.getTrimmedPoints(
    viewOscillogramOffset: Long,
    viewOscillogramTrim: Long,
    projectFrameRate: Float,
    speed: Float
): List<Float> {
    // A zero-length span returns the points as they are, which also keeps the step below from
    // being zero.
    if (trimPosition - offset == 0L) {
        return points
    }

    val __viewOscillogramOffset = adjustForFrameRate(projectFrameRate, (viewOscillogramOffset * speed).roundToLong())
    val __viewOscillogramTrim = adjustForFrameRate(projectFrameRate, (speed * viewOscillogramTrim).roundToLong())

    // Span per point, for example trimPosition 1000, offset 0 and 100 points give 10; a snapped
    // view offset of 200 and trim of 900 then give trimStart 20 and trimEnd 10, so points 20 to 89
    // are kept.
    val duplicationStep = (trimPosition - offset).toDouble() / points.size

    val trimStart = ((__viewOscillogramOffset - offset) / duplicationStep).roundToInt()
    val trimEnd = ((trimPosition - __viewOscillogramTrim) / duplicationStep).roundToInt()

    // A negative trimStart or trimEnd means the view reaches past the stored span, so that side is
    // padded with zeros instead of cut.
    return if (trimStart < 0 && trimEnd < 0) {
        FloatArray(-trimStart) { 0f }.toList() +
            (points + FloatArray(-trimEnd) { 0f }.toList())
    } else if (trimStart < 0) {
        FloatArray(-trimStart) { 0f }.toList() +
            (if ((points.size - trimEnd) >= 0) points.subList(0, points.size - trimEnd) else emptyList())
    } else if (trimEnd < 0) {
        (if (trimStart <= points.size) points.subList(trimStart, points.size) else emptyList()) +
            FloatArray(-trimEnd) { 0f }.toList()
    } else if (trimStart > points.size - trimEnd) {
        emptyList()
    } else {
        points.subList(trimStart, points.size - trimEnd)
    }
}

/**
 * Calculates the necessity to update the oscillogram visual representation based on changes in position and the length of clips.
 * @param mediaAsset The updated MediaAsset object.
 * @return If the oscillogram needs to be updated (`true`), the oscillogram retains its previous position and length (`false`).
 */
fun AudioOscillogram.isNeedUpdate(mediaAsset: MediaAsset): Boolean {
    val projectFrameRate =
        mediaAsset.projectFrameRate
            ?: throw IllegalStateException("AudioOscillogram.isNeedUpdate: projectFrameRate = null")

    val mediaOffset =
        adjustForFrameRate(
            projectFrameRate.frameRate,
            (mediaAsset.speedFactor * mediaAsset.origOffset).roundToLong()
        )
    val mediaTrim =
        adjustForFrameRate(
            projectFrameRate.frameRate,
            (mediaAsset.speedFactor * mediaAsset.origTrimPosition).roundToLong()
        )

    // Update when the asset starts over 50 before the stored offset or ends over 50 after the
    // stored trim, or when a non-exact grab covers more than twice the asset's current span.
    val isUpdate =
        this.offset - mediaOffset > 50L || mediaTrim - this.trimPosition > 50L ||
                (!this.isExactGrabbing && (mediaTrim - mediaOffset) * 2 < (this.trimPosition - this.offset))

    return isUpdate
}
