/*
 * Starts dragging one or more storyline assets after a touch, with separate handling for
 * single-select and multi-select mode. In single-select mode it detaches two-sided transitions on
 * the main track and gathers the touched asset's connected assets. It hands them to
 * AssetDropHandler.startClipDrag, or to startSingleClipDrag when there are fewer than two. In
 * multi-select mode it collects the selected assets per track, adds the clips that selected
 * transitions join and the non-bridge transitions of selected clips, then picks an anchor track
 * whose leftmost asset view leads the drag. Both paths read zoom, clip style, tracks and view
 * position from the view model before branching, and both return early when the touched view is
 * activated.
 */
package app.storyline

import android.view.ViewGroup
import androidx.activity.b_2
import androidx.emoji2.text.n_2
import app.export.files.getTrackLevel
import app.luma.sorting.StorylineTrackView
import app.scene.SelectionMode
import app.storyline.drag.AssetDropHandler
import app.timeline.ClipMoveCoroutine
import app.ui.binding.StorylineBinding
import com.google.android.gms.internal.measurement.g6_2
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.getConnectedAssetList
import com.pelnodor.luma.domain.entity.getSelectedAssetList
import com.pelnodor.luma.ui.custom.StorylineAssetView
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import app.storyline.StoryLineViewModel as StorylineViewModel

/**
 * touchX and touchY are forwarded unchanged to the drag handler. The fragment's helper, binding
 * and view model are cast to concrete types, so a fragment holding other types throws
 * ClassCastException at these casts.
 */
public suspend fun assetDropCoroutine(
    fragment: StorylineFragment,
    view: StorylineAssetView,
    touchX: Int,
    touchY: Int,
) {
    val assetDropHandler = fragment.dndHelper as AssetDropHandler
    val binding = fragment.binding as StorylineBinding
    val container = binding.assetContainer
    val viewModel = fragment.viewModel as StorylineViewModel
    // The selection mode is read once; the whole function branches on it, and the flag is also
    // forwarded to startClipDrag.
    val isMultiSelectMode = viewModel.selectMode == SelectionMode.MULTI
    val dndContainer = binding.root.rootView as ViewGroup
    val pixelsPerSecond = viewModel.getPixelsPerSecond()
    val currentPixelsPerSecond = viewModel.getPixelsPerSecond()
    val timelineZoom = viewModel.timelineZoom
    // The cast assumes the view model's current state is a StorylineState; clipStyle is only
    // passed on to the drag handler.
    val clipStyle = (viewModel.currentState() as StorylineState).clipStyle
    val tracks = viewModel.project.trackList
    val viewPosition = viewModel.getViewPosition()
    if (!isMultiSelectMode) {
        // An activated view starts no drag, and the function returns before touching any drag
        // state.
        if (view.isActivated) {
            return
        }

        // Clears the handler's active flag, then queues work on the container's message queue, so
        // the posted work runs later rather than inline here.
        assetDropHandler.isDragActive = false
        container.post(n_2(container, view, assetDropHandler, 12))
        // A var, because the drag may be re-anchored on the leftmost connected asset below;
        // view.asset still holds the touched asset and is passed last to startClipDrag.
        var asset = view.asset
        // The owning track is looked up by asset id in the container's current list. If no track
        // holds the asset, it is null, and transition detaching and re-anchoring are skipped.
        val track = container.currentList.firstOrNull { candidate ->
            candidate.assetList.any { it.id == asset.id }
        }
        // Ids of transitions detached from the asset; the list is forwarded to the drag handler
        // even when it is empty.
        val removedTransitionIds = ArrayList<Int>()
        // On the main track, transitions joining two clips are detached from the dragged asset
        if (track != null && track.level == 0) {
            val startTransition = asset.startTransition
            if (startTransition != null) {
                if (track.editMode == LumaTrack.EditMode.INSERT) {
                    // Only a transition with both clip sides set is detached; one with a side
                    // missing stays attached to the asset.
                    if (startTransition.clipBAttrs != null && startTransition.clipAAttrs != null) {
                        removedTransitionIds.add(startTransition.id)
                        asset.startTransition = null
                    }
                } else if (startTransition.clipBAttrs != null && startTransition.clipAAttrs != null) {
                    removedTransitionIds.add(startTransition.id)
                    asset.startTransition = null
                }
            }
            val endTransition = asset.endTransition
            if (endTransition != null) {
                if (track.editMode == LumaTrack.EditMode.INSERT) {
                    if (endTransition.clipBAttrs != null && endTransition.clipAAttrs != null) {
                        removedTransitionIds.add(endTransition.id)
                        asset.endTransition = null
                    }
                } else if (endTransition.clipBAttrs != null && endTransition.clipAAttrs != null) {
                    removedTransitionIds.add(endTransition.id)
                    asset.endTransition = null
                }
            }
            // A dragged transition loses both clip links itself, and its id is passed together
            // with the detached ids to g6_2.r.
            if (asset.isTransition) {
                val transition = asset as MediaAsset.Transition
                transition.clipBAttrs = null
                transition.clipAAttrs = null
                g6_2.r(asset.id, removedTransitionIds)
            }
        }

        // Connected assets of the touched asset within the container's current list, each mapped
        // through sealedCopy.
        val connectedAssets = container.currentList.getConnectedAssetList(asset).map { it.sealedCopy() }
        // Two or more connected assets take the group drag; zero or one fall back to dragging the
        // touched view alone.
        if (connectedAssets.isNotEmpty() && connectedAssets.size != 1) {
            val draggedAssets = ArrayList<MediaAsset>()
            draggedAssets.addAll(connectedAssets)
            val context = container.context
            var dragView = view
            val trackAssetList = track?.assetList
            if (track != null && trackAssetList != null) {
                // The drag starts from the leftmost connected asset on this track
                val firstAsset = draggedAssets.mapNotNull { dragged ->
                    trackAssetList.firstOrNull { it.id == dragged.id }
                }.minByOrNull { it.viewStartPosition }
                // Re-anchors only when the leftmost asset starts earlier. For example, connected
                // assets at 200 and 500, touched at 500, move the anchor to the one at 200.
                if (firstAsset != null && firstAsset.viewStartPosition < asset.viewStartPosition) {
                    asset = firstAsset
                }
                // Every child on the same track level is checked. If several contain the asset,
                // the last match wins, and dragView stays the touched view when none match.
                for (child in ClipMoveCoroutine.getChildren(container)) {
                    if (getTrackLevel(child) == track.level) {
                        val assetView = (child as StorylineTrackView).findAssetView(asset)
                        if (assetView != null) {
                            dragView = assetView
                        }
                    }
                }
            }
            // The last argument is the originally touched asset, even when the drag view was
            // re-anchored.
            assetDropHandler.startClipDrag(
                context,
                dragView,
                draggedAssets,
                touchX,
                touchY,
                isMultiSelectMode,
                removedTransitionIds,
                dndContainer,
                pixelsPerSecond,
                currentPixelsPerSecond,
                timelineZoom,
                clipStyle,
                tracks,
                viewPosition,
                view.asset,
            )
        } else {
            assetDropHandler.startSingleClipDrag(
                view,
                touchX,
                touchY,
                removedTransitionIds,
                dndContainer,
                pixelsPerSecond,
                currentPixelsPerSecond,
                timelineZoom,
                clipStyle,
            )
        }
    } else {
        if (view.isActivated) {
            return
        }

        assetDropHandler.isDragActive = false
        container.post(b_2(container, 28))
        val asset = view.asset
        val pointedItems = ArrayList<Int>()
        // Selected assets, grouped by the track they sit on.
        val selectedAssets = container.currentList.getSelectedAssetList(asset, false)
        val trackAssets = LinkedHashMap<LumaTrack, MutableList<MediaAsset>>()
        val draggedAssets = ArrayList<MediaAsset>()
        // Records the track each dragged id came from, so clips and transitions added later join
        // the same track bucket.
        val assetPointedTrack = HashMap<Int, LumaTrack>()
        for ((selectedTrack, assets) in selectedAssets) {
            draggedAssets.addAll(assets)
            trackAssets[selectedTrack] = assets.toMutableList()
            for (selected in assets) {
                assetPointedTrack[selected.id] = selectedTrack
            }
        }

        // Selected transitions take the clips they join along
        for (selected in draggedAssets.toList()) {
            if (selected.isTransition) {
                val transition = selected as MediaAsset.Transition
                val clipAAttrs = transition.clipAAttrs
                if (clipAAttrs != null) {
                    val clipA = ClipMoveCoroutine.findAssetById(clipAAttrs.clipId, tracks)
                    // A joined clip is added only when no dragged asset shares its id, and it goes
                    // into the bucket of the transition's track.
                    if (clipA != null && draggedAssets.none { it.id == clipA.id }) {
                        draggedAssets.add(clipA)
                        val track = assetPointedTrack[selected.id]
                        // If the transition's track is unknown, the clip is still dragged but is
                        // not grouped under any track.
                        if (track != null) {
                            trackAssets[track]?.add(clipA)
                            assetPointedTrack[clipA.id] = track
                        }
                    }
                }
                val clipBAttrs = transition.clipBAttrs
                if (clipBAttrs != null) {
                    val clipB = ClipMoveCoroutine.findAssetById(clipBAttrs.clipId, tracks)
                    if (clipB != null && draggedAssets.none { it.id == clipB.id }) {
                        draggedAssets.add(clipB)
                        val track = assetPointedTrack[selected.id]
                        if (track != null) {
                            trackAssets[track]?.add(clipB)
                            assetPointedTrack[clipB.id] = track
                        }
                    }
                }
            }
        }

        // This id map is updated as transitions are added. A transition shared by two dragged
        // clips is therefore added only once.
        val assetsById = draggedAssets.associateBy { it.id }.toMutableMap()
        // Transitions of dragged clips come along, except bridge transitions, which are dropped
        for (selected in draggedAssets.toList()) {
            if (!selected.isTransition) {
                val startTransition = selected.startTransition
                if (startTransition != null) {
                    // Skips transitions already present by id, including one just added for a
                    // neighboring clip.
                    if (assetsById[startTransition.id] == null) {
                        // A bridge transition is unlinked from this clip instead of being dragged,
                        // and its id is passed with pointedItems to g6_2.r.
                        if (startTransition.isBridgeTransition) {
                            selected.startTransition = null
                            g6_2.r(startTransition.id, pointedItems)
                        } else {
                            draggedAssets.add(startTransition)
                            assetsById[startTransition.id] = startTransition
                            val track = assetPointedTrack[selected.id]
                            if (track != null) {
                                trackAssets[track]?.add(startTransition)
                                assetPointedTrack[startTransition.id] = track
                            }
                        }
                    }
                }
                val endTransition = selected.endTransition
                if (endTransition != null) {
                    if (assetsById[endTransition.id] == null) {
                        if (endTransition.isBridgeTransition) {
                            selected.endTransition = null
                            g6_2.r(endTransition.id, pointedItems)
                        } else {
                            draggedAssets.add(endTransition)
                            assetsById[endTransition.id] = endTransition
                            val track = assetPointedTrack[selected.id]
                            if (track != null) {
                                trackAssets[track]?.add(endTransition)
                                assetPointedTrack[endTransition.id] = track
                            }
                        }
                    }
                }
            }
        }

        // When anything was detached, the per-track map is rebuilt in drag order from
        // draggedAssets, leaving out assets whose track is unknown.
        if (pointedItems.size > 0) {
            trackAssets.clear()
            for (dragged in draggedAssets) {
                val track = assetPointedTrack[dragged.id]
                if (track != null) {
                    if (trackAssets[track] == null) {
                        trackAssets[track] = ArrayList()
                    }
                    trackAssets[track]!!.add(dragged)
                }
            }
        }

        // Anchor on the lowest non-negative track, or on the highest one when all tracks are below the main one
        var anchorLevel = ClipMoveCoroutine.findTrackLevel(asset.id, tracks) ?: 0
        // Example: touched asset on level 2 with selections on levels -1, 1 and 2 gives anchor 1.
        // With only levels -2 and -1 and the touched asset on -2, the anchor rises to -1. An
        // unfound touched asset starts the search at 0.
        val topTrack = trackAssets.keys.maxByOrNull { it.level }
        // Also true when trackAssets is empty, because topTrack is then null.
        val hasTrackAtOrAboveMain = !(topTrack != null && topTrack.level < 0)
        for (track in trackAssets.keys) {
            if (hasTrackAtOrAboveMain) {
                if (anchorLevel > track.level && track.level >= 0 || anchorLevel < 0 && track.level >= 0) {
                    anchorLevel = track.level
                }
            } else if (anchorLevel < track.level) {
                anchorLevel = track.level
            }
        }

        // If no grouped track has the anchor level, the touched view remains the drag view.
        val anchorTrack = trackAssets.keys.firstOrNull { it.level == anchorLevel }
        var dragView = view
        if (anchorTrack != null) {
            val anchorAssets = trackAssets[anchorTrack]
            if (anchorAssets != null) {
                val firstAsset = anchorAssets.minByOrNull { it.viewStartPosition }
                if (firstAsset != null) {
                    // As in single-select mode, the last matching child view on the anchor level
                    // wins.
                    for (child in ClipMoveCoroutine.getChildren(container)) {
                        if (getTrackLevel(child) == anchorLevel) {
                            val assetView = (child as StorylineTrackView).findAssetView(firstAsset)
                            if (assetView != null) {
                                dragView = assetView
                            }
                        }
                    }
                }
            }
        }

        val context = container.context
        // In multi-select mode, the ids of detached bridge transitions are handed over as
        // pointedItems.
        assetDropHandler.startClipDrag(
            context,
            dragView,
            draggedAssets,
            touchX,
            touchY,
            isMultiSelectMode,
            pointedItems,
            dndContainer,
            pixelsPerSecond,
            currentPixelsPerSecond,
            timelineZoom,
            clipStyle,
            tracks,
            viewPosition,
            view.asset,
        )
    }
}
