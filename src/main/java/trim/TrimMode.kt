package trim

/**
 * How a selected clip is trimmed in the editor: the normal in/out trim or a slip trim (content
 * moves inside fixed edges). [value] is the number of the TrimView `trimMode` attribute.
 */
enum class TrimMode(val value: Int) {
    Normal(0),
    SlipTrim(1);

    companion object {
        /** The mode of an attribute value; an unknown value gives Normal. */
        @JvmStatic
        fun fromValue(value: Int): TrimMode = entries.firstOrNull { it.value == value } ?: Normal
    }
}
