package co

/**
 * Facade for the shrunk kotlin.text helpers that the files call under this name: b2/c2 -> `split`
 * (char / string delimiters), Y1 -> `replace`, D1 -> `contains(other, ignoreCase)`, l2 -> `substringAfterLast`,
 * m2 -> `substringBefore` (with a missing-delimiter value).
 */
object m_2 {
    @JvmStatic
    fun b2(text: CharSequence, delimiters: CharArray): List<String> = text.split(*delimiters)

    @JvmStatic
    fun c2(text: CharSequence, delimiters: Array<String>): List<String> = text.split(*delimiters)

    @JvmStatic
    fun Y1(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)

    @JvmStatic
    fun D1(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    /** substringAfterLast(delimiter, missingDelimiterValue). */
    @JvmStatic
    fun l2(text: String, delimiter: String, missingDelimiterValue: String): String =
        text.substringAfterLast(delimiter, missingDelimiterValue)

    /** substringBefore(delimiter, missingDelimiterValue). */
    @JvmStatic
    fun m2(text: String, delimiter: String, missingDelimiterValue: String): String =
        text.substringBefore(delimiter, missingDelimiterValue)
}
