/*
 * Orders objects with one Comparator whose key is picked by the int kind fixed at construction.
 * compare switches on kind, casts both arguments to the type that branch expects (import source
 * models, tracks, media assets, video assets, PlayerHeavyAssets, pairs or numbers) and hands the
 * two keys to Kotlin's compareValues, which orders nulls before non-null values. Many kinds share
 * one key, and kinds 4, 5, 21, 26 and 27 pass the arguments swapped so they sort in reverse. A
 * kind must only be used on collections of the type its branch casts to, or compare throws
 * ClassCastException.
 */
package app.importing;

import com.pelnodor.luma.domain.entity.LumaTrack;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;

import app.proxy.PlayerHeavyAssets;

import kotlin.Pair;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * A custom comparator class used to compare objects based on different kind.
 */
public final class ComparatorByKind implements Comparator {
    /**
     * Selects the branch of compare; it is set once and never changed, so one instance always
     * applies the same ordering.
     */
    public final int kind;

    /**
     * The video orders ProxyRenderPlanner sorts by: kinds 6 and 7, both by start position (the
     * only MediaAsset.Video kinds).
     */
    public static final class SortMode {
        public static final ComparatorByKind POSITION = new ComparatorByKind(6);
        public static final ComparatorByKind DURATION = new ComparatorByKind(7);

        /**
         * Not instantiable; the class only carries the two shared comparator instances.
         */
        private SortMode() {
        }
    }

    /**
     * Any int is accepted; a kind outside 0 to 28 falls into the default branch and orders by
     * original start position.
     */
    public ComparatorByKind(int i) {
        this.kind = i;
    }

    /** Orders import sources by position (kind 0), as the Kotlin import steps construct it. */
    public ComparatorByKind() {
        this(0);
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                return ComparisonsKt.compareValues(((ExportImportModel.ImportSourceModel) obj).getPosition(), ((ExportImportModel.ImportSourceModel) obj2).getPosition());
            }
            case 1: {
                return ComparisonsKt.compareValues(((ExportImportModel.ImportSourceModel) obj).getPosition(), ((ExportImportModel.ImportSourceModel) obj2).getPosition());
            }
            case 2: {

                return ComparisonsKt.compareValues(((ExportImportModel.ImportSourceModel) obj).getPosition(), ((ExportImportModel.ImportSourceModel) obj2).getPosition());
            }
            // Ranks each track by level: 0 gives rank 0, a positive level rank 1 and a negative
            // level rank 3, so level-0 tracks come first and negative ones last. Levels -2, 5, 0
            // get ranks 3, 1, 0 and sort as 0, 5, -2; tracks in the same rank compare equal.
            case 3: {
                return ComparisonsKt.compareValues(
                        ((LumaTrack) obj).getLevel() == 0 ? 0 : (((LumaTrack) obj).getLevel() > 0 ? 1 : 3),
                        ((LumaTrack) obj2).getLevel() == 0 ? 0 : (((LumaTrack) obj2).getLevel() > 0 ? 1 : 3));
            }
            // The booleans are passed in swapped order, and false sorts before true, so a level-0
            // track comes first: for levels 0 and 2, compareValues(false, true) is negative. All
            // non-zero levels compare equal.
            case 4: {

                return ComparisonsKt.compareValues(((LumaTrack) obj2).getLevel() == 0, ((LumaTrack) obj).getLevel() == 0);
            }
            case 5: {

                return ComparisonsKt.compareValues(((LumaTrack) obj2).getLevel() == 0, ((LumaTrack) obj).getLevel() == 0);
            }
            case 6: {

                return ComparisonsKt.compareValues(((MediaAsset.Video) obj).getStartPosition(), ((MediaAsset.Video) obj2).getStartPosition());
            }
            case 7: {

                return ComparisonsKt.compareValues(((MediaAsset.Video) obj).getStartPosition(), ((MediaAsset.Video) obj2).getStartPosition());
            }
            // Orders by how many asset ids each entry holds, fewest first.
            case 8: {

                return ComparisonsKt.compareValues(((PlayerHeavyAssets) obj).assetIds.size(), ((PlayerHeavyAssets) obj2).assetIds.size());
            }
            case 9: {

                return ComparisonsKt.compareValues(((PlayerHeavyAssets) obj).assetIds.size(), ((PlayerHeavyAssets) obj2).assetIds.size());
            }
            case 10: {

                return ComparisonsKt.compareValues(((MediaAsset) obj).getOrigStartPosition(), ((MediaAsset) obj2).getOrigStartPosition());
            }
            case 11: {

                return ComparisonsKt.compareValues(((MediaAsset) obj).getOrigStartPosition(), ((MediaAsset) obj2).getOrigStartPosition());
            }
            case 12: {

                return ComparisonsKt.compareValues(((MediaAsset) obj).getStartPosition(), ((MediaAsset) obj2).getStartPosition());
            }
            case 13: {

                return ComparisonsKt.compareValues(((MediaAsset) obj).getOrigStartPosition(), ((MediaAsset) obj2).getOrigStartPosition());
            }
            case 14: {

                return ComparisonsKt.compareValues(((LumaTrack) obj).getLevel(), ((LumaTrack) obj2).getLevel());
            }
            // Compares pairs by the original start position of the MediaAsset in their second
            // slot; the first slot is not consulted.
            case 15: {

                return ComparisonsKt.compareValues(((MediaAsset) ((Pair) obj).getSecond()).getOrigStartPosition(), ((MediaAsset) ((Pair) obj2).getSecond()).getOrigStartPosition());
            }
            case 16: {

                return ComparisonsKt.compareValues(((MediaAsset) ((Pair) obj).getSecond()).getOrigStartPosition(), ((MediaAsset) ((Pair) obj2).getSecond()).getOrigStartPosition());
            }
            case 17: {

                return ComparisonsKt.compareValues(((MediaAsset) obj).getOrigStartPosition(), ((MediaAsset) obj2).getOrigStartPosition());
            }
            case 18: {

                return ComparisonsKt.compareValues(((MediaAsset) obj).getStartPosition(), ((MediaAsset) obj2).getStartPosition());
            }
            case 19: {

                return ComparisonsKt.compareValues(((MediaAsset) obj).getOrigStartPosition(), ((MediaAsset) obj2).getOrigStartPosition());
            }
            case 20: {

                return ComparisonsKt.compareValues(((MediaAsset) obj).getOrigStartPosition(), ((MediaAsset) obj2).getOrigStartPosition());
            }
            // Arguments swapped, so tracks sort by level from highest to lowest.
            case 21: {

                return ComparisonsKt.compareValues(((LumaTrack) obj2).getLevel(), ((LumaTrack) obj).getLevel());
            }
            case 22: {

                return ComparisonsKt.compareValues(((LumaTrack) obj).getLevel(), ((LumaTrack) obj2).getLevel());
            }
            // Numbers are narrowed with intValue before comparing, so a Long or Double key loses
            // whatever does not fit an int.
            case 23: {

                return ComparisonsKt.compareValues(((Number) obj).intValue(), ((Number) obj2).intValue());
            }
            case 24: {

                return ComparisonsKt.compareValues(((Number) obj).intValue(), ((Number) obj2).intValue());
            }
            case 25: {

                return ComparisonsKt.compareValues(((LumaTrack) obj).getLevel(), ((LumaTrack) obj2).getLevel());
            }
            case 26: {

                return ComparisonsKt.compareValues(((LumaTrack) obj2).getLevel(), ((LumaTrack) obj).getLevel());
            }
            // Arguments swapped for reverse numeric order: 3, 1, 2 sort as 3, 2, 1.
            case 27: {

                return ComparisonsKt.compareValues(((Number) obj2).intValue(), ((Number) obj).intValue());
            }
            case 28: {

                return ComparisonsKt.compareValues(((MediaAsset) obj).getOrigStartPosition(), ((MediaAsset) obj2).getOrigStartPosition());
            }
            default: {

                return ComparisonsKt.compareValues(((MediaAsset) obj).getOrigStartPosition(), ((MediaAsset) obj2).getOrigStartPosition());
            }
        }
    }
}
