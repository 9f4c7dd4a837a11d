package app.storyline.drag

import android.view.DragEvent
import kotlinx.coroutines.launch

/*
 * Names StoryLineDragListener uses for the drag data and its drag tracker.
 */

/**
 * Where the finger pressed the dragged clip in the rows' container (px): its row's top plus the press's height in the
 * clip, so the row under the finger takes the drop. Taken at the drag's first event and kept: the lifted clip's view
 * may leave its row when the rows follow the project without it.
 */
val StorylineAssetDrop.offsetY: Int get() = rowTops.getOrPut(this) {
    (view?.parent as? android.view.View)?.top?.plus(point.y - IntArray(2).also { view.getLocationInWindow(it) }[1]) ?: 0
}

private val rowTops = java.util.WeakHashMap<StorylineAssetDrop, Int>()

/** A storyline drag moves its clips; a copy has no drag source here. */
val StorylineAssetDrop.isCopy: Boolean get() = false

/** The last drag event and position the storyline's drag listener saw. */
class DragEventTracker(private val listener: StoryLineDragListener) {
    var lastAction: Int = DragEvent.ACTION_DRAG_ENDED
        private set
    var x: Float = 0f
        private set
    var y: Float = 0f
        private set

    fun track(event: DragEvent) {
        lastAction = event.action
    }

    fun moveTo(x: Float, y: Float) {
        this.x = x
        this.y = y
    }
}

/**
 * After a replace drop, the first-commit AssetListUpdater: the replaced project is taken as the project, one
 * undo step, then the new clip is reported as added to the timeline.
 */
fun app.storyline.StoryLineViewModel.afterReplaceUpdate(asset: com.pelnodor.luma.domain.entity.MediaAsset, project: com.pelnodor.luma.domain.entity.Project) {
    scope.launch { app.storyline.AssetListUpdater(this@afterReplaceUpdate, asset, project)() }
}

/**
 * A clip dropped at [time] on [track] with its linked clips: [track]'s clips are stored (the replace
 * steps edit a copy of the project's track), the clip moves there and each linked clip moves by the
 * same amount, as one undo step.
 */
fun app.storyline.StoryLineViewModel.moveAssetWithLinks(
    track: com.pelnodor.luma.domain.entity.LumaTrack,
    asset: com.pelnodor.luma.domain.entity.MediaAsset,
    linked: List<Pair<Int, com.pelnodor.luma.domain.entity.MediaAsset>>,
    time: Long,
) {
    val delta = time - asset.origStartPosition
    val movedIds = (listOf(asset) + linked.map { it.second }).map { it.id }.toSet()
    scope.launch {
        projectInteractor.modifyProject(true, "StoryLineViewModel::moveAssetWithLinks") { project ->
            project.trackList.find { it.level == track.level }?.assetList = track.assetList.toMutableList()
            project.trackList.forEach { t ->
                t.assetList.filter { it.id in movedIds }.forEach {
                    if (it.id == asset.id) it.origStartPosition = time else it.origStartPosition += delta
                }
            }
        }
    }
}

/** The block the drag listener launches on ACTION_DROP: its dropDraggedAssets. */
fun AssetDropTask(listener: StoryLineDragListener): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    listener.dropDraggedAssets()
}

/**
 * Places [draggedAsset] with its linked [steps] (level to clip) at [startPositionMs] on
 * [targetLevel] (StoryLineDragListener.launchAssetDrop; its parameter names there are asset/trackId),
 * as TrackEditor.getInsertCorrectData + insertClips, one undo step; then [callback].
 * Behaviour not shown by any caller (launchAssetDrop has no caller): dragIndex, isPreview,
 * duplicateOnDrop, the replaced clip and the last flag are not used.
 */
fun app.storyline.StoryLineViewModel.placeClipsToPositions(
    draggedAsset: com.pelnodor.luma.domain.entity.MediaAsset,
    steps: List<Pair<Int, com.pelnodor.luma.domain.entity.MediaAsset>>?,
    dragIndex: Int,
    targetLevel: Int,
    startPositionMs: Long,
    isPreview: Boolean,
    duplicateOnDrop: Boolean,
    replacedAsset: com.pelnodor.luma.domain.entity.MediaAsset?,
    flag: Boolean,
    callback: () -> Unit,
): kotlinx.coroutines.Job = scope.launch {
    val items = if (steps.isNullOrEmpty()) listOf(targetLevel to draggedAsset) else steps
    val sourceLevel = items.firstOrNull { it.second.id == draggedAsset.id }?.first ?: targetLevel
    projectInteractor.modifyProject(true, "StoryLineViewModel::placeClipsToPositions") { project ->
        val data = assetEditor.getInsertCorrectData(
            project, draggedAsset, startPositionMs, sourceLevel, targetLevel, items, null, true, true, true,
        )
        assetEditor.insertClips(data, project)
    }
    callback()
}
