/*
 * Click handler shared by OptimizeProjectWindow's buttons, with action selecting the behaviour: 0
 * runs onOptimizeAndConsolidateClick, 1 runs onConsolidateClick, and any other value dismisses the
 * popup. The callbacks are read from the window at click time, so callbacks set after the listener
 * is attached still apply.
 */
package ui.optimize;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class WindowButtonClickListener implements View.OnClickListener {
    public final int action;
    public final OptimizeProjectWindow window;

    public WindowButtonClickListener(OptimizeProjectWindow window, int i) {
        this.action = i;
        this.window = window;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        OptimizeProjectWindow window = this.window;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(window, "this$0");
                window.onOptimizeAndConsolidateClick.invoke();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(window, "this$0");
                window.onConsolidateClick.invoke();
                return;
            // Calls popupWindow.dismiss directly, so the dismiss listener installed by the
            // window's constructor stays in place and runs, unlike with close().
            default:
                Intrinsics.checkNotNullParameter(window, "this$0");
                window.popupWindow.dismiss();
                return;
        }
    }
}
