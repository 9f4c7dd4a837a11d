/*
 * A Runnable whose mode selects one of two unrelated jobs on the object it was given. Mode 0
 * shortens a ChainTextView's item chain until its joined text fits the view width. Any other mode
 * rebuilds a storyline drag listener's drop targets and refreshes its asset container. The target
 * is cast only when run, so it must match the mode. Each run reads the target's state at that
 * moment, not at construction.
 */
package app.volume;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.widget.ChainTextView;

import fitting.Companion;

import app.storyline.drag.StoryLineDragListener;
import app.storyline.drag.StorylineAssetDrop;
import storyline.StorylineFit;
import app.storyline.drag.StorylineTargetBuilder;

import app.luma.sorting.StorylineTrackView;

import ui.storyline.touch.FilterKind;

import java.util.ArrayList;
import java.util.List;

public final class ChainTextUpdateTask implements Runnable {
    public final int mode;
    public final Object target;

    public ChainTextUpdateTask(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.mode;
        boolean z = true;
        Object obj = this.target;
        switch (i) {
            case 0:
                ChainTextView chainTextView = (ChainTextView) obj;
                int noSelection = ChainTextView.NO_SELECTION;
                Intrinsics.checkNotNullParameter(chainTextView, "this$0");
                // Works on a new mutable copy, so the view's chain is untouched; the shortened
                // copy is stored as chainItems at the end.
                ArrayList items = (ArrayList) CollectionsKt.toMutableList(chainTextView.chain);
                // Reset on each run so that the first overflow replaces an item with the ellipsis
                // before any item is removed.
                chainTextView.ellipsizeEnabled = false;
                String text;
                // Replaces items after the ellipsis point until the joined text fits the view width.
                while (true) {
                    // Joins with the view's separator, no prefix or suffix, and
                    // FilterKind.ITEM_TEXT as the per-item transform. A limit of -1 means the
                    // "..." truncation argument never applies.
                    text = CollectionsKt.joinToString(items, chainTextView.getChainSeparator(), "", "", -1, "...", FilterKind.ITEM_TEXT);
                    // Stops when the text fits or when at most ellipsizeIndex + 2 items remain.
                    // Example: with index 1 and 5 items that are too wide, item 1 becomes the
                    // ellipsis, then item 2 is removed twice, leaving item 0, the ellipsis and the
                    // last item. A chain that is already that short is never ellipsized, even if
                    // it overflows.
                    if (!(chainTextView.getPaint().measureText(text) > chainTextView.getWidth()) || items.size() <= chainTextView.getEllipsizeIndex() + 2) {
                        break;
                    }
                    // Once the ellipsis is in place, each pass removes the item just after it, so
                    // items drop out of the middle while the start and the tail stay.
                    if (chainTextView.ellipsizeEnabled) {
                        items.remove(chainTextView.getEllipsizeIndex() + 1);
                    } else {
                        chainTextView.ellipsizeEnabled = true;
                        items.set(chainTextView.getEllipsizeIndex(), new ChainItem(chainTextView.ellipsizeString));
                    }
                }
                chainTextView.chainItems = items;
                chainTextView.setText(text);
                return;
            default:
                StoryLineDragListener storyLineDragListener = (StoryLineDragListener) obj;
                Intrinsics.checkNotNullParameter(storyLineDragListener, "this$0");
                // If the dragged asset, drag info or drop params is null, the rebuild is skipped
                // and the previous dragTargets remain. The container refresh still runs.
                MediaAsset mediaAsset = storyLineDragListener.draggedAsset;
                // Rebuilds the drop targets for the dragged asset, then refreshes the container.
                if (mediaAsset != null) {
                    StorylineAssetDrop storylineAssetDrop = storyLineDragListener.dragInfo;
                    if (storylineAssetDrop != null) {
                        StorylineTargetBuilder storylineTargetBuilder = storyLineDragListener.dropParams;
                        if (storylineTargetBuilder != null) {
                            List dragAssets = storyLineDragListener.dragAssets;
                            List emptyList = CollectionsKt.emptyList();
                            // A null dragAssets list is treated as empty here and again for
                            // buildTargets.
                            storyLineDragListener.updateDragDuration(dragAssets == null ? emptyList : dragAssets, mediaAsset, storylineAssetDrop.isLinked);
                            MediaAsset mediaAsset2 = storyLineDragListener.draggedAsset;
                            Intrinsics.checkNotNull(mediaAsset2);
                            // z5 ends up true when the playback range end is 0 or the drag is a
                            // single unselectable asset, and false otherwise.
                            boolean z5 = storyLineDragListener.playerViewModel.getPlaybackRange().end != 0L && !storyLineDragListener.isSingleUnselectableAsset() ? false : z;
                            List list = storyLineDragListener.dragAssets;
                            List list2 = list == null ? emptyList : list;
                            // dragInfo is read again after updateDragDuration, and each read is
                            // null-checked. If it has become null, a NullPointerException is
                            // thrown instead of targets being built.
                            StorylineAssetDrop storylineAssetDrop1 = storyLineDragListener.dragInfo;
                            Intrinsics.checkNotNull(storylineAssetDrop1);
                            StorylineTrackView storylineTrackView = storyLineDragListener.hoveredTarget;
                            // A hovered track supplies its level; with no hovered track the drag's
                            // origin x is used instead. Either value is combined with the drop's
                            // linked asset track list.
                            StorylineFit storylineFit = Companion.resolveFit(storylineTrackView != null ? storylineTrackView.getLevel() : storyLineDragListener.dragOriginX, storylineAssetDrop1.linkedAssetWithTrackList);
                            StorylineAssetDrop storylineAssetDrop2 = storyLineDragListener.dragInfo;
                            Intrinsics.checkNotNull(storylineAssetDrop2);
                            boolean z6 = storylineAssetDrop2.isStart;
                            StorylineAssetDrop storylineAssetDrop3 = storyLineDragListener.dragInfo;
                            Intrinsics.checkNotNull(storylineAssetDrop3);
                            boolean z7 = storylineAssetDrop3.isEnd;
                            StorylineAssetDrop storylineAssetDrop4 = storyLineDragListener.dragInfo;
                            Intrinsics.checkNotNull(storylineAssetDrop4);
                            storyLineDragListener.dragTargets = storylineTargetBuilder.buildTargets(mediaAsset2, z5, list2, storylineFit, z6, z7, storylineAssetDrop4.isLinked);
                        }
                    }
                }
                storyLineDragListener.assetContainer.refresh();
                return;
        }
    }
}
