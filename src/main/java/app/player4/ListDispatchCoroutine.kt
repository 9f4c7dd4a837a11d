/*
 * Asks the media library interactor to refresh with items, returning its result.
 */
package app.player4

class ListDispatchCoroutine(private val presenter: PlayerViewModel, private val items: List<Any?>) {
    suspend fun run(): Any? {
        return presenter.mediaLibraryInteractor.refreshMedia(items)
    }
}
