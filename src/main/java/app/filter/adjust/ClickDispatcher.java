/*
 * Routes a click on one row to a callback on the adapter, chosen by the int type given at
 * construction. Types 0, 1, 3, 5, 7 and 9 call a one-argument callback with the row's model, and
 * type 4 calls onEnableChanged with a flipped visibility flag. Types 2, 6, 8 and any other value
 * call onSettingsAction with the model and a boolean. Each branch first checks that host and item
 * are non-null, then reads its callback field at click time and returns quietly when it is unset.
 * The clicked View is never read.
 */
package app.filter.adjust;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.videofilter2.VideoFilterSettingsModel;
import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the callback. Values 0 to 9 have their own branch, and everything else, negatives
     * included, goes to default.
     */
    public final int type;
    /**
     * Adapter holding the callback fields read below; each one is read at click time, so later
     * reassignments take effect on the next click.
     */
    public final FilterSettingsAdapter host;
    /**
     * Row model passed to every callback. Only type 4 also reads a field of it, isEffectVisible.
     */
    public final VideoFilterSettingsModel item;

    public ClickDispatcher(FilterSettingsAdapter adapter, VideoFilterSettingsModel data, int type) {
        this.type = type;
        this.host = adapter;
        this.item = data;
    }

    /**
     * Reports nothing back; a missing callback and a completed one look the same to the view that
     * was clicked.
     */
    @Override
    public final void onClick(View view) {
        int type = this.type;
        VideoFilterSettingsModel item = this.item;
        FilterSettingsAdapter host = this.host;
        switch (type) {
            case 0: {
                // Throws before any callback is read if host is null, and the next line does the
                // same for item. The exception message names this$0 or $data, not host or item.
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(item, "$data");
                Function1 onArrowClick = host.onArrowClick;
                if (onArrowClick != null) {
                    onArrowClick.invoke(item);
                    return;
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(item, "$data");
                Function1 onLayoutCollapse = host.onLayoutCollapse;
                if (onLayoutCollapse != null) {
                    onLayoutCollapse.invoke(item);
                    return;
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(item, "$data");
                Function2 onSettingsAction = host.onSettingsAction;
                if (onSettingsAction != null) {
                    // Types 2, 6 and the default pass FALSE here. Only type 8 passes TRUE, so the
                    // boolean is how a listener of onSettingsAction tells those clicks apart.
                    onSettingsAction.invoke(item, Boolean.FALSE);
                    return;
                }
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(item, "$data");
                // An open row's delete button (ivDelete): the filter is removed.
                Function1 onItemClick = host.onDeleteClick;
                if (onItemClick != null) {
                    onItemClick.invoke(item);
                    return;
                }
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(item, "$data");
                Function2 onDragEnd = host.onEnableChanged;
                if (onDragEnd != null) {
                    // Sends the opposite of the model's current isEffectVisible: a visible effect
                    // yields false, a hidden one yields true. The model is not changed here, so
                    // the flag flips only if the callback stores the new value. Two clicks before
                    // that happens would send the same value twice.
                    onDragEnd.invoke(item, !item.isEffectVisible);
                    return;
                }
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(item, "$data");
                Function1 onItemHide = host.onItemHide;
                if (onItemHide != null) {
                    onItemHide.invoke(item);
                    return;
                }
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(item, "$data");
                Function2 onSettingsAction = host.onSettingsAction;
                if (onSettingsAction != null) {
                    onSettingsAction.invoke(item, Boolean.FALSE);
                    return;
                }
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(item, "$data");
                Function1 onLayoutToggle = host.onLayoutToggle;
                if (onLayoutToggle != null) {
                    onLayoutToggle.invoke(item);
                    return;
                }
                return;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(item, "$data");
                Function2 onSettingsAction = host.onSettingsAction;
                if (onSettingsAction != null) {
                    // The only branch that passes TRUE to onSettingsAction.
                    onSettingsAction.invoke(item, Boolean.TRUE);
                    return;
                }
                return;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(item, "$data");
                Function1 onLayoutExpand = host.onLayoutExpand;
                if (onLayoutExpand != null) {
                    onLayoutExpand.invoke(item);
                    return;
                }
                return;
            }
            // Covers type 10 and above and all negatives, behaving exactly like types 2 and 6.
            default: {
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(item, "$data");
                Function2 onSettingsAction = host.onSettingsAction;
                if (onSettingsAction != null) {
                    onSettingsAction.invoke(item, Boolean.FALSE);
                    return;
                }
                return;
            }
        }
    }
}
