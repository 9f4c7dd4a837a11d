package com.pelnodor.luma.domain.entity

import java.math.BigDecimal
import java.math.RoundingMode

/** [value] rounded half-up to [decimals] places, e.g. roundToDecimals(3, 23.9760003f) = 23.976f. */
fun roundToDecimals(decimals: Int, value: Float): Float =
    if (value.isNaN() || value.isInfinite()) value
    else BigDecimal(value.toString()).setScale(decimals, RoundingMode.HALF_UP).toFloat()
