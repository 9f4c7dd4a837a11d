package app.media3

import com.pelnodor.luma.domain.entity.roundToDecimals

/** A price rounded to cents, as the subscription offers show it (ValsaraSubscriptionsLoader). */
fun roundToDecimal(value: Float): Float = roundToDecimals(2, value)
