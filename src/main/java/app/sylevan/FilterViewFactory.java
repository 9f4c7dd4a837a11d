/*
 * Builds one of four settings views when invoked, chosen by the index fixed at construction. Every
 * view is created with the context of the host's container view, so the view takes its theme and
 * resources from that container. The host is read on each invoke, so a new view is built each
 * time.
 */
package app.sylevan;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ui.sylevan.BlendingVeldaDexSettingsView;
import ui.sylevan.CroppingVeldaDexSettingsView;
import ui.sylevan.FitModeVeldaDexSettingsView;
import ui.sylevan.SizePositionVeldaDexSettingsView;

/**
 * Creates a frame fit settings view using the host's container context.
 */

public final class FilterViewFactory extends Lambda implements Function0 {
    /**
     * Supplies the container context on every invoke.
     */
    public final VeldaDexViewHolder2 host;
    /**
     * Chooses the view type: 0 for blending, 1 for cropping, 2 for fit mode, and any other value,
     * including negatives, for size and position.
     */
    public final int index;

    @Override
    public final Object invoke() {
        View view = null;
        // Each branch fetches the context separately and throws if the container's context is
        // null.
        switch (index) {
            case 0:
                Context context1 = host.getContainerView().getContext();
                Intrinsics.checkNotNullExpressionValue(context1, "containerView.context");
                view = new BlendingVeldaDexSettingsView(context1);
                break;
            case 1:
                Context context2 = host.getContainerView().getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "containerView.context");
                view = new CroppingVeldaDexSettingsView(context2);
                break;
            case 2:
                Context context3 = host.getContainerView().getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "containerView.context");
                view = new FitModeVeldaDexSettingsView(context3);
                break;
            // Catches every index not handled above, so invoke always returns a non-null view.
            default:
                Context context = host.getContainerView().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "containerView.context");
                view = new SizePositionVeldaDexSettingsView(context);
                break;
        }
        return view;
    }

    public FilterViewFactory(VeldaDexViewHolder2 veldaDexViewHolder2, int index) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.index = index;
        host = veldaDexViewHolder2;
    }
}
