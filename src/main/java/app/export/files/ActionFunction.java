/*
 * Bundles many small one-argument behaviours into a single `Function1` class, with the integer
 * `kind` choosing which one `invoke` runs. Some kinds only null-check their argument and return
 * `Unit`. Others turn a `View` into a `ViewGroup` or null, list a `ViewGroup`'s children, look up
 * an asset id, test an `Effect` subtype, read a filter's start effect, or build a `SuccessResult`.
 * `invoke` hands groups of kinds to helper methods. Each helper switches on `kind` again and runs
 * the same null check in every branch. Ready-made shared instances sit in static fields, and three
 * of them are also exposed under callback names.
 */
package app.export.files;

import android.view.View;
import android.view.ViewGroup;

import app.export.ui.SuccessResult;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.Effect;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset;
import com.pelnodor.luma.domain.entity.project.color.ColorTagState;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;
import kotlin.Unit;
import androidx.core.view.ViewGroupKt;
import kotlin.jvm.functions.Function1;
import luma.player.PlayerState;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;

public final class ActionFunction extends Lambda implements Function1 {
    /**
     * Fixed at construction; selects the branch in `invoke` and in every helper, and any value
     * without its own case falls to the `default` branch, which treats the argument as an
     * `ExportType`.
     */
    public final int kind;

    public ActionFunction(int i) {
        // Arity 1 tells the Kotlin `Lambda` base class that this function takes exactly one
        // argument.
        super(1);
        this.kind = i;
    }

    /**
     * An instance holds no state besides `kind`, so one shared object per kind can be reused by
     * every caller.
     */
    public static final ActionFunction kind0 = new ActionFunction(0);
    public static final ActionFunction kind2 = new ActionFunction(2);
    public static final ActionFunction kind3 = new ActionFunction(3);
    public static final ActionFunction kind4 = new ActionFunction(4);
    public static final ActionFunction kind5 = new ActionFunction(5);
    public static final ActionFunction kind6 = new ActionFunction(6);
    public static final ActionFunction kind7 = new ActionFunction(7);
    public static final ActionFunction kind8 = new ActionFunction(8);
    public static final ActionFunction kind10 = new ActionFunction(10);
    public static final ActionFunction kind11 = new ActionFunction(11);
    public static final ActionFunction kind12 = new ActionFunction(12);
    public static final ActionFunction kind13 = new ActionFunction(13);
    public static final ActionFunction kind14 = new ActionFunction(14);
    public static final ActionFunction kind15 = new ActionFunction(15);
    public static final ActionFunction kind16 = new ActionFunction(16);
    public static final ActionFunction kind17 = new ActionFunction(17);
    public static final ActionFunction kind18 = new ActionFunction(18);
    public static final ActionFunction kind19 = new ActionFunction(19);
    public static final ActionFunction kind20 = new ActionFunction(20);
    public static final ActionFunction kind21 = new ActionFunction(21);
    public static final ActionFunction kind22 = new ActionFunction(22);
    public static final ActionFunction kind23 = new ActionFunction(23);
    public static final ActionFunction kind24 = new ActionFunction(24);
    public static final ActionFunction kind25 = new ActionFunction(25);
    public static final ActionFunction kind26 = new ActionFunction(26);
    public static final ActionFunction kind27 = new ActionFunction(27);
    public static final ActionFunction kind28 = new ActionFunction(28);
    public static final ActionFunction kind29 = new ActionFunction(29);
    /** Default callbacks of ExportInfoWindow: logout (path), add folder (name -> success result), path item (index). */
    public static final ActionFunction ON_LOGOUT_CLICK = kind22;
    public static final ActionFunction ON_ADD_FOLDER_CLICK = kind23;
    public static final ActionFunction ON_PATH_ITEM_CLICK = kind25;

    @Override
    public final Object invoke(Object obj) {
        // Returned by every case that breaks out of the switch instead of returning its own value.
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        switch (i) {
            case 0:
                // The cast throws `ClassCastException` if a non-`String` is passed, and the helper
                // throws if the argument is null.
                onStringValue((String) obj);
                break;
            case 1:
                onStringValue((String) obj);
                break;
            case 2:
                // Gives back the same view when it is a `ViewGroup` and null for any leaf view,
                // for example a plain `TextView`.
                return toViewGroup((View) obj);
            case 3:
                return transformGroup((ViewGroup) obj);
            case 4:
                View asset = (View) obj;
                Intrinsics.checkNotNullParameter(asset, "it");
                // Yields the asset id boxed as an `Integer`, or null when no asset is found for
                // the view.
                MediaAsset mediaAsset = ViewExtensionsKt.findAsset(asset);
                return mediaAsset != null ? Integer.valueOf(mediaAsset.getId()) : null;
            case 5:
                return toViewGroup((View) obj);
            case 6:
                return toViewGroup((View) obj);
            case 7:
                return transformGroup((ViewGroup) obj);
            case 8:
                onPlayerError((PlayerException) obj);
                break;
            case 9:
                // The player state is only null-checked; nothing is read from it and `Unit` is
                // returned.
                PlayerState state = (PlayerState) obj;
                Intrinsics.checkNotNullParameter(state, "it");
                break;
            case 10:
                onPlayerError((PlayerException) obj);
                break;
            case 11:
                onPlayerError((PlayerException) obj);
                break;
            case 12:
                // The inner switch reads the same `i` as the outer one. Kind 12 therefore tests
                // for `Effect.Transformation`, while kind 13 reaches the inner `default` below and
                // tests for `Effect.Video`.
                boolean z;
                switch (i) {
                    case 12:
                        z = obj instanceof Effect.Transformation;
                        break;
                    default:
                        z = obj instanceof Effect.Video;
                        break;
                }
                return Boolean.valueOf(z);
            case 13:
                boolean z2;
                switch (i) {
                    case 12:
                        z2 = obj instanceof Effect.Transformation;
                        break;
                    default:
                        z2 = obj instanceof Effect.Video;
                        break;
                }
                return Boolean.valueOf(z2);
            case 14:
                // Maps a video filter asset to its start effect, which is passed back to the
                // caller as the result.
                VideoFilterAsset videoFilterAsset = (VideoFilterAsset) obj;
                Intrinsics.checkNotNullParameter(videoFilterAsset, "it");
                return videoFilterAsset.getStartEffect();
            // Unboxing the argument throws on null or on a non-`Boolean`; the value itself is not
            // used.
            case 15:
                ((Boolean) obj).booleanValue();
                break;
            case 16:
                ((Boolean) obj).booleanValue();
                break;
            case 17:
                onStringValue((String) obj);
                break;
            case 18:
                onStringValue((String) obj);
                break;
            case 19:
                ColorTagState state2 = (ColorTagState) obj;
                Intrinsics.checkNotNullParameter(state2, "it");
                break;
            case 20:
                onExportType((ExportType) obj);
                break;
            case 21:
                onExportPath((ExportImportPath) obj);
                break;
            case 22:
                onExportPath((ExportImportPath) obj);
                break;
            case 23:
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Always reports success for any non-null name; the string is not inspected.
                return new SuccessResult();
            case 24:
                onExportPath((ExportImportPath) obj);
                break;
            // Any boxed number is accepted, since it is cast to `Number` rather than `Integer`;
            // the index is read and discarded.
            case 25:
                ((Number) obj).intValue();
                break;
            case 26:
                onExportType((ExportType) obj);
                break;
            case 27:
                onExportPath((ExportImportPath) obj);
                break;
            case 28:
                ((Boolean) obj).booleanValue();
                break;
            default:
                // Reached by kind 29 and by any kind without a case of its own.
                onExportType((ExportType) obj);
                break;
        }
        return unit;
    }

    /**
     * Used by kinds 0, 1, 17 and 18; every branch only rejects a null string.
     */
    public final void onStringValue(String it) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            case 17:
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                break;
        }
    }

    /**
     * Used by kinds 2, 5 and 6; each branch returns the view cast to `ViewGroup`, or null when it
     * is not one.
     */
    public final ViewGroup toViewGroup(View it) {
        int i = kind;
        ViewGroup viewGroup = null;
        switch (i) {
            case 2:
                Intrinsics.checkNotNullParameter(it, "it");
                if (it instanceof ViewGroup) {
                    viewGroup = (ViewGroup) it;
                }
                return viewGroup;
            case 5:
                Intrinsics.checkNotNullParameter(it, "it");
                if (it instanceof ViewGroup) {
                    viewGroup = (ViewGroup) it;
                }
                return viewGroup;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                if (it instanceof ViewGroup) {
                    viewGroup = (ViewGroup) it;
                }
                return viewGroup;
        }
    }

    /**
     * Used by kinds 3 and 7; `ViewGroupKt.getChildren` returns a lazy sequence over the group's
     * current children rather than a copied list.
     */
    public final Sequence transformGroup(ViewGroup viewGroup) {
        switch (kind) {
            case 3:
                ViewGroup $this$layoutChangeFlows = viewGroup;
                Intrinsics.checkNotNullParameter($this$layoutChangeFlows, "it");
                return ViewGroupKt.getChildren($this$layoutChangeFlows);
            default:
                ViewGroup $this$layoutChangeFlows2 = viewGroup;
                Intrinsics.checkNotNullParameter($this$layoutChangeFlows2, "it");
                return ViewGroupKt.getChildren($this$layoutChangeFlows2);
        }
    }

    /**
     * Used by kinds 8, 10 and 11; the exception is only null-checked and never rethrown or logged.
     */
    public final void onPlayerError(PlayerException it) {
        switch (kind) {
            case 8:
                Intrinsics.checkNotNullParameter(it, "it");
                return;
            case 10:
                Intrinsics.checkNotNullParameter(it, "it");
                return;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                return;
        }
    }

    /**
     * Used by kinds 20, 26 and every unmatched kind; the export type is only null-checked.
     */
    public final void onExportType(ExportType it) {
        switch (kind) {
            case 20:
                Intrinsics.checkNotNullParameter(it, "it");
                return;
            case 26:
                Intrinsics.checkNotNullParameter(it, "it");
                return;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                return;
        }
    }

    /**
     * Used by kinds 21, 22, 24 and 27; the path is only null-checked.
     */
    public final void onExportPath(ExportImportPath it) {
        switch (kind) {
            case 21:
                Intrinsics.checkNotNullParameter(it, "it");
                return;
            case 22:
                Intrinsics.checkNotNullParameter(it, "it");
                return;
            case 24:
                Intrinsics.checkNotNullParameter(it, "it");
                return;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                return;
        }
    }
}
