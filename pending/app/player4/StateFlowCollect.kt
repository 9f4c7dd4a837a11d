package app.player4

/**
 * Suspends for as long as positionState is collected.
 */
internal suspend fun PlayerViewModel.collectStateFlows() {
    positionState.collect(PlayerViewModelPositionStateCollector(this))
}
