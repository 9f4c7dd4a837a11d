/*
 * Hides the root layout of a gestures binding when it is called as a no-argument function. Both
 * selector branches set that root to GONE, so the selector does not change the result.
 */
package app.player3;

import android.view.View;
import android.widget.RelativeLayout;

import app.ui.binding.GesturesBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RootViewHider extends Lambda implements Function0 {
    public final GesturesBinding binding;
    public final int selector;

    public RootViewHider(GesturesBinding gesturesBinding, int i) {
        super(0);
        this.selector = i;
        this.binding = gesturesBinding;
    }

    /**
     * GONE also removes the view from layout, so it gives up its space rather than only turning
     * invisible.
     */
    public final void hideRoot() {
        int i = this.selector;
        GesturesBinding gesturesBinding = this.binding;
        switch (i) {
            case 0:
                // The cast throws if the root is not a RelativeLayout, and the check throws if it
                // is null, before any visibility change.
                RelativeLayout relativeLayout = (RelativeLayout) gesturesBinding.root;
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "it.root");
                relativeLayout.setVisibility(View.GONE);
                return;
            default:
                RelativeLayout relativeLayout2 = (RelativeLayout) gesturesBinding.root;
                Intrinsics.checkNotNullExpressionValue(relativeLayout2, "it.root");
                relativeLayout2.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.selector) {
            case 0:
                hideRoot();
                return unit;
            default:
                hideRoot();
                return unit;
        }
    }
}
