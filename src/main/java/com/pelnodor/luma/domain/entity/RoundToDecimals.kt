package com.pelnodor.luma.domain.entity

import java.math.BigDecimal
import java.math.RoundingMode

/** [value] rounded half-up to [decimals] places, e.g. roundToDecimals(3, 23.9760003f) = 23.976f. */
fun roundToDecimals(decimals: Int, value: Float): Float =
    if (value.isNaN() || value.isInfinite()) value
    else BigDecimal(value.toString()).setScale(decimals, RoundingMode.HALF_UP).toFloat()

/**
 * This value rounded half-up to [decimals] places, e.g. 1.7777778f.round(2) = 1.78f; a NaN or
 * infinite value throws NumberFormatException (an IllegalArgumentException).
 */
fun Float.round(decimals: Int): Float =
    BigDecimal(toString()).setScale(decimals, RoundingMode.HALF_UP).toFloat()
