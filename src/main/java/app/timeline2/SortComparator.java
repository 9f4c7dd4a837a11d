/*
 * A single Comparator whose fixed variant picks one of 29 orderings over unrelated element types:
 * numbers, tracks, assets, filter sequences, GL data and renderers. Each caller must pair the
 * variant with its element type, or the casts throw ClassCastException. Most variants sort
 * ascending by one field. Variants 1, 2, 4 and 6 swap the operands and so sort descending. Any
 * variant outside 0–28 falls through to the comparison variant 22 uses.
 */
package app.timeline2;

import collections.CollectionUtils;
import collections.ListUtils;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FileType;
import com.pelnodor.luma.domain.entity.LumaTrack;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;

import kotlin.comparisons.ComparisonsKt;

import luma.media.MediaInfo2;
import luma.media.PlayAsset;
import luma.media.VideoAudioTrack;

import rendering.ImageGlData;
import rendering.PlayerGlData;

import java.util.ArrayList;
import java.util.Comparator;

import app.filter.VideoFilterSequence;

import app.proxy.PlayerHeavyAssets;

import app.render.filter.TransitionRenderer;

public final class SortComparator implements Comparator {
    /**
     * Fixed at construction; only compare reads it, to choose the case.
     */
    public final int variant;

    public SortComparator(int variant) {
        this.variant = variant;
    }

    @Override
    public final int compare(Object t, Object t1) {
        // Used only by variant 6, where it holds t's largest pixel count; it stays 0 when t has no
        // play assets.
        int n = 0;
        switch (variant) {
            case 0:
                // Compares intValue, so Long elements above the int range would be truncated;
                // variants 18, 19, 25 and 26 compare longValue instead.
                return ComparisonsKt.compareValues(((Number) t).intValue(), ((Number) t1).intValue());
            case 1:
                return ComparisonsKt.compareValues(((Number) t1).intValue(), ((Number) t).intValue());
            case 2:
                // Descending by level: t1 is compared against t. Variant 3 is the ascending form.
                return ComparisonsKt.compareValues(((LumaTrack) t1).getLevel(), ((LumaTrack) t).getLevel());
            case 3:
                return ComparisonsKt.compareValues(((LumaTrack) t).getLevel(), ((LumaTrack) t1).getLevel());
            case 4:
                return ComparisonsKt.compareValues(((LumaTrack) t1).getLevel(), ((LumaTrack) t).getLevel());
            case 5:
                return ComparisonsKt.compareValues(((VideoAudioTrack) t).trackLevel, ((VideoAudioTrack) t1).trackLevel);
            // Descending by each track's largest play-asset pixel count (height × width, an int
            // product). An empty track counts as 0. Example: t has 1920×1080 = 2073600 and t1 has
            // no assets, so compareValues(0, 2073600) is negative and t sorts first.
            case 6:
                Iterable playAssets = ((VideoAudioTrack) t1).playAssets;
                int resolution1 = 0;
                ArrayList playAssets2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(playAssets, 10));
                for (final PlayAsset next : (Iterable<PlayAsset>) playAssets) {
                    MediaInfo2 mediaInfo = next.mediaInfo;
                    playAssets2.add(mediaInfo.height * mediaInfo.width);
                }
                // maxOrNull gives null for an empty list, which the checks below turn into 0.
                final Integer t2 = (Integer) ListUtils.maxOrNull(playAssets2);
                Iterable playAssets3 = ((VideoAudioTrack) t).playAssets;
                ArrayList playAssets4 = new ArrayList(CollectionUtils.collectionSizeOrDefault(playAssets3, 10));
                for (final PlayAsset next2 : (Iterable<PlayAsset>) playAssets3) {
                    MediaInfo2 mediaInfo2 = next2.mediaInfo;
                    playAssets4.add(mediaInfo2.height * mediaInfo2.width);
                }
                Integer t3 = (Integer) ListUtils.maxOrNull(playAssets4);
                if (t2 != null) {
                    resolution1 = t2;
                }
                if (t3 != null) {
                    n = t3;
                }
                resolution1 = ComparisonsKt.compareValues(resolution1, n);
                return resolution1;
            case 7:
                // Ascending by original start position; variant 8 is the same ordering.
                return ComparisonsKt.compareValues(((MediaAsset) t).getOrigStartPosition(), ((MediaAsset) t1).getOrigStartPosition());
            case 8:
                return ComparisonsKt.compareValues(((MediaAsset) t).getOrigStartPosition(), ((MediaAsset) t1).getOrigStartPosition());
            case 9:
                // Ascending by how many asset ids each entry holds.
                return ComparisonsKt.compareValues(((PlayerHeavyAssets) t).assetIds.size(), ((PlayerHeavyAssets) t1).assetIds.size());
            case 10:
                FileType.Folder folder = FileType.Folder.INSTANCE;
                // Compares the booleans "is not a folder". Since false orders before true, folders
                // come first; relative order among folders and among files is left to the sort's
                // stability.
                return ComparisonsKt.compareValues(!Intrinsics.areEqual(((ExportImportModel.FileModel) t).getType(), folder),
                        !Intrinsics.areEqual(((ExportImportModel.FileModel) t1).getType(), folder));
            case 11:
                // Ascending by auxiliary sequence number; variant 17 matches, while 12, 13, 15 and
                // 16 use the main sequence number.
                return ComparisonsKt.compareValues(((VideoFilterSequence) t).auxiliarySequenceNumber, ((VideoFilterSequence) t1).auxiliarySequenceNumber);
            case 12:
                return ComparisonsKt.compareValues(((VideoFilterSequence) t).sequenceNumber, ((VideoFilterSequence) t1).sequenceNumber);
            case 13:
                return ComparisonsKt.compareValues(((VideoFilterSequence) t).sequenceNumber, ((VideoFilterSequence) t1).sequenceNumber);
            case 14:
                // Ascending by asset id.
                return ComparisonsKt.compareValues(((PlayAsset) t).assetId, ((PlayAsset) t1).assetId);
            case 15:
                return ComparisonsKt.compareValues(((VideoFilterSequence) t).sequenceNumber, ((VideoFilterSequence) t1).sequenceNumber);
            case 16:
                return ComparisonsKt.compareValues(((VideoFilterSequence) t).sequenceNumber, ((VideoFilterSequence) t1).sequenceNumber);
            case 17:
                return ComparisonsKt.compareValues(((VideoFilterSequence) t).auxiliarySequenceNumber, ((VideoFilterSequence) t1).auxiliarySequenceNumber);
            case 18:
                return ComparisonsKt.compareValues(((Number) t).longValue(), ((Number) t1).longValue());
            case 19:
                return ComparisonsKt.compareValues(((Number) t).longValue(), ((Number) t1).longValue());
            case 20:
                // Ascending by index; variant 21 does the same for image data.
                return ComparisonsKt.compareValues(((PlayerGlData) t).index, ((PlayerGlData) t1).index);
            case 21:
                return ComparisonsKt.compareValues(((ImageGlData) t).index, ((ImageGlData) t1).index);
            // Render sprites (TransitionRenderer): 23/28 order by the clip start, 22/24/27/29 put the
            // layers that must be drawn last at the end (SortByData, filled each frame).
            case 22:
                return ComparisonsKt.compareValues(((TransitionRenderer) t).sortData.isNeedLastOrderRendering, ((TransitionRenderer) t1).sortData.isNeedLastOrderRendering);
            case 23:
                return ComparisonsKt.compareValues(((TransitionRenderer) t).sortData.startPositionMs, ((TransitionRenderer) t1).sortData.startPositionMs);
            case 24:
                return ComparisonsKt.compareValues(((TransitionRenderer) t).sortData.isNeedLastOrderRendering, ((TransitionRenderer) t1).sortData.isNeedLastOrderRendering);
            case 25:
                return ComparisonsKt.compareValues(((Number) t).longValue(), ((Number) t1).longValue());
            case 26:
                return ComparisonsKt.compareValues(((Number) t).longValue(), ((Number) t1).longValue());
            case 27:
                return ComparisonsKt.compareValues(((TransitionRenderer) t).sortData.isNeedLastOrderRendering, ((TransitionRenderer) t1).sortData.isNeedLastOrderRendering);
            case 28:
                return ComparisonsKt.compareValues(((TransitionRenderer) t).sortData.startPositionMs, ((TransitionRenderer) t1).sortData.startPositionMs);
        }
        // Any variant outside 0–28 ends here, ordered like 22, 24 and 27.
        return ComparisonsKt.compareValues(((TransitionRenderer) t).sortData.isNeedLastOrderRendering, ((TransitionRenderer) t1).sortData.isNeedLastOrderRendering);
    }
}
