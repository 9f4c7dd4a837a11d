/*
 * Sets the project frame rate from the current asset and previews the frame at the stored
 * position, first nudging the player for heavy videos. Non-video assets get the project default
 * rate at once. For videos, a missing keyframe interval is fetched through the media library
 * interactor and stored back as a copy of the asset. From that interval, a delay estimate picks
 * which player command, if any, precedes the preview.
 */
package app.editor2

import com.pelnodor.luma.LumaApp
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import app.media2.ListFactory
import kotlinx.coroutines.delay
import kotlin.math.max

internal class FrameRateAdjuster(
    private val viewModel: PlayerViewModel,
    private val position: Long) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit
{
    /** As the view model launches it: (view model, position, completion), the completion unused. */
    constructor(viewModel: PlayerViewModel, position: Long, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, position)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = adjust()

    suspend fun adjust() {
        val mediaAsset = viewModel.currentMediaAsset
        if (mediaAsset !is MediaAsset.Video) {
            mediaAsset.setProjectFrameRate(Project.defaultFrameRateType)
            viewModel.previewFrameAt(position)
            return
        }
        var timeout = 0L
        mediaAsset.setProjectFrameRate(FrameRateType.fromValue(mediaAsset.frameRate))
        val chromeosPixelBudget = if (LumaApp.isChromeOs) 120 else 240
        var keyFrameInterval = mediaAsset.keyFrameInterval
        if (keyFrameInterval == null) {
            val list = ListFactory.create(mediaAsset)
            val mediaAssetList = viewModel.mediaLibraryInteractor.getKeyFrameAssets(list)
            val videoWithKeyFrame = mediaAssetList.firstOrNull()
            // An empty lookup result leaves the interval null and the estimate at 0.
            keyFrameInterval = videoWithKeyFrame?.keyFrameInterval
        }
        if (keyFrameInterval != null) {
            val gpb = keyFrameInterval
            viewModel.setMediaAsset(mediaAsset.copy(keyFrameInterval = gpb))
            val frameCount = mediaAsset.frameRate * gpb
            val assetSize = (mediaAsset.assetWidth * mediaAsset.assetHeight).toFloat()
            // Estimated time to decode one keyframe interval, scaled up for large frames
            val bitmapSizeMultiplier = max(1.0f, assetSize / 4147200)
            // Example: rate 30, interval 2 and 1000x1000 frames give 60 frames and multiplier 1,
            // so 1000*60/240 = 250, or 500 on ChromeOS, where the divisor is 120.
            timeout = (1000 * bitmapSizeMultiplier * frameCount / chromeosPixelBudget).toLong()
        }
        // Each command is followed by a 50 ms pause; videos with a small estimate and small frames
        // get neither.
        if (timeout > 1000L) {
            viewModel.dispatchCommand(PlayerCommand.INITIAL_VALUE)
            delay(50)
        } else if (mediaAsset.assetWidth * mediaAsset.assetHeight > 2073600) {
            viewModel.dispatchCommand(PlayerCommand.instance6)
            delay(50)
        }
        viewModel.previewFrameAt(position)
    }
}
