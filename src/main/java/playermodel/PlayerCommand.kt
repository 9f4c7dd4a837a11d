package playermodel

import app.player4.ProjectAction

/**
 * One-off player events PlayerFragment.handleEvent reacts to (sent through sendEvent like
 * app.player4.PlaybackEvent, compared by identity): UPDATE_TRANSITIONS sends the project's clip
 * transitions to the player, RELEASE releases the player of the surface view. Only the two values
 * the fragment compares.
 */
class PlayerCommand private constructor() : ProjectAction() {
    companion object {
        @JvmField
        val UPDATE_TRANSITIONS = PlayerCommand()

        @JvmField
        val RELEASE = PlayerCommand()
    }
}
