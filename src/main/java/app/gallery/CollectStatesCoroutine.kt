/*
 * Merges four flows from viewAndSortActions, each with consecutive repeats removed, and passes
 * every combined set of latest values to updateFromStates.
 */
package app.gallery

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun GalleryViewModel.collectStates() {
    // Nothing reaches updateFromStates until all four flows have emitted at least once.
    combine(
        viewAndSortActions.getRecentlyViewed().distinctUntilChanged(),
        viewAndSortActions.getMostViewed().distinctUntilChanged(),
        viewAndSortActions.getFavorites().distinctUntilChanged(),
        viewAndSortActions.getDownloaded().distinctUntilChanged()
    ) { activeViewAction, sortType, isGridMode, size ->
        listOf(activeViewAction, sortType, isGridMode, size)
    }.collect { (action, sortType, isGridMode, size) ->
        updateFromStates(action, sortType, isGridMode, size)
    }
}
