/*
 * Suspends while collecting pipette states, handing each one to a PlayerCommandHandler.
 */
package app.player4

internal suspend fun PlayerViewModel.collectFlow(): Unit = run {
            pipetteStateObserver.observe().collect(PlayerCommandHandler(this@collectFlow, 1))
        }
