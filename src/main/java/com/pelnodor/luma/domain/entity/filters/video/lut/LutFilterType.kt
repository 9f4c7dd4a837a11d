/*
 * Defines the colour lookup-table filters as a sealed set of singleton presets plus a Custom case
 * built from user data. Each case carries a name and a point-size number. The companion's from()
 * turns a stored name back into a preset by reflecting over the sealed subclasses.
 */
package com.pelnodor.luma.domain.entity.filters.video.lut

import com.pelnodor.luma.domain.entity.LutType
import java.net.URI

/**
 * from() matches internalName exactly and case-sensitively. pointSize is the number each case
 * passes in, which is 16, 32, 33 or 64 for the presets.
 */
sealed class LutFilterType(
    val internalName: String,
    val pointSize: Int
) {

    object ActionConstrast : LutFilterType("Action Contrast", 16)
    object ActionGreen : LutFilterType("Action Green", 16)
    object Battle : LutFilterType("Battle", 16)
    object BetterSepia : LutFilterType("Better Sepia", 32)
    object ColorPop : LutFilterType("Color Pop", 16)
    object ColorPunchCool : LutFilterType("Color Punch Cool", 32)
    object ColorPunchWarm : LutFilterType("Color Punch Warm", 32)
    object ConstrastyColor : LutFilterType("Constrasty Color", 16)
    object Earthy : LutFilterType("Earthy", 32)
    object Edgy : LutFilterType("Edgy", 32)
    object FilmicDeFlat : LutFilterType("FiLMiC deFlat", 33)
    object FilmicDeFlatV2 : LutFilterType("FiLMiC deFlat V2", 64)
    object FilmicDeLog : LutFilterType("FiLMiC deLog", 33)
    object FilmicDeLogV2 : LutFilterType("FiLMiC deLog V2", 64)
    object FilmicDeLogV3 : LutFilterType("FiLMiC deLog V3", 64)
    object Golden : LutFilterType("Golden", 32)
    object Hipstagram : LutFilterType("Hipstagram", 32)
    object Hipstawash : LutFilterType("Hipstawash", 32)
    object KeepRed : LutFilterType("Keep Red", 32)
    object ModernVintage : LutFilterType("Modern Vintage", 16)
    object RedPink : LutFilterType("Red Pink", 32)
    object StripySoft : LutFilterType("2Stripy Soft", 16)
    object SunnyAfternoon : LutFilterType("Sunny Afternoon", 16)
    object TrendyFilm : LutFilterType("Trendy Film", 16)

    /**
     * Custom passes its name and size up as internalName and pointSize, so both stay readable
     * through the base type. Two Custom values with equal fields compare equal.
     */
    data class Custom(
        val id: Long,
        val lutType: LutType,
        val name: String,
        val uri: URI,
        val size: Int
    ) : LutFilterType(name, size)

    companion object {
        // Walks the direct sealed subclasses and returns the first object instance whose
        // internalName equals the argument. Custom has no object instance, so it is never
        // returned. For example, "Golden" yields Golden, while "golden" or an unknown name yields
        // null.
        fun from(internalName: String): LutFilterType? =
            LutFilterType::class.sealedSubclasses.firstNotNullOfOrNull {
                it.objectInstance?.takeIf { it.internalName == internalName }
            }
    }
}
