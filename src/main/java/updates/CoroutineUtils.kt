package updates

/**
 * Whether the photo, video or music library of the gallery has changes not shown yet (the
 * gallery state's photoUpdatesState, videoUpdatesState and musicUpdatesState; the files name the
 * type updates.CoroutineUtils). Nothing reads more than the value.
 */
sealed class CoroutineUtils {
    data object None : CoroutineUtils()
    data object Available : CoroutineUtils()
}
