package ok

/**
 * A colour as hue (0..360), saturation and value (0..1), kept in [values] in that order, the
 * layout of android.graphics.Color.colorToHSV.
 */
class HsvColor(hue: Float, saturation: Float, value: Float) {
    val values: FloatArray = floatArrayOf(hue, saturation, value)
}
