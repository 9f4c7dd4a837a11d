/*
 * Yields storyboard image settings copied with imageLoad set to the given fraction.
 */
package app.media3

class ImageLoadAction(
    private val owner: StoryBoardPagerFragment,
    private val fraction: Float?
) {

    suspend operator fun invoke() = com.bumptech.glide.c_2.u(owner.uiSettingsV2) {
        storyBoardImageSettings.copy(imageLoad = fraction)
    }
}
