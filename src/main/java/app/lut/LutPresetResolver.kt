/*
 * Turns a LUT filter type into the blend object the player uses. Built-in filter types map
 * directly to fixed `SignalVariant` values. A `Custom` type instead loads its lookup table through
 * the presets repository and wraps it in a `CustomLutFilter`. The `when` is used as an expression,
 * so it must cover every `LutFilterType` case, and any new case needs a branch here before this
 * compiles.
 */
package app.lut

import app.player.lut.CustomLutFilter
import app.player.lut.LutBlendType
import app.player.lut.SignalVariant
import app.repository.CustomPresetsRepository
import com.pelnodor.luma.domain.entity.filters.video.lut.LutFilterType

class LutPresetResolver(private val customLutsRepo: CustomPresetsRepository) {

    /**
     * Suspends only on the `Custom` branch, where the repository load happens; built-in types
     * return at once.
     */
    suspend fun resolvePreset(filterType: LutFilterType): LutBlendType {
        return when (filterType) {
            LutFilterType.FilmicDeLogV2 -> SignalVariant.filmicDeLogV2
            LutFilterType.FilmicDeFlatV2 -> SignalVariant.filmicDeFlatV2
            LutFilterType.FilmicDeLogV3 -> SignalVariant.filmicDeLogV3
            LutFilterType.BetterSepia -> SignalVariant.betterSepia
            LutFilterType.ColorPunchCool -> SignalVariant.colorPunchCool
            LutFilterType.ColorPunchWarm -> SignalVariant.colorPunchWarm
            LutFilterType.Earthy -> SignalVariant.earthy
            LutFilterType.Edgy -> SignalVariant.edgy
            LutFilterType.Golden -> SignalVariant.golden
            LutFilterType.Hipstagram -> SignalVariant.hipstagram
            LutFilterType.Hipstawash -> SignalVariant.hipstawash
            LutFilterType.KeepRed -> SignalVariant.keepRed
            LutFilterType.RedPink -> SignalVariant.redPink
            LutFilterType.StripySoft -> SignalVariant.stripySoft
            LutFilterType.ActionConstrast -> SignalVariant.actionContrast
            LutFilterType.ActionGreen -> SignalVariant.actionGreen
            LutFilterType.Battle -> SignalVariant.battle
            LutFilterType.ColorPop -> SignalVariant.colorPop
            LutFilterType.ConstrastyColor -> SignalVariant.contrastyColor
            LutFilterType.ModernVintage -> SignalVariant.modernVintage
            LutFilterType.SunnyAfternoon -> SignalVariant.sunnyAfternoon
            LutFilterType.TrendyFilm -> SignalVariant.trendyFilm
            LutFilterType.FilmicDeLog -> SignalVariant.filmicDeLog
            LutFilterType.FilmicDeFlat -> SignalVariant.filmicDeFlat
            is LutFilterType.Custom -> {
                // The filter's id, LUT type and URI are all passed to the load, and the result may
                // be null.
                val table = customLutsRepo.loadTable(filterType.id, filterType.lutType, filterType.uri)
                // A null table does not raise an error: the filter is still built with size 0 and
                // an empty float array, so a failed load yields `CustomLutFilter(id, 0, [])`.
                CustomLutFilter(
                    id = filterType.id,
                    size = table?.size ?: 0,
                    dataPoints = table?.dataPoints ?: floatArrayOf()
                )
            }
        }
    }
}
