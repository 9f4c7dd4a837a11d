/*
 * Publishes two dozen SignalVariant values as static fields through @JvmField, so Java callers
 * read LutFilter.BATTLE and the like directly instead of going through the object's INSTANCE
 * getter.
 */
package lut

import app.player.lut.SignalVariant

/**
 * The built-in LUTs under the names app.utils.AnalyticsModule.loadLutData compares against; each is
 * the shared [SignalVariant] of that LUT.
 */
object LutFilter {
    /**
     * Each field is a val set once, when the object is first loaded, and holds whatever the named
     * SignalVariant member returns at that moment; it is never reassigned afterwards.
     */
    @JvmField val ACTION_CONTRAST: SignalVariant = SignalVariant.actionContrast
    @JvmField val ACTION_GREEN: SignalVariant = SignalVariant.actionGreen
    @JvmField val BATTLE: SignalVariant = SignalVariant.battle
    @JvmField val BETTER_SEPIA: SignalVariant = SignalVariant.betterSepia
    @JvmField val COLOR_POP: SignalVariant = SignalVariant.colorPop
    @JvmField val COLOR_PUNCH_COOL: SignalVariant = SignalVariant.colorPunchCool
    @JvmField val COLOR_PUNCH_WARM: SignalVariant = SignalVariant.colorPunchWarm
    @JvmField val CONTRASTY_COLOR: SignalVariant = SignalVariant.contrastyColor
    @JvmField val EARTHY: SignalVariant = SignalVariant.earthy
    @JvmField val EDGY: SignalVariant = SignalVariant.edgy
    @JvmField val FILMIC_DEFLAT: SignalVariant = SignalVariant.filmicDeFlat
    @JvmField val FILMIC_DEFLAT_V2: SignalVariant = SignalVariant.filmicDeFlatV2
    @JvmField val FILMIC_DELOG: SignalVariant = SignalVariant.filmicDeLog
    @JvmField val FILMIC_DELOG_V2: SignalVariant = SignalVariant.filmicDeLogV2
    @JvmField val FILMIC_DELOG_V3: SignalVariant = SignalVariant.filmicDeLogV3
    @JvmField val GOLDEN: SignalVariant = SignalVariant.golden
    @JvmField val HIPSTAGRAM: SignalVariant = SignalVariant.hipstagram
    @JvmField val HIPSTAWASH: SignalVariant = SignalVariant.hipstawash
    @JvmField val KEEP_RED: SignalVariant = SignalVariant.keepRed
    @JvmField val MODERN_VINTAGE: SignalVariant = SignalVariant.modernVintage
    @JvmField val RED_PINK: SignalVariant = SignalVariant.redPink
    /**
     * Unlike the other fields, this name does not spell out its variant's name: it reads
     * SignalVariant.stripySoft, so a search for the variant by this field's name will not find it.
     */
    @JvmField val TWO_STRIPY_SOFT: SignalVariant = SignalVariant.stripySoft
    @JvmField val SUNNY_AFTERNOON: SignalVariant = SignalVariant.sunnyAfternoon
    @JvmField val TRENDY_FILM: SignalVariant = SignalVariant.trendyFilm
}
