package formatting

/** Number helpers the media extractors call under this name. */
object AudioFormatter {

    /** [value] rounded to [decimals] places (e.g. a frame rate of 23.97602 with 3 gives 23.976). */
    @JvmStatic
    fun formatFrameRate(decimals: Int, value: Float): Float = util.round(decimals, value)
}
