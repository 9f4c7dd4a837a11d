package numbers

import kotlin.math.roundToInt

/** This value rounded to the nearest Int. */
fun Double.toRoundedInt(): Int = roundToInt()
