/*
 * Packs thirty small one-argument functions into a single class, exposed as the singletons KIND_0
 * to KIND_29, each built with its own $r8$classId. invoke switches on that id and does one of
 * several things: answers a type or layout question about a view or model object, extracts a child
 * collection, casts a view, or checks its argument and returns Unit. The helper methods repeat the
 * switch on the same id. Only matchesKind, isVisibleEnough and isEmptyVisibleGroup let the id
 * choose between different tests; the other helpers do the same thing in every branch.
 */
package app.player4;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.Effect;
import com.pelnodor.luma.domain.entity.LumaTrack;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;
import com.pelnodor.luma.ui.custom.StorylineAssetView;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;
import app.luma.sorting.StorylineTrackView;
import androidx.core.view.ViewGroupKt;
import app.export.files.ViewExtensionsKt;

import java.util.List;

public final class ViewPredicateFunction extends Lambda implements Function1 {
    /**
     * Each instance holds nothing but its id, so these shared singletons can be reused wherever
     * that kind of function is needed.
     */
    public static final ViewPredicateFunction KIND_0 = new ViewPredicateFunction(0);
    public static final ViewPredicateFunction KIND_1 = new ViewPredicateFunction(1);
    public static final ViewPredicateFunction KIND_2 = new ViewPredicateFunction(2);
    public static final ViewPredicateFunction KIND_3 = new ViewPredicateFunction(3);
    public static final ViewPredicateFunction KIND_4 = new ViewPredicateFunction(4);
    public static final ViewPredicateFunction KIND_5 = new ViewPredicateFunction(5);
    public static final ViewPredicateFunction KIND_6 = new ViewPredicateFunction(6);
    public static final ViewPredicateFunction KIND_7 = new ViewPredicateFunction(7);
    public static final ViewPredicateFunction KIND_8 = new ViewPredicateFunction(8);
    public static final ViewPredicateFunction KIND_9 = new ViewPredicateFunction(9);
    public static final ViewPredicateFunction KIND_10 = new ViewPredicateFunction(10);
    public static final ViewPredicateFunction KIND_11 = new ViewPredicateFunction(11);
    public static final ViewPredicateFunction KIND_12 = new ViewPredicateFunction(12);
    public static final ViewPredicateFunction KIND_13 = new ViewPredicateFunction(13);
    public static final ViewPredicateFunction KIND_14 = new ViewPredicateFunction(14);
    public static final ViewPredicateFunction KIND_15 = new ViewPredicateFunction(15);
    public static final ViewPredicateFunction KIND_16 = new ViewPredicateFunction(16);
    public static final ViewPredicateFunction KIND_17 = new ViewPredicateFunction(17);
    public static final ViewPredicateFunction KIND_18 = new ViewPredicateFunction(18);
    public static final ViewPredicateFunction KIND_19 = new ViewPredicateFunction(19);
    public static final ViewPredicateFunction KIND_20 = new ViewPredicateFunction(20);
    public static final ViewPredicateFunction KIND_21 = new ViewPredicateFunction(21);
    public static final ViewPredicateFunction KIND_22 = new ViewPredicateFunction(22);
    public static final ViewPredicateFunction KIND_23 = new ViewPredicateFunction(23);
    public static final ViewPredicateFunction KIND_24 = new ViewPredicateFunction(24);
    public static final ViewPredicateFunction KIND_25 = new ViewPredicateFunction(25);
    public static final ViewPredicateFunction KIND_26 = new ViewPredicateFunction(26);
    public static final ViewPredicateFunction KIND_27 = new ViewPredicateFunction(27);
    public static final ViewPredicateFunction KIND_28 = new ViewPredicateFunction(28);
    public static final ViewPredicateFunction KIND_29 = new ViewPredicateFunction(29);

    // Selects which of the merged behaviours this instance performs.
    public final int $r8$classId;

    /**
     * Serves kinds 1, 9, 10, 11, 12 and 14. Kind 1 tests for Effect.Video, kind 9 for
     * StorylineTrackView, and the others for StorylineAssetView. There is no null check, so a null
     * argument yields false rather than an exception.
     */
    public final Boolean matchesKind(Object obj) {
        switch (this.$r8$classId) {
            case 1:
                return Boolean.valueOf(obj instanceof Effect.Video);
            case 9:
                return Boolean.valueOf(obj instanceof StorylineTrackView);
            case 10:
            case 11:
            case 12:
                return Boolean.valueOf(obj instanceof StorylineAssetView);
            default:
                return Boolean.valueOf(obj instanceof StorylineAssetView);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            // Kinds 0, 6 and 8 only reject null or a wrong type. Kinds 7 and 13 only unbox, so
            // null throws NullPointerException and another type throws ClassCastException.
            case 0:
                Intrinsics.checkNotNullParameter((PlayerException) obj, "it");
                return unit;
            case 1:
                return matchesKind(obj);
            case 2:
                LumaTrack lumaTrack = (LumaTrack) obj;
                Intrinsics.checkNotNullParameter(lumaTrack, "it");
                // Kind 2 maps a track to its asset list; kind 4 maps an asset to its effect list.
                return lumaTrack.getAssetList();
            case 3:
                MediaAsset mediaAsset = (MediaAsset) obj;
                Intrinsics.checkNotNullParameter(mediaAsset, "it");
                // True only for a selected Video, Image or Title. Any other selected asset kind,
                // and any unselected asset, gives false.
                return Boolean.valueOf(mediaAsset.isSelected() && ((mediaAsset instanceof MediaAsset.Video) || (mediaAsset instanceof MediaAsset.Image) || (mediaAsset instanceof MediaAsset.Title)));
            case 4:
                MediaAsset mediaAsset2 = (MediaAsset) obj;
                Intrinsics.checkNotNullParameter(mediaAsset2, "it");
                return mediaAsset2.getEffectList();
            case 5:
                VideoFilterAsset videoFilterAsset = (VideoFilterAsset) obj;
                Intrinsics.checkNotNullParameter(videoFilterAsset, "it");
                return videoFilterAsset.getStartEffect();
            case 6:
                Intrinsics.checkNotNullParameter((List) obj, "it");
                return unit;
            case 7:
                ((Number) obj).intValue();
                return unit;
            case 8:
                Intrinsics.checkNotNullParameter((MotionEvent) obj, "it");
                return unit;
            case 9:
                return matchesKind(obj);
            case 10:
                return matchesKind(obj);
            case 11:
                return matchesKind(obj);
            case 12:
                return matchesKind(obj);
            case 13:
                ((Boolean) obj).booleanValue();
                return unit;
            case 14:
                return matchesKind(obj);
            case 15:
                // Kinds 15, 19, 22, 23, 24 and 27 cast to ViewGroup, so a view that is not a group
                // throws ClassCastException.
                return asViewGroup((View) obj);
            case 16:
                // Kinds 16 and 17 differ only in the upper track-level bound inside
                // isEmptyVisibleGroup.
                return isEmptyVisibleGroup((ViewGroup) obj);
            case 17:
                return isEmptyVisibleGroup((ViewGroup) obj);
            case 18:
                // Kind 18 checks track level and enabled state, while kind 28 checks elevation;
                // both go through isVisibleEnough.
                return isVisibleEnough((View) obj);
            case 19:
                return asViewGroup((View) obj);
            case 20:
                // Kinds 20 and 25 return ViewGroupKt.getChildren for the group.
                return getChildHolder((ViewGroup) obj);
            case 21: {
                View view = (View) obj;
                StorylineAssetView assetView;
                // Both inner branches are identical, so kinds 21 and 26 behave the same. Each
                // null-checks the view and casts it to StorylineAssetView, throwing
                // ClassCastException for any other view.
                switch (this.$r8$classId) {
                    case 21:
                        Intrinsics.checkNotNullParameter(view, "it");
                        assetView = (StorylineAssetView) view;
                        break;
                    default:
                        Intrinsics.checkNotNullParameter(view, "it");
                        assetView = (StorylineAssetView) view;
                        break;
                }
                return assetView;
            }
            case 22:
                return asViewGroup((View) obj);
            case 23:
                return asViewGroup((View) obj);
            case 24:
                return asViewGroup((View) obj);
            case 25:
                return getChildHolder((ViewGroup) obj);
            case 26: {
                View view = (View) obj;
                StorylineAssetView assetView;
                switch (this.$r8$classId) {
                    case 21:
                        Intrinsics.checkNotNullParameter(view, "it");
                        assetView = (StorylineAssetView) view;
                        break;
                    default:
                        Intrinsics.checkNotNullParameter(view, "it");
                        assetView = (StorylineAssetView) view;
                        break;
                }
                return assetView;
            }
            case 27:
                return asViewGroup((View) obj);
            case 28:
                return isVisibleEnough((View) obj);
            default:
                // Reached by kind 29 and any id not listed above. It returns the level of a
                // StorylineTrackView, or -100 for any other non-null view.
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                return Integer.valueOf(view instanceof StorylineTrackView ? ((StorylineTrackView) view).getLevel() : -100);
        }
    }

    public ViewPredicateFunction(int i) {
        super(1);
        this.$r8$classId = i;
    }

    /**
     * Every branch does the same null check and cast; the id does not change the result.
     */
    public final ViewGroup asViewGroup(View view) {
        switch (this.$r8$classId) {
            case 15:
                Intrinsics.checkNotNullParameter(view, "it");
                return (ViewGroup) view;
            case 19:
                Intrinsics.checkNotNullParameter(view, "it");
                return (ViewGroup) view;
            case 22:
                Intrinsics.checkNotNullParameter(view, "it");
                return (ViewGroup) view;
            case 23:
                Intrinsics.checkNotNullParameter(view, "it");
                return (ViewGroup) view;
            case 24:
                Intrinsics.checkNotNullParameter(view, "it");
                return (ViewGroup) view;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                return (ViewGroup) view;
        }
    }

    /**
     * Both branches return the same children sequence for any id.
     */
    public final Sequence getChildHolder(ViewGroup viewGroup) {
        switch (this.$r8$classId) {
            case 20:
                Intrinsics.checkNotNullParameter(viewGroup, "it");
                return ViewGroupKt.getChildren(viewGroup);
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "it");
                return ViewGroupKt.getChildren(viewGroup);
        }
    }

    /**
     * For kind 18, the result is true when getTrackLevel lies from -6 up to 5 and the view is
     * enabled: level 5 passes and level 6 fails. Other ids, which here means kind 28, test getZ()
     * > 0, so zero or negative elevation gives false.
     */
    public final Boolean isVisibleEnough(View view) {
        switch (this.$r8$classId) {
            case 18:
                Intrinsics.checkNotNullParameter(view, "it");
                int trackLevel = ViewExtensionsKt.getTrackLevel(view);
                return Boolean.valueOf(-6 <= trackLevel && trackLevel < 6 && view.isEnabled());
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                return Boolean.valueOf(view.getZ() > 0.0f);
        }
    }

    /**
     * Both branches require a group that is not reported as a top-level track, has no children and
     * is enabled. Kind 16 accepts levels -6 to -1. Other ids, which here means kind 17, accept -6
     * to 5. Example: an empty enabled group at level 3 passes for kind 17 but fails for kind 16.
     */
    public final Boolean isEmptyVisibleGroup(ViewGroup viewGroup) {
        switch (this.$r8$classId) {
            case 16:
                Intrinsics.checkNotNullParameter(viewGroup, "it");
                int trackLevel = ViewExtensionsKt.getTrackLevel(viewGroup);
                return Boolean.valueOf(-6 <= trackLevel && trackLevel < 0 && !ViewExtensionsKt.isTopLevelTrack(viewGroup) && viewGroup.getChildCount() == 0 && viewGroup.isEnabled());
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "it");
                int trackLevel2 = ViewExtensionsKt.getTrackLevel(viewGroup);
                return Boolean.valueOf(-6 <= trackLevel2 && trackLevel2 < 6 && !ViewExtensionsKt.isTopLevelTrack(viewGroup) && viewGroup.getChildCount() == 0 && viewGroup.isEnabled());
        }
    }
}
