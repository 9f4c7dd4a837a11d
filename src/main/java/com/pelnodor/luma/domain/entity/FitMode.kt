package com.pelnodor.luma.domain.entity

import com.pelnodor.luma.domain.entity.veldadex.FitModeType

/** The default fit mode of new clips (Settings, clip defaults); [id] is the value stored in the preferences. */
sealed class FitMode(val id: Int) {
    object Fit : FitMode(0)
    object Fill : FitMode(1)
    object Focus : FitMode(2)
    object Stretch : FitMode(3)

    companion object {
        /** The mode stored under [id]; an unknown id gives Fit (the preference's default, 0). */
        @JvmStatic
        fun fromId(id: Int): FitMode = when (id) {
            Fill.id -> Fill
            Focus.id -> Focus
            Stretch.id -> Stretch
            else -> Fit
        }
    }
}

/** The transformation fit mode that a clip gets for this setting. */
fun FitMode.toFitModeType(): FitModeType = when (this) {
    FitMode.Fit -> FitModeType.Fit
    FitMode.Fill -> FitModeType.Fill
    FitMode.Focus -> FitModeType.Focus
    FitMode.Stretch -> FitModeType.Stretch
}
