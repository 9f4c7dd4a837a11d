package app.storyline.drag

import android.graphics.Point
import com.pelnodor.luma.domain.entity.MediaAsset

/** Where the storyline's drag listener reads the drag in progress from. */
interface StorylineDragSource

/** The storyline's own drag source: the clip drag it started, null between drags. */
open class StorylineDragSourceImpl : StorylineDragSource {
    var currentDrag: StorylineAssetDrop? = null
}

/** What the drag listener reports to the screen. */
enum class StorylineDragStatus { STARTED }

// StorylineAssetDrop's fields under the names the drag listener uses.
val StorylineAssetDrop.touchPoint: Point? get() = point

/** The offset the drag started at within the clip. */
val StorylineAssetDrop.offsetX: Long get() = timeOffset

@Suppress("UNCHECKED_CAST")
val StorylineAssetDrop.linkedAssets: List<Pair<Int, MediaAsset>>
    get() = linkedAssetWithTrackList as List<Pair<Int, MediaAsset>>
