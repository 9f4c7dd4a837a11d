package app.util

import java.util.Locale

/**
 * A frame rate or speed as shown to the user: whole values without decimals (30f -> "30"),
 * others with up to two (29.97f -> "29.97", 23.976f -> "23.98").
 */
fun Float.toDisplayString(): String =
    if (this == Math.round(this).toFloat()) Math.round(this).toString()
    else String.format(Locale.getDefault(), "%.2f", this).trimEnd('0')
