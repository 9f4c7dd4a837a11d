/*
 * Acts once, on the first layout change of the view it is attached to, to set up keyboard
 * tracking. It removes itself and reads the current IME visibility into a new `BooleanRef`. It
 * then registers an `ImeVisibilityGlobalLayoutListener` on `view` that shares that ref and the
 * callback. Seeding the ref with the current state means the callback is not called for the state
 * that already holds, only for later changes. Kind 0 creates a global listener of kind 0; any
 * other kind creates one of kind 1.
 */
package app.export.files;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class ImeVisibilityLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final View view;
    public final Function1 callback;

    public ImeVisibilityLayoutListener(View view, Function1 callback, int i) {
        this.kind = i;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onLayoutChange(View view1, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0: {
                View bsExpandableRecorderView2 = this.view;
                Function1 function1 = this.callback;
                Intrinsics.checkNotNullParameter(view1, "view");
                // Removing itself first keeps later layout changes from each adding another global
                // listener.
                view1.removeOnLayoutChangeListener(this);
                BooleanRef imeVisible = new BooleanRef();
                WindowInsets windowInsets = bsExpandableRecorderView2.getRootWindowInsets();
                // Null insets count as hidden, as in the global listener.
                imeVisible.element = windowInsets != null ? windowInsets.isVisible(WindowInsets.Type.ime()) : false;
                // The ref is shared with the new listener, which updates it after each reported
                // change.
                ViewTreeObserver.OnGlobalLayoutListener imeVisibilityGlobalLayoutListener = new ImeVisibilityGlobalLayoutListener(bsExpandableRecorderView2, imeVisible, function1, 0);
                bsExpandableRecorderView2.getViewTreeObserver().addOnGlobalLayoutListener(imeVisibilityGlobalLayoutListener);
                break;
            }
            // Same setup as kind 0, except the global listener gets kind 1.
            default: {
                View bsExpandableRecorderView = this.view;
                Function1 function1 = this.callback;
                Intrinsics.checkNotNullParameter(view1, "view");
                view1.removeOnLayoutChangeListener(this);
                BooleanRef imeVisible = new BooleanRef();
                WindowInsets windowInsets = bsExpandableRecorderView.getRootWindowInsets();
                imeVisible.element = windowInsets != null ? windowInsets.isVisible(WindowInsets.Type.ime()) : false;
                ViewTreeObserver.OnGlobalLayoutListener imeVisibilityGlobalLayoutListener1 = new ImeVisibilityGlobalLayoutListener(bsExpandableRecorderView, imeVisible, function1, 1);
                bsExpandableRecorderView.getViewTreeObserver().addOnGlobalLayoutListener(imeVisibilityGlobalLayoutListener1);
                break;
            }
        }
    }
}
