package app.videofilter2


/**
 * Named-argument copy of the Java state class [ClosedNameEditState]: every parameter defaults to the
 * receiver's value, so `state.copy(field = value)` replaces only the fields named.
 */
fun ClosedNameEditState.copy(
    id: Int = this.id,
    name: String? = this.name,
    nameInput: String? = name,
): ClosedNameEditState = ClosedNameEditState(
    id,
    nameInput
)

val ClosedNameEditState.nameInput: String?
    get() = name
