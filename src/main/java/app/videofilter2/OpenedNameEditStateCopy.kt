package app.videofilter2


/**
 * Named-argument copy of the Java state class [OpenedNameEditState]: every parameter defaults to the
 * receiver's value, so `state.copy(field = value)` replaces only the fields named.
 */
fun OpenedNameEditState.copy(
    name: String? = this.name,
    id: Int = this.id,
    isFocused: Boolean = this.isFocused,
    isEnabled: Boolean = isFocused,
    newName: String? = name,
): OpenedNameEditState = OpenedNameEditState(
    newName,
    id,
    isEnabled
)

val OpenedNameEditState.isEnabled: Boolean
    get() = isFocused

val OpenedNameEditState.newName: String
    get() = name
