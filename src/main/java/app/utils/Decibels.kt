package app.utils

import kotlin.math.pow

/** The linear gain of [db] decibels, 10^(db/20): 0 dB gives 1, -6 dB about 0.5, +6 dB about 2. */
fun dbToLinear(db: Float): Float = 10f.pow(db / 20f)
