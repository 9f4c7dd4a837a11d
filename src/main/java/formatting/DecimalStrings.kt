package formatting

import java.util.Locale

/** This value with one decimal place, in the default locale. */
fun Float.toOneDecimalString(): String = "%.1f".format(Locale.getDefault(), this)

/** This value with two decimal places, in the default locale. */
fun Float.toTwoDecimalString(): String = "%.2f".format(Locale.getDefault(), this)

/** A level in dB as the volume slider shows it: one decimal place, in the default locale. */
fun formatDecibels(decibels: Float): String = decibels.toOneDecimalString()
