package app.videofilter2

/**
 * A copy with the named values changed, as the Kotlin callers write it (the class
 * is Java, so it has no data-class copy).
 */
fun OpenedFilterItemState.copy(
    id: Int = this.id,
    oldName: String = this.oldName,
    name: String = this.name,
    isFocused: Boolean = this.isFocused,
): OpenedFilterItemState = OpenedFilterItemState(
    id, oldName, name, isFocused
)
