/*
 * Passes each seek position emission to one PlayerCommandHandler bound to this view model.
 */
package app.player4

internal suspend fun PlayerViewModel.collectStateFlows() {
    seekManager.positionState.collect(PlayerCommandHandler(this, 10))
}
