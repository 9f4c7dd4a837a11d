package app.preview2

import app.utils.dbToLinear

/** A volume in dB as the linear gain the player applies (0 dB -> 1, -6 dB -> about 0.5). */
fun Float.toGain(): Float = dbToLinear(this)
