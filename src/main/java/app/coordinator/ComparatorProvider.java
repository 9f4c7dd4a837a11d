/*
 * Puts many unrelated orderings behind one Comparator, and the kind passed to the constructor
 * picks which branch of compare runs for the object's whole life. Each branch casts both arguments
 * to the type it expects, so other objects cause a ClassCastException. Most branches extract one
 * key per argument and pass the pair to Kotlin's compareValues. Kinds 0 and 4 send Views to
 * compareViews, which switches on kind again, so kind 0 orders by Z and kind 4 by top edge. Kinds
 * outside 0 to 28 fall to the lowercased file-name ordering.
 */
package app.coordinator;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.a0_2;
import androidx.recyclerview.widget.p_2;

import kotlin.Pair;

import collections.ListUtils;

import com.google.android.gms.common.api.Scope;
import com.pelnodor.luma.data.cache.model.project.LumaTracksWithAssets;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportDestinationModel;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioKeyframesScheme;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoKeyframesScheme;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexKeyframesScheme;
import com.pelnodor.luma.domain.entity.markers.Marker;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectClip;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectStream;
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel;

import kotlin.comparisons.ComparisonsKt;


import java.io.File;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;
import viewcompat.ViewTagStore;

/**
 * Comparator whose ordering is chosen by {@link #kind}.
 */
public final class ComparatorProvider implements Comparator {
    public final int kind;

    public ComparatorProvider(int kind) {
        this.kind = kind;
    }

    public final int compareViews(View first, View second) {
        switch (this.kind) {
            case 0: {
                // Higher elevation sorts first
                WeakHashMap tags = ViewTagStore.tags;
                // ViewCompat.getZ is elevation plus translationZ. Z 8 against Z 2 gives -1,
                // putting the higher view earlier, while equal values and NaN both give 0.
                float firstZ = ViewCompat.getZ(first);
                float secondZ = ViewCompat.getZ(second);
                int result;
                if (firstZ > secondZ) {
                    result = -1;
                } else if (firstZ < secondZ) {
                    result = 1;
                } else {
                    result = 0;
                }

                return result;
            }
            default:
                // Any kind other than 0 lands here, which through compare means kind 4: tops 40
                // and 10 give 30, so the second view sorts first.
                return first.getTop() - second.getTop();
        }
    }

    @Override
    public final int compare(Object left, Object right) {
        int result;
        switch (this.kind) {
            // Kinds 26, 27 and 28 share this ascending position order; compareValues places a null
            // key before any non-null one instead of throwing.
            case 28:
                result = ComparisonsKt.compareValues(((ExportDestinationModel) left).getPosition(), ((ExportDestinationModel) right).getPosition());
                break;
            case 27:
                result = ComparisonsKt.compareValues(((ExportDestinationModel) left).getPosition(), ((ExportDestinationModel) right).getPosition());
                break;
            case 26:
                result = ComparisonsKt.compareValues(((ExportDestinationModel) left).getPosition(), ((ExportDestinationModel) right).getPosition());
                break;
            case 25:
                // Behaviour not shown by any caller: no file makes kind 25, and the type it compares (an
                // obfuscated library object with a sort key) is not known; the values are compared as they are.
                result = ComparisonsKt.compareValues((Comparable) left, (Comparable) right);
                break;
            case 24:
                // Ascends by the pair's first component read as a long, the same key kind 22 uses.
                result = ComparisonsKt.compareValues(((Number) ((Pair) left).getFirst()).longValue(), ((Number) ((Pair) right).getFirst()).longValue());
                break;
            case 23:
                // Oldest modification time comes first; File.lastModified returns 0 for a file
                // that does not exist, so such files sort to the front.
                result = ComparisonsKt.compareValues(((File) left).lastModified(), ((File) right).lastModified());
                break;
            case 22:
                result = ComparisonsKt.compareValues(((Number) ((Pair) left).getFirst()).longValue(), ((Number) ((Pair) right).getFirst()).longValue());
                break;
            case 21:
                // Titles use plain String ordering, so letter case matters here, unlike the
                // lowercased file-name kinds.
                result = ComparisonsKt.compareValues(((StoryblocksModel.Folder) left).getTitle(), ((StoryblocksModel.Folder) right).getTitle());
                break;
            case 20: {
                // Kinds 18, 19, 20 and the default lowercase with Locale.ROOT so results do not
                // shift with the device locale; "Beta" and "alpha" compare as "beta" and "alpha",
                // putting alpha first.
                Locale locale = Locale.ROOT;
                String leftName = ((ExportImportModel.FileModel) left).getName().toLowerCase(locale);
                String rightName = ((ExportImportModel.FileModel) right).getName().toLowerCase(locale);
                result = ComparisonsKt.compareValues(leftName, rightName);
                break;
            }
            case 19: {
                Locale locale = Locale.ROOT;
                String leftName = ((ExportImportModel.FileModel) left).getName().toLowerCase(locale);
                String rightName = ((ExportImportModel.FileModel) right).getName().toLowerCase(locale);
                result = ComparisonsKt.compareValues(leftName, rightName);
                break;
            }
            case 18: {
                Locale locale = Locale.ROOT;
                String leftName = ((ExportImportModel.FileModel) left).getName().toLowerCase(locale);
                String rightName = ((ExportImportModel.FileModel) right).getName().toLowerCase(locale);
                result = ComparisonsKt.compareValues(leftName, rightName);
                break;
            }
            case 17:
                // Descending by track level
                result = ComparisonsKt.compareValues(((LumaTracksWithAssets) right).getCachedLumaTrack().getLevel(), ((LumaTracksWithAssets) left).getCachedLumaTrack().getLevel());
                break;
            case 16:
                result = ComparisonsKt.compareValues(((Marker) left).getPosition(), ((Marker) right).getPosition());
                break;
            case 15:
                // Kinds 13, 14 and 15 each ascend by percent point and differ only in the scheme
                // type they cast to.
                result = ComparisonsKt.compareValues(((VideoKeyframesScheme) left).getPercentPoint(), ((VideoKeyframesScheme) right).getPercentPoint());
                break;
            case 14:
                result = ComparisonsKt.compareValues(((VeldaDexKeyframesScheme) left).getPercentPoint(), ((VeldaDexKeyframesScheme) right).getPercentPoint());
                break;
            case 13:
                result = ComparisonsKt.compareValues(((AudioKeyframesScheme) left).getPercentPoint(), ((AudioKeyframesScheme) right).getPercentPoint());
                break;
            case 12:
                // Entries are ranked by the start effect number of the first asset in each entry's
                // list; kind 10 does the same for audio assets.
                result = ComparisonsKt.compareValues(((VideoFilterAsset) ListUtils.first((List) ((Map.Entry) left).getValue())).getStartEffect().getNumber(), ((VideoFilterAsset) ListUtils.first((List) ((Map.Entry) right).getValue())).getStartEffect().getNumber());
                break;
            case 11:
                result = ComparisonsKt.compareValues(((LumaProjectStream) left).getAssetTrackId(), ((LumaProjectStream) right).getAssetTrackId());
                break;
            case 10:
                result = ComparisonsKt.compareValues(((AudioFilterAsset) ListUtils.first((List) ((Map.Entry) left).getValue())).getStartEffect().getNumber(), ((AudioFilterAsset) ListUtils.first((List) ((Map.Entry) right).getValue())).getStartEffect().getNumber());
                break;
            case 9:
                // Clips ascend by track start in milliseconds.
                result = ComparisonsKt.compareValues(((LumaProjectClip) left).getTrackStart().getMilliseconds(), ((LumaProjectClip) right).getTrackStart().getMilliseconds());
                break;
            case 8: {
                // Start position shifted by the length of the starting transition
                Long startPosition = ((MediaAsset) left).getStartPosition();
                MediaAsset leftTransition = ((MediaAsset) left).getStartTransition();
                Long leftStart = startPosition + Long.valueOf(leftTransition != null ? leftTransition.getActualDuration() : 0L);
                startPosition = ((MediaAsset) right).getStartPosition();
                MediaAsset rightTransition = ((MediaAsset) right).getStartTransition();
                result = ComparisonsKt.compareValues(leftStart, startPosition + (rightTransition != null ? rightTransition.getActualDuration() : 0L));
                break;
            }
            case 7:
                // Kinds 6 and 7 both ascend by original start position and, unlike kind 8, ignore
                // transitions.
                result = ComparisonsKt.compareValues(((MediaAsset) left).getOrigStartPosition(), ((MediaAsset) right).getOrigStartPosition());
                break;
            case 6:
                result = ComparisonsKt.compareValues(((MediaAsset) left).getOrigStartPosition(), ((MediaAsset) right).getOrigStartPosition());
                break;
            case 5:
                // This calls compareTo on left directly rather than through compareValues, so a
                // null left throws NullPointerException.
                result = ((Comparable) left).compareTo(right);
                break;
            case 4:
                result = this.compareViews((View) left, (View) right);
                break;
            case 3:
                // Scopes follow the natural String order of their URIs.
                result = ((Scope) left).getScopeUri().compareTo(((Scope) right).getScopeUri());
                break;
            case 2: {
                // Entries without a view go last, then flagged entries first
                RecyclerView view = ((a0_2) left).d;
                // This is true when exactly one of the two has a null d, and that one sorts after
                // the other.
                if ((view == null ? 1 : 0) != (((a0_2) right).d == null ? 1 : 0)) {
                    if (view == null) {
                        result = 1;
                    } else {
                        result = -1;
                    }
                } else {
                    boolean flagged = ((a0_2) left).a;
                    if (flagged == ((a0_2) right).a) {
                        // With equal a flags, the larger b sorts first (b 5 against 3 gives 3 - 5
                        // = -2), and equal b falls back to ascending c.
                        int difference = ((a0_2) right).b - ((a0_2) left).b;
                        result = difference;
                        if (difference == 0) {
                            result = ((a0_2) left).c - ((a0_2) right).c;
                        }
                    } else if (flagged) {
                        result = -1;
                    } else {
                        result = 1;
                    }
                }
                break;
            }
            case 1:
                // Ascends by field a, computed as a difference.
                result = ((p_2) left).a - ((p_2) right).a;
                break;
            case 0:
                result = this.compareViews((View) left, (View) right);
                break;
            default: {
                Locale locale = Locale.ROOT;
                String leftName = ((ExportImportModel.FileModel) left).getName().toLowerCase(locale);
                String rightName = ((ExportImportModel.FileModel) right).getName().toLowerCase(locale);
                result = ComparisonsKt.compareValues(leftName, rightName);
            }
        }

        return result;
    }
}
