package common

/**
 * A preview pane that frees its player when the project screen replaces it
 * (ProjectFragment, ImagePreviewFragment, TitlePreviewFragment).
 */
interface Releasable {
    fun release()
}
