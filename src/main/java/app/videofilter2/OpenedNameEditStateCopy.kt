package app.videofilter2

/**
 * A copy with the named values changed, as the Kotlin callers write it (the class
 * is Java, so it has no data-class copy).
 */
fun OpenedNameEditState.copy(
    name: String = this.name,
    id: Int = this.id,
    isFocused: Boolean = this.isFocused,
): OpenedNameEditState = OpenedNameEditState(
    name, id, isFocused
)
