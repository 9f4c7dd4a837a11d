package playermodel

/**
 * One-off player events PlayerFragment.handleEvent reacts to (the view model sends them with
 * sendEvent): UPDATE_TRANSITIONS sends the project's clip transitions to the player,
 * RELEASE releases the player of the surface view. Only the two values the fragment compares.
 */
enum class PlayerCommand {
    UPDATE_TRANSITIONS,
    RELEASE
}
