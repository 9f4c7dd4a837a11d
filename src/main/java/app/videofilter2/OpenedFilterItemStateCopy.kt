package app.videofilter2


/**
 * Named-argument copy of the Java state class [OpenedFilterItemState]: every parameter defaults to the
 * receiver's value, so `state.copy(field = value)` replaces only the fields named.
 */
fun OpenedFilterItemState.copy(
    id: Int = this.id,
    oldName: String? = this.oldName,
    name: String? = this.name,
    isFocused: Boolean = this.isFocused,
    isEnabled: Boolean = isFocused,
    newName: String? = name,
): OpenedFilterItemState = OpenedFilterItemState(
    id,
    oldName,
    newName,
    isEnabled
)

val OpenedFilterItemState.isEnabled: Boolean
    get() = isFocused

val OpenedFilterItemState.newName: String
    get() = name
