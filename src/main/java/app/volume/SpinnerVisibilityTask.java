/*
 * A Runnable that hides a SpinnerView in mode 0 and shows it in any other mode. The view's started
 * flag makes a repeated post of the same mode do nothing. When shown, the animation starts at once
 * if the view has a size. Otherwise the shown flag is set instead.
 */
package app.volume;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.widget.SpinnerView;

public final class SpinnerVisibilityTask implements Runnable {
    public final int mode;
    public final SpinnerView view;

    public SpinnerVisibilityTask(SpinnerView spinnerView, int i) {
        this.mode = i;
        this.view = spinnerView;
    }

    // Mode 0 hides the spinner, any other mode shows it and starts the animation once it has a size.
    @Override
    public final void run() {
        int i = this.mode;
        SpinnerView spinnerView = this.view;
        switch (i) {
            case 0:
                int i2 = SpinnerView.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(spinnerView, "this$0");
                // Hiding acts only when started. It clears the animation and uses INVISIBLE, so
                // the view keeps its layout space, then resets started so a later show works.
                if (spinnerView.started) {
                    spinnerView.clearAnimation();
                    spinnerView.setVisibility(View.INVISIBLE);
                    spinnerView.started = false;
                    break;
                }
                break;
            default:
                int i3 = SpinnerView.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(spinnerView, "this$0");
                if (!spinnerView.started) {
                    spinnerView.setVisibility(View.VISIBLE);
                    // A width or height of 0 or less means the animation is not started now. shown
                    // is set true instead; with a real size, shown is cleared and the animation
                    // starts.
                    if (spinnerView.getWidth() <= 0 || spinnerView.getHeight() <= 0) {
                        spinnerView.shown = true;
                    } else {
                        spinnerView.shown = false;
                        spinnerView.startAnimation(spinnerView.animation);
                    }
                    // started becomes true in both cases, so a second show does nothing even when
                    // the animation was not started.
                    spinnerView.started = true;
                    break;
                }
                break;
        }
    }
}
