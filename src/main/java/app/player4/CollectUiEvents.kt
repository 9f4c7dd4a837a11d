/*
 * Feeds each value from the project interactor's selected flow to a PlayerCommandHandler.
 */
package app.player4

class CollectUiEvents(private val viewModel: PlayerViewModel) {
    suspend fun run() {
        viewModel.apply {
            projectInteractor.selectedFlow.collect(PlayerCommandHandler(this))
        }
    }
}
