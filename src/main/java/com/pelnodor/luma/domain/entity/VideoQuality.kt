/*
 * Builds bitrate choices for video encoding. createQualityList picks one seven-level row from a
 * pixel-count table by the resolution's area, raises it for frame rates above 30 and converts it
 * to bits. setUpRecommended then flags one entry of such a list. The table is rebuilt on every
 * call, so mutating returned objects never alters later lists.
 */
package com.pelnodor.luma.domain.entity

import java.io.Serializable

/**
 * Each subclass is one quality level; value holds megabits in the table and bits after
 * createQualityList.
 */
sealed class VideoQuality(var value: Int) : Serializable {
    /**
     * Starts false and is set only by setUpRecommended.
     */
    var isRecommended: Boolean = false

    class Smallest(value: Int) : VideoQuality(value)
    class Web(value: Int) : VideoQuality(value)

    class Economy(value: Int) : VideoQuality(value)

    class Standard(value: Int) : VideoQuality(value)

    class Quality(value: Int) : VideoQuality(value)

    class Extreme(value: Int) : VideoQuality(value)

    class Ultra(value: Int) : VideoQuality(value)

    companion object {
        // minimum pixel count -> bitrates in megabits per quality level
        private fun getVideoQualityBase(): HashMap<Int, List<VideoQuality>> = hashMapOf(
            0 to listOf(
                Smallest(1),
                Web(2),
                Economy(3),
                Standard(6),
                Quality(8),
                Extreme(12),
                Ultra(18)
            ),
            500000 to listOf(
                Smallest(2),
                Web(3),
                Economy(6),
                Standard(12),
                Quality(16),
                Extreme(25),
                Ultra(36)
            ),
            1000000 to listOf(
                Smallest(3),
                Web(6),
                Economy(8),
                Standard(16),
                Quality(24),
                Extreme(30),
                Ultra(60)
            ),
            2000000 to listOf(
                Smallest(4),
                Web(8),
                Economy(10),
                Standard(20),
                Quality(30),
                Extreme(40),
                Ultra(70)
            ),
            3000000 to listOf(
                Smallest(5),
                Web(10),
                Economy(12),
                Standard(24),
                Quality(32),
                Extreme(50),
                Ultra(75)
            ),
            6000000 to listOf(
                Smallest(6),
                Web(12),
                Economy(25),
                Standard(50),
                Quality(75),
                Extreme(100),
                Ultra(150)
            )
        )

        fun createQualityList(
            resolution: Resolution,
            fps: Float
        ): List<VideoQuality> {
            // For example, 1920x1080 gives 2073600, which selects the 2000000 row.
            val pixelSize = resolution.height * resolution.width

            // Descending order makes the first key not above pixelSize the largest matching
            // threshold; the 0 key matches any non-negative area, so the 6000000 fallback is kept
            // only for a negative product.
            val sortedQualityBase = getVideoQualityBase().entries
                .sortedByDescending { it.key }
            var qualityList = sortedQualityBase.first().value
            run breaking@{
                sortedQualityBase.forEach { (basePixelCount, bitrateValues) ->
                    if (pixelSize >= basePixelCount) {
                        qualityList = bitrateValues
                        return@breaking
                    }
                }
            }

            qualityList.forEach {
                // higher frame rates get extra bitrate
                if (fps > 30)
                    // rint rounds half to even; at 60 fps 25*60/240 = 6.25 adds 6, so Standard 20
                    // in the 2000000 row becomes 26.
                    it.value += Math.rint((25 * fps / 240).toDouble()).toFloat().toInt()
                // Clamping to 150 first keeps 150*1048576 = 157286400 within Int range.
                it.value = Math.max(1, Math.min(150, it.value)) * 1024 * 1024 // from megabits to bits
            }

            return qualityList
        }

        /**
         * Returns the lowest entry whose value is at least maxBitrate, so maxBitrate must be in
         * the same unit as value; if none reaches it, the lowest entry is kept. An empty list
         * throws from first().
         */
        fun setUpRecommended(from: List<VideoQuality>, maxBitrate: Int): VideoQuality {
            val sortedQualityList = from.sortedBy { it.value }
            var recommendedQuality: VideoQuality = sortedQualityList.first()

            run breaking@{
                sortedQualityList.forEach {
                    if (it.value >= maxBitrate) {
                        recommendedQuality = it
                        return@breaking
                    }
                }
            }

            // The sorted copy holds the same objects, so the flag also shows in the caller's list.
            recommendedQuality.isRecommended = true

            return recommendedQuality
        }
    }
}
