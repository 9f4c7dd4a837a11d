package app.export.files;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * Calls back with the new keyboard visibility on each layout pass where it differs from the last
 * value stored in state.
 */
public final class ImeVisibilityGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final View view;
    public final BooleanRef state;
    public final Function1 callback;

    public ImeVisibilityGlobalLayoutListener(View view, BooleanRef state, Function1 callback, int i) {
        this.kind = i;
        this.view = view;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final void onGlobalLayout() {
        Function1 $callback;
        BooleanRef $state;
        View bsExpandableRecorderView;
        switch (kind) {
            case 0: {
                bsExpandableRecorderView = this.view;
                $state = this.state;
                $callback = this.callback;
                WindowInsets windowInsets = bsExpandableRecorderView.getRootWindowInsets();
                // Missing insets count as keyboard hidden.
                boolean visible = windowInsets != null ? windowInsets.isVisible(WindowInsets.Type.ime()) : false;
                // Report only changes of the keyboard visibility
                if (visible != $state.element) {
                    $callback.invoke(visible);
                    $state.element = visible;
                }
                return;
            }
            default: {
                bsExpandableRecorderView = this.view;
                $state = this.state;
                $callback = this.callback;
                WindowInsets windowInsets = bsExpandableRecorderView.getRootWindowInsets();
                boolean visible = windowInsets != null ? windowInsets.isVisible(WindowInsets.Type.ime()) : false;
                if (visible != $state.element) {
                    $callback.invoke(visible);
                    $state.element = visible;
                }
            }
        }
    }
}
