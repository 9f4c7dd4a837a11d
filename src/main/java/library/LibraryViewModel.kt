package library

import kotlinx.coroutines.CoroutineScope

/**
 * The view model app.luma.sorting.TrackCoroutineHandler's handler type 1 serves; no other file
 * names it (its own file is lost). Only what the handler reads: the scope it relaunches errors in.
 */
class LibraryViewModel(
    @JvmField val scope: CoroutineScope,
)
