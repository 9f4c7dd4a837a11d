package app.keyframes

import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexAsset
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexKeyframesScheme
import kotlin.math.min
import kotlin.math.roundToLong

/**
 * Turns a preset's VeldaDex values and keyframe schemes into timed VeldaDex assets of a clip, and a
 * clip's effect points back into keyframe schemes (the VeldaDex twin of
 * app.timeline.effects.TimelineEffectMapper; the factory names it app.asset.VeldaDexAssetBuilder, and
 * ComparatorProvider case 14 orders its schemes by percent point).
 */
class VeldaDexKeyframesSchemeMapper {

    /**
     * A VeldaDex class that has any keyframe scheme gets only keyframe segments, never a whole-clip
     * asset; each asset is recalculated for [frameRate] and [speedFactor] before it is added.
     */
    fun mapToAssets(
        veldaDexList: List<VeldaDex>,
        keyframes: List<VeldaDexKeyframesScheme>,
        durationMs: Long,
        frameRate: Float,
        speedFactor: Float
    ): ArrayList<VeldaDexAsset> {
        val result = ArrayList<VeldaDexAsset>()
        val keyframedClasses = keyframes.map { it.veldaDex.javaClass.name }.toSet()
        // Values without keyframes cover the clip from 0 to durationMs.
        for (veldaDex in veldaDexList) {
            if (veldaDex.javaClass.name !in keyframedClasses) {
                result.add(
                    VeldaDexAsset(false, false, 0L, 0L, 0L, durationMs, veldaDex, veldaDex)
                        .getRecalculatedEffectAsset(frameRate, speedFactor)
                )
            }
        }
        // Groups keep the order of their first keyframe in the input.
        for (group in keyframes.groupBy { it.veldaDex.javaClass }.values) {
            val sorted = group.sortedBy { it.percentPoint }
            val first = sorted[0]
            // The value before the first keyframe holds still from the clip start.
            if (first.percentPoint > 0f) {
                val endMs = (first.percentPoint * durationMs).roundToLong()
                result.add(
                    VeldaDexAsset(false, false, 0L, 0L, 0L, endMs, first.veldaDex, first.veldaDex)
                        .getRecalculatedEffectAsset(frameRate, speedFactor)
                )
            }
            // One segment from each keyframe to the next; the last one holds its value to durationMs.
            for (index in sorted.indices) {
                val segmentEnd = if (index < sorted.size - 1) {
                    (sorted[index + 1].percentPoint * durationMs).roundToLong()
                } else {
                    durationMs
                }
                result.add(
                    VeldaDexAsset(
                        true, false, 0L, 0L,
                        (sorted[index].percentPoint * durationMs).roundToLong(), segmentEnd,
                        sorted[index].veldaDex, sorted[min(index + 1, sorted.size - 1)].veldaDex
                    ).getRecalculatedEffectAsset(frameRate, speedFactor)
                )
            }
        }
        return result
    }

    /** The effect points of [assets] as keyframe schemes: each at its start time's share of [durationMs]. */
    fun mapFromAssets(durationMs: Long, assets: List<VeldaDexAsset>): List<VeldaDexKeyframesScheme> =
        assets.filter { it.isEffectPoint }
            .map { VeldaDexKeyframesScheme((it.originLocalStartTimeMs.toDouble() / durationMs).toFloat(), it.startEffect) }
}
