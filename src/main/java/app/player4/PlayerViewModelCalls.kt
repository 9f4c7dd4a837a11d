package app.player4

/**
 * The view state built from the current one by [block] (the player's Kotlin jobs write it both as
 * `setViewState { it.copy(...) }` and as `setViewState { copy(...) }`).
 */
internal fun PlayerViewModel.setViewState(block: PlayerViewState.(PlayerViewState) -> PlayerViewState) {
    val current = getCurrentValue()
    setViewState(current.block(current))
}

/** The same, under the name setState. */
internal fun PlayerViewModel.setState(block: PlayerViewState.(PlayerViewState) -> PlayerViewState) = setViewState(block)
