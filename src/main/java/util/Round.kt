package util

import com.pelnodor.luma.domain.entity.round

/** [value] rounded half-up to [decimals] places (see [Float.round]). */
fun round(decimals: Int, value: Float): Float = value.round(decimals)
