package mathutils

import com.pelnodor.luma.domain.entity.round

/** [value] rounded half-up to [decimals] places (see [Float.round]). */
fun roundTo(decimals: Int, value: Float): Float = value.round(decimals)
