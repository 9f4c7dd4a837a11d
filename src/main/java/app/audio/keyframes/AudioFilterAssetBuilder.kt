package app.audio.keyframes

import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import com.pelnodor.luma.domain.entity.filters.audio.AudioKeyframesScheme
import kotlin.math.min
import kotlin.math.roundToLong

/**
 * Audio user presets and a clip's audio filter assets, both ways; the audio counterpart of
 * TimelineEffectMapper's buildEffectAssets / buildEffectPoints for video filters.
 */
class AudioFilterAssetBuilder {

    companion object {

        /**
         * The assets of a user preset's [filters] over a clip of [durationMs]: a filter with no
         * keyframe scheme covers the clip from 0 to [durationMs]; a filter with schemes gets a hold
         * segment up to its first keyframe (when that is after 0) and one segment from each keyframe
         * to the next, the last one to [durationMs]. Each asset is fitted to [frameRate] and
         * [speedFactor].
         */
        @JvmStatic
        fun createAssets(
            filters: List<AudioFilter>,
            keyframesSchemes: List<AudioKeyframesScheme>,
            durationMs: Long,
            frameRate: Float,
            speedFactor: Float,
        ): List<AudioFilterAsset> {
            val result = ArrayList<AudioFilterAsset>()
            // Filters are matched by runtime class name.
            val keyframed = keyframesSchemes.map { it.audioFilter.javaClass.name }.toSet()
            for (filter in filters) {
                if (filter.javaClass.name !in keyframed) {
                    result.add(
                        AudioFilterAsset(false, false, 0L, 0L, 0L, durationMs, filter, filter)
                            .getRecalculatedEffectAsset(frameRate, speedFactor)
                    )
                }
            }
            for (group in keyframesSchemes.groupBy { it.audioFilter.javaClass }.values) {
                val sorted = group.sortedBy { it.percentPoint }
                if (sorted[0].percentPoint > 0f) {
                    val initEnd = (sorted[0].percentPoint * durationMs).roundToLong()
                    result.add(
                        AudioFilterAsset(false, false, 0L, 0L, 0L, initEnd, sorted[0].audioFilter, sorted[0].audioFilter)
                            .getRecalculatedEffectAsset(frameRate, speedFactor)
                    )
                }
                for (index in sorted.indices) {
                    val segmentEnd =
                        if (index < sorted.size - 1) (sorted[index + 1].percentPoint * durationMs).roundToLong() else durationMs
                    result.add(
                        AudioFilterAsset(
                            true, false, 0L, 0L,
                            (sorted[index].percentPoint * durationMs).roundToLong(), segmentEnd,
                            sorted[index].audioFilter, sorted[min(index + 1, sorted.size - 1)].audioFilter,
                        ).getRecalculatedEffectAsset(frameRate, speedFactor)
                    )
                }
            }
            return result
        }

        /**
         * The keyframe schemes of a clip's [assets] as a user preset stores them: one per effect
         * point, at its origin start time as a share of [durationMs].
         */
        @JvmStatic
        fun createKeyframesSchemes(durationMs: Long, assets: List<AudioFilterAsset>): List<AudioKeyframesScheme> =
            assets.filter { it.isEffectPoint }
                .map { AudioKeyframesScheme((it.originLocalStartTimeMs.toDouble() / durationMs).toFloat(), it.startEffect) }
    }
}
