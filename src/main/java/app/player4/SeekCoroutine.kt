/*
 * Selects the asset at position and seeks to the view model's current position.
 */
package app.player4

class SeekCoroutine(private val position: Int, private val presenter: PlayerViewModel) {
    suspend fun run() {
        presenter.projectInteractor.selectAssetAndSeek(position, presenter.currentPosition)
    }
}
