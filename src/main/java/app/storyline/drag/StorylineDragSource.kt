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
enum class StorylineDragStatus { STARTED, FINISHED, DISPOSED }

// StorylineAssetDrop's fields under the names the drag listener uses.
val StorylineAssetDrop.touchPoint: Point? get() = point

/**
 * Where the dragged clip starts in its row (px) plus the drag's own offset: the listener adds the finger's move since
 * the press (its window point less [touchPoint]) to it, so the drag position is in the rows' coordinates.
 */
val StorylineAssetDrop.offsetX: Long get() = (view?.left ?: 0) + timeOffset

@Suppress("UNCHECKED_CAST")
val StorylineAssetDrop.linkedAssets: List<Pair<Int, MediaAsset>>
    get() = linkedAssetWithTrackList as List<Pair<Int, MediaAsset>>
