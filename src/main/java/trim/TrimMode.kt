package trim

/** How the trim view edits a clip: the normal in/out markers or slip trim; [value] is the trimMode attribute's. */
enum class TrimMode(val value: Int) {
    Normal(0),
    SlipTrim(1);

    companion object {
        /** The mode of an attribute value; any unknown value gives Normal. */
        @JvmStatic
        fun fromValue(value: Int): TrimMode = entries.firstOrNull { it.value == value } ?: Normal
    }
}
