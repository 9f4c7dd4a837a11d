/*
 * Lists the project aspect ratios as singleton subclasses of a sealed class. Each singleton
 * carries a numeric id, a float width-to-height ratio, two string resource ids and a list of
 * width-by-height resolutions. The companion object finds these singletons at run time through
 * Kotlin reflection over sealedSubclasses, so a new object added to the hierarchy is seen by
 * fromId, fromValue and getList without any registry to update. BasedOnFirstVideoClipAdded is the
 * fallback for unknown ids and unmatched ratios. The lookups leave it out, so a 16:9 value
 * resolves to Landscape, which has the same ratio and resolution list.
 */
package com.pelnodor.luma.domain.entity

import com.luma_touch.lumafusion.edu.R
import kotlin.math.abs

/**
 * AspectRatioType defines aspects and resolutions for video editing.
 */
sealed class AspectRatioType(
    val id: Int,
    val aspect: Float,
    val nameRes: Int,
    val shortNameRes: Int,
    val resolutions: List<Resolution>,
) {
    /**
     * Returns the string resource id as decimal digits, not the localized text; showing the name
     * means resolving nameRes through the platform resources.
     */
    override fun toString() = nameRes.toString()

    /**
     * Fallback entry with id 0 that reuses the 16:9 ratio and the LANDSCAPE_RESOLUTION list, so
     * its aspect and resolutions read the same as Landscape's; the lookups below skip it so that
     * those shared values map to Landscape instead.
     */
    object BasedOnFirstVideoClipAdded : AspectRatioType(
        0,
        1.7777778f,
        R.string.based_on_first_video_clip_added,
        R.string.based_on_first_video_clip_added,
        LANDSCAPE_RESOLUTION,
    )

    // -- Portrait family --
    object SDiPadPortrait : AspectRatioType(
        4,
        0.75f,
        R.string.aspect_ratio_3_4_portrait,
        R.string.ratio_3_4,
        listOf(
            Resolution(480, 640, "480p"),
            Resolution(540, 720, "540p"),
            Resolution(720, 960, "720p"),
            Resolution(900, 1200, "9.7\" iPad preview"),
            Resolution(1080, 1440, "1080p"),
            Resolution(1200, 1600, "iPad preview"),
            Resolution(1440, 1920, "1440p"),
            Resolution(1530, 2040, "2.7K"),
            Resolution(1536, 2048, "9.7\" iPad"),
            Resolution(1668, 2224, "10.5\" iPad"),
            Resolution(1836, 2448, "3K"),
            Resolution(2048, 2732, "12.9\" iPad"),
            Resolution(2160, 2880, "4K"),
        )
    )

    /**
     * Resolutions are width by height, so portrait entries put the smaller number first; 9:16
     * gives 1080 / 1920 = 0.5625, the stored aspect.
     */
    object Portrait : AspectRatioType(
        2,
        0.5625f,
        R.string.aspect_ratio_9_16_portrait,
        R.string.ratio_9_16,
        listOf(
            Resolution(480, 854, "480p"),
            Resolution(540, 960, "540p"),
            Resolution(640, 1136),
            Resolution(720, 1280, "720p"),
            Resolution(750, 1334),
            Resolution(1080, 1920, "1080p"),
            Resolution(1152, 2048, "2K"),
            Resolution(1242, 2208),
            Resolution(1440, 2560, "1440p"),
            Resolution(1520, 2704, "2.7K (GoPro)"),
            Resolution(1530, 2720, "2.7K (DJI)"),
            Resolution(1836, 3264, "3K"),
            Resolution(2160, 3840, "4K"),
            )
    )

    /**
     * This is the inverse of NewiPhoneLandscape: 886 / 1920 ≈ 0.4615 matches 0.46153846, and its
     * three sizes are the landscape sizes with the sides swapped.
     */
    object NewiPhonePortrait : AspectRatioType(
        8,
        0.46153846f,
        R.string.aspect_ratio_9_19_5_portrait,
        R.string.ratio_9_19_5,
        listOf(
            Resolution(886, 1920),
            Resolution(1125, 2436),
            Resolution(1242, 2688),
            )
    )

    object PhotoPortrait : AspectRatioType(
        10,
        0.6666667f,
        R.string.aspect_ratio_2_3_photo_portrait,
        R.string.ratio_2_3,
        listOf(
            Resolution(480, 720, "480p"),
            Resolution(540, 810, "540p"),
            Resolution(720, 1080, "720p"),
            Resolution(1080, 1620, "1080p"),
            Resolution(1152, 1728, "2K"),
            Resolution(1440, 2160, "1440p"),
            Resolution(1530, 2294, "2.7K"),
            Resolution(1836, 2754, "3K"),
            Resolution(2160, 3240, "4K"),
            Resolution(2730, 4096, "4K Cinema"),
        )
    )

    /**
     * An aspect of exactly 1.0 counts as wide under isWide, since that check uses >= 1.
     */
    object Square : AspectRatioType(
        12,
        1.0f,
        R.string.aspect_ratio_1_1_square,
        R.string.ratio_1_1,
        listOf(
            Resolution(480, 480, "480p"),
            Resolution(540, 540, "540p"),
            Resolution(720, 720, "720p"),
            Resolution(1080, 1080, "1080p"),
            Resolution(1152, 1152, "2K"),
            Resolution(1440, 1440, "1440p"),
            Resolution(1530, 1530, "2.7K"),
            Resolution(1836, 1836, "3K"),
            Resolution(2160, 2160, "4K"),
        )
    )

    object InstagramPortrait : AspectRatioType(
        11,
        0.8f,
        R.string.aspect_ratio_4_5_instagram_portrait,
        R.string.ratio_4_5,
        listOf(
            Resolution(480, 600, "480p"),
            Resolution(540, 674, "540p"),
            Resolution(720, 900, "720p"),
            Resolution(1080, 1350, "1080p"),
            Resolution(1152, 1440, "2K"),
            Resolution(1440, 1800, "1440p"),
            Resolution(1530, 1912, "2.7K"),
            Resolution(1836, 2294, "3K"),
            Resolution(2160, 2700, "4K"),
        )
    )

    // -- Landscape family --
    object SDiPadLandscape : AspectRatioType(
        3,
        1.3333334f,
        R.string.aspect_ratio_4_3_landscape,
        R.string.ratio_4_3,
        listOf(
            Resolution(640, 480, "480p"),
            Resolution(720, 540, "540p"),
            Resolution(960, 720, "720p"),
            Resolution(1200, 900),
            Resolution(1440, 1080, "1080p"),
            Resolution(1600, 1200),
            Resolution(1920, 1440, "1440p"),
            Resolution(2040, 1530, "2.7K"),
            Resolution(2048, 1536),
            Resolution(2224, 1668),
            Resolution(2448, 1836, "3K"),
            Resolution(2732, 2048, ""),
            Resolution(2880, 2160, "4K"),
        )
    )

    object Landscape : AspectRatioType(
        1,
        LANDSCAPE_ASPECT,
        R.string.aspect_ratio_16_9_landscape,
        R.string.ratio_16_9,
        LANDSCAPE_RESOLUTION
    )

    object NewiPhoneLandscape : AspectRatioType(
        7,
        2.1666667f,
        R.string.aspect_ratio_19_5_9_landscape,
        R.string.ratio_19_5_9,
        listOf(
            Resolution(1920, 886),
            Resolution(2436, 1125),
            Resolution(2688, 1242),
            )
    )

    /**
     * 3:2 gives 720 / 480 = 1.5; the list is PhotoPortrait's with the sides swapped and ends with
     * a 4096-wide entry.
     */
    object PhotoLandscape : AspectRatioType(
        9,
        1.5f,
        R.string.aspect_ratio_3_2_photo_landscape,
        R.string.ratio_3_2,
        listOf(
            Resolution(720, 480, "480p"),
            Resolution(810, 540, "540p"),
            Resolution(1080, 720, "720p"),
            Resolution(1620, 1080, "1080p"),
            Resolution(1728, 1152, "2K"),
            Resolution(2160, 1440, "1440p"),
            Resolution(2294, 1530, "2.7K"),
            Resolution(2754, 1836, "3K"),
            Resolution(3240, 2160, "4K"),
            Resolution(4096, 2730, "4K Cinema"),
        )
    )

    object USWidescreenCinema : AspectRatioType(
        14,
        1.85f,
        R.string.aspect_ratio_1_85_1_us_widescreen_cinema,
        R.string.ratio_1_85_1,
        listOf(
            Resolution(888, 480, "480p"),
            Resolution(1000, 540, "540p"),
            Resolution(1332, 720, "720p"),
            Resolution(1998, 1080, "1080p"),
            Resolution(2132, 1152, "2K"),
            Resolution(2664, 1440, "1440p"),
            Resolution(2830, 1530, "2.7K"),
            Resolution(3264, 1764, "3K"),
            Resolution(3840, 2076, "4K"),
            )
    )

    object IPad11ProPortrait : AspectRatioType(
        id = 6,
        aspect = 0.6976744f,
        nameRes = R.string.aspect_ratio_3_4_3_portrait,
        shortNameRes = R.string.ratio_3_4_3,
        resolutions = listOf(
            Resolution(1668, 2388),
            Resolution(1342, 1920),
            Resolution(1080, 1546),
        )
    )

    object IPad11ProLandscape : AspectRatioType(
        5,
        1.4333334f,
        R.string.aspect_ratio_4_3_3_landscape,
        R.string.ratio_4_3_3,
        listOf(
            Resolution(2388, 1668),
            Resolution(1920, 1342),
            Resolution(1546, 1080),
            )
    )

    /**
     * Positional arguments may follow the named id and aspect only because each one sits in its
     * own constructor position; swapping the two Int resource ids would still compile but bind the
     * wrong names. 4096 / 2160 ≈ 1.8962963 gives the stored aspect.
     */
    object DCI4K : AspectRatioType(
        id = 15, aspect = 1.8962963f,
        R.string.aspect_ratio_1_9_1_dci_4k, R.string.ratio_1_9_1,
        listOf(
            Resolution(910, 480, "480p"),
            Resolution(1024, 540, "540p"),
            Resolution(1366, 720, "720p"),
            Resolution(2048, 1080, "1080p"),
            Resolution(2184, 1152, "2K"),
            Resolution(2730, 1440, "1440p"),
            Resolution(2900, 1530, "2.7K"),
            Resolution(3264, 1722, "3K"),
            Resolution(3840, 2024, "4K"),
            Resolution(4096, 2160, "4K Cinema"),
        )
    )
    /**
     * 2:1, with the height half the width in every row, from 960 by 480 up to 4096 by 2048.
     */
    object Mono : AspectRatioType(
        id = 16, aspect = 2.0f, R.string.aspect_ratio_2_1_360_mono,
        R.string.ratio_2_1,
        listOf(
            Resolution(960, 480, "480p"),
            Resolution(1080, 540, "540p"),
            Resolution(1440, 720, "720p"),
            Resolution(2160, 1080, "1080p"),
            Resolution(2304, 1152, "2K"),
            Resolution(2880, 1440, "1440p"),
            Resolution(3060, 1530, "2.7K"),
            Resolution(3840, 1920, "4K"),
            Resolution(4096, 2048, "4K Cinema"),
        )
    )

    object EuropeanWidescreenCinema : AspectRatioType(
        id = 13, aspect = 1.66f,
        R.string.aspect_ratio_1_66_1_european_widescreen_cinema,
        R.string.ratio_1_66_1,
        listOf(
            Resolution(798, 480, "480p"),
            Resolution(896, 540, "540p"),
            Resolution(1196, 720, "720p"),
            Resolution(1794, 1080, "1080p"),
            Resolution(1912, 1152, "2K"),
            Resolution(2390, 1440, "1440p"),
            Resolution(2540, 1530, "2.7K"),
            Resolution(3264, 1966, "3K"),
            Resolution(3586, 2160, "4K"),
        )
    )

    object Anamorphic : AspectRatioType(
        id = 18, aspect = 2.36f,
        R.string.aspect_ratio_2_36_1_anamorphic,
        R.string.ratio_2_36_1,
        listOf(
            Resolution(1136, 480, "480p"),
            Resolution(1278, 540, "540p"),
            Resolution(1702, 720, "720p"),
            Resolution(2554, 1080, "1080p"),
            Resolution(2724, 1152, "2K"),
            Resolution(2560, 1082, "1440p"),
            Resolution(2720, 1150, "2.7K"),
            Resolution(3840, 1624, "4K"),
            Resolution(4096, 1732, "4K Cinema"),
        )
    )

    object WidescreenCinemaStandart : AspectRatioType(
        id = 19, aspect = 2.39f,
        R.string.aspect_ratio_2_39_1_widescreen_cinema_standard,
        R.string.ratio_2_39_1,
        listOf(
            Resolution(1148, 480, "480p"),
            Resolution(1290, 540, "540p"),
            Resolution(1720, 720, "720p"),
            Resolution(2582, 1080, "1080p"),
            Resolution(2754, 1152, "2K"),
            Resolution(3442, 1440, "1440p"),
            Resolution(3656, 1530, "2.7K"),
            Resolution(3840, 1606, "4K"),
            Resolution(4096, 1714, "4K Cinema"),
        )
    )

    object Cinerama : AspectRatioType(
        id = 20, aspect = 2.59f,
        R.string.aspect_ratio_2_59_1_cinerama,
        R.string.ratio_2_59_1,
        listOf(
            Resolution(1244, 480, "480p"),
            Resolution(1398, 540, "540p"),
            Resolution(1864, 720, "720p"),
            Resolution(2798, 1080, "1080p"),
            Resolution(2984, 1152, "2K"),
            Resolution(3730, 1440, "1440p"),
            Resolution(3840, 1482, "4K"),
            Resolution(4096, 1582, "4K Cinema"),
            )
    )

    object ToddAO : AspectRatioType(
        id = 17, aspect = 2.2f,
        R.string.aspect_ratio_2_2_1_todd_a0, R.string.ratio_2_2_1,
        listOf(
            Resolution(1056, 480, "480p"),
            Resolution(1188, 540, "540p"),
            Resolution(1584, 720, "720p"),
            Resolution(2376, 1080, "1080p"),
            Resolution(2534, 1152, "2K"),
            Resolution(2560, 1164, "1440p"),
            Resolution(2720, 1236, "2.7K"),
            Resolution(3840, 1746, "4K"),
            Resolution(4096, 1862, "4K Cinema"),
        )
    )

    /**
     * The widest aspect in the class at 2.76; fromValue starts its nearest-match search with this
     * value as the default result.
     */
    object UltraPanavision : AspectRatioType(
        id = 21, aspect = 2.76f,
        R.string.aspect_ratio_2_76_1_ultra_panavision, R.string.ratio_2_76_1,
        listOf(
            Resolution(1324, 480, "480p"),
            Resolution(1490, 540, "540p"),
            Resolution(1988, 720, "720p"),
            Resolution(2980, 1080, "1080p"),
            Resolution(3180, 1152, "2K"),
            Resolution(3840, 1390, "4K"),
            Resolution(4096, 1484, "4K Cinema"),
        )
    )

    /**
     * Holds the shared 16:9 data and the lookups; each lookup rebuilds its list through reflection
     * on every call, with no caching.
     */
    companion object {
        // 1920 / 1080 at float precision; only Landscape uses this constant, while
        // BasedOnFirstVideoClipAdded writes the same number as a literal.
        private const val LANDSCAPE_ASPECT = 1.7777778f
        // One list instance is referenced by both BasedOnFirstVideoClipAdded and Landscape, so
        // both expose the same resolutions in ascending size.
        private val LANDSCAPE_RESOLUTION = listOf(
            Resolution(854, 480, "480p"),
            Resolution(960, 540, "540p"),
            Resolution(1136, 640),
            Resolution(1280, 720, "720p"),
            Resolution(1334, 750),
            Resolution(1920, 1080, "1080p"),
            Resolution(2048, 1152, "2K"),
            Resolution(2208, 1242),
            Resolution(2560, 1440, "1440p"),
            Resolution(2704, 1520, "2.7K (GoPro)"),
            Resolution(2720, 1530, "2.7K (DJI)"),
            Resolution(3264, 1836, "3K"),
            Resolution(3840, 2160, "4K"),
        )

        // Maps a stored id back to its singleton. An unknown id, and also id 0, falls through to
        // BasedOnFirstVideoClipAdded. Ids 0 to 21 are each used once, so at most one object
        // matches.
        fun fromId(id: Int): AspectRatioType {
            // objectInstance is null for subclasses that are not objects, and mapNotNull drops
            // those; every subclass declared here is an object.
            val types = AspectRatioType::class.sealedSubclasses.mapNotNull { it.objectInstance }
                .filter { it != BasedOnFirstVideoClipAdded }
            return types.firstOrNull { it.id == id } ?: BasedOnFirstVideoClipAdded
        }

        // Picks the type whose aspect equals value once both go through round(2). If nothing is
        // equal, it recurses once on the nearest listed aspect, which then matches itself.
        fun fromValue(value: Float): AspectRatioType {
            val rounded = try {
                value.round(2)
            } catch (e: IllegalArgumentException) {
                // If round(2) throws IllegalArgumentException, the error is printed and the
                // fallback type is returned without any search.
                e.printStackTrace()
                println("AspectRatioType.fromValue value = $value ${Unit}")
                return BasedOnFirstVideoClipAdded
            }
            val types = AspectRatioType::class.sealedSubclasses
                .mapNotNull { it.objectInstance }
                .filter { it != BasedOnFirstVideoClipAdded }
            // firstOrNull takes the first type in reflection order whose rounded aspect equals
            // rounded; at two decimals no two listed aspects collide, so that order does not
            // change the result.
            val match = types.firstOrNull { it.aspect.round(2) == rounded } ?: BasedOnFirstVideoClipAdded
            if (match == BasedOnFirstVideoClipAdded) {
                // No exact match: retry with the nearest known aspect, or Ultra Panavision if none is close enough
                var minDiff = Landscape.aspect
                // minDiff starts at the Landscape aspect, about 1.78, so only a type closer than
                // that replaces best. An input of 5.0 is 2.24 from 2.76 and farther from every
                // other type, so UltraPanavision is returned.
                var best = UltraPanavision.aspect
                for (ratio in types.map { it.aspect }) {
                    val diff = abs(ratio.round(2) - rounded)
                    // The strict < keeps the earlier type on a tie. Example: 1.70 is 0.04 from
                    // 1.66 and 0.08 from 1.78, so EuropeanWidescreenCinema wins.
                    if (diff < minDiff) {
                        best = ratio
                        minDiff = diff
                    }
                }
                // best is always one of the listed aspects, so this call finds an exact match on
                // its first check and does not recurse again.
                return fromValue(best)
            }
            return match
        }

        // Returns every singleton ordered by id, not by declaration. When included, the fallback
        // comes first at id 0, then Landscape at 1, Portrait at 2, and so on.
        fun getList(includeBasedOnFirstVideoClipAdded: Boolean): List<AspectRatioType> {
            return AspectRatioType::class.sealedSubclasses.mapNotNull { it.objectInstance }
                .filter { includeBasedOnFirstVideoClipAdded || it != BasedOnFirstVideoClipAdded }
                .sortedBy { it.id }
        }

        // Treats a ratio of 1 or more as wide, so square projects count as wide and a value such
        // as 0.8 does not.
        fun isWide(value: Float): Boolean {
            return value >= 1f
        }
    }
}
