package app.storyline.drag;

import android.graphics.Point;
import android.view.View;

import kotlin.collections.EmptyList;

import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.ui.custom.StorylineAssetView;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data of an asset dragged on the storyline: its view, the asset itself, its linked assets and
 * the drag position.
 */
public final class StorylineAssetDrop {

    /** Drag position. */
    public final Point point;

    /** View of the dragged asset; may be {@code null}. */
    public final View view;

    /** The dragged asset. */
    public final MediaAsset asset;

    public final int index;

    /** Linked assets together with their tracks. */
    public final List linkedAssetWithTrackList;

    public final boolean isStart;

    public final long timeOffset;

    public final boolean isEnd;

    public final boolean isLinked;

    /** Ids of the transitions to remove. */
    public final List idTransitionRemove;

    public final int trackIndex;

    /** May be {@code null}. */
    public final MediaAsset replacementAsset;

    public StorylineAssetDrop(
            StorylineAssetView view,
            MediaAsset asset,
            int index,
            List linkedAssetWithTrackList,
            Point point,
            boolean isStart,
            long timeOffset,
            boolean isEnd,
            boolean isLinked,
            List idTransitionRemove,
            int trackIndex,
            MediaAsset replacementAsset) {
        Intrinsics.checkNotNullParameter(asset, "asset");
        Intrinsics.checkNotNullParameter(linkedAssetWithTrackList, "linkedAssetWithTrackList");
        Intrinsics.checkNotNullParameter(idTransitionRemove, "idTransitionRemove");
        this.view = view;
        this.asset = asset;
        this.index = index;
        this.linkedAssetWithTrackList = linkedAssetWithTrackList;
        this.point = point;
        this.isStart = isStart;
        this.timeOffset = timeOffset;
        this.isEnd = isEnd;
        this.isLinked = isLinked;
        this.idTransitionRemove = idTransitionRemove;
        this.trackIndex = trackIndex;
        this.replacementAsset = replacementAsset;
    }

    /**
     * Constructor with defaults: bits 0x40, 0x100, 0x200 and 0x400 of {@code defaults} select the
     * default values of timeOffset, isLinked, idTransitionRemove and trackIndex.
     */
    public StorylineAssetDrop(
            StorylineAssetView view,
            MediaAsset asset,
            int index,
            List linkedAssetWithTrackList,
            Point point,
            long timeOffset,
            boolean isLinked,
            List idTransitionRemove,
            int trackIndex,
            int defaults) {
        // isStart, isEnd and replacementAsset are always false, false and null here. Example:
        // defaults 0x600 gives an empty transition list and trackIndex 0.
        this(view, asset, index, linkedAssetWithTrackList, point, false,
                (defaults & 0x40) != 0 ? 0L : timeOffset, false,
                (defaults & 0x100) != 0 ? false : isLinked,
                (defaults & 0x200) != 0 ? EmptyList.INSTANCE : idTransitionRemove,
                (defaults & 0x400) != 0 ? 0 : trackIndex, null);
    }
}
