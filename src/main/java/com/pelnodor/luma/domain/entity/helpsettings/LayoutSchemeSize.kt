package com.pelnodor.luma.domain.entity.helpsettings

/** Where the dividers of one screen layout scheme were left, as fractions of the screen. */
data class LayoutSchemeSize(
    val layoutSchemeId: Int,
    val fractionX: Float,
    val fractionY: Float,
)
