package assetcontainer

import android.view.MotionEvent
import com.pelnodor.luma.ui.screens.storyline.tracks.adapter.StoryLineAssetContainer

/**
 * The tap callbacks the asset container gives its DoubleTapGestureHandler; kind picks which. The handler
 * calls them by tap count (DelayedCallbackCoroutine): 0 for one tap, 1 for two, 2 for three or more.
 * Each gets the up and down events of the last tap.
 */
class ExportRequest2(val container: StoryLineAssetContainer, val kind: Int) : (MotionEvent?, MotionEvent?) -> Unit {
    override fun invoke(up: MotionEvent?, down: MotionEvent?) {
        when (kind) {
            0 -> container.onOneTap?.invoke()
            1 -> container.onDoubleTap?.invoke()
            else -> container.onTripleTap?.invoke()
        }
    }
}
