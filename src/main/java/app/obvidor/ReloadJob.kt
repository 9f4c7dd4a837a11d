/*
 * Suspending wrapper that redraws the video frame through refreshVideoFrame.
 */
package app.obvidor

public suspend fun VeldaDexViewModel.reloadJob() {
    refreshVideoFrame()
}
