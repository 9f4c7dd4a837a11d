/*
 * Click handler for the drum's step buttons: it reads the RotatorView from the drum's binding,
 * moves the angle by getChangeStep in one direction, clamps it to the view's min or max, and
 * reports drumView.lastAngle through getOnDraggingStopped.
 */
package rotator;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.custom.rotator.RotatorDrumView;
import com.pelnodor.luma.ui.custom.rotator.RotatorView;

/**
 * Steps the drum's rotator by one change step: direction 0 steps down, any other
 * value steps up. The angle is clamped to the rotator's range and the drag-stopped
 * callback only fires when the step was not clamped.
 */
public final class StepClickListener implements View.OnClickListener {

    public final RotatorDrumView view;

    public final int direction;

    public StepClickListener(RotatorDrumView view, int direction) {
        this.view = view;
        this.direction = direction;
    }

    @Override
    public final void onClick(View it) {
        RotatorDrumView drumView = this.view;
        switch (direction) {
            case 0: {
                int defaultValue = RotatorDrumView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(drumView, "this$0");
                RotatorView view = (RotatorView) drumView.binding.rotatorView;
                boolean stepped = true;
                float min = view.getRadiansAngle() - drumView.getChangeStep();
                float minValue = view.getMinValue();
                // Example: angle 0.3, step 0.5, minimum 0 gives -0.2, clamped to 0 with no
                // callback. Landing exactly on the minimum also counts as clamped because the test
                // is <=.
                if (min <= minValue) {
                    min = view.getMinValue();
                    stepped = false;
                }
                view.setRadiansAngle(min);
                if (stepped) {
                    // The callback gets lastAngle, the drum's stored value, not the local angle
                    // just set.
                    drumView.getOnDraggingStopped().invoke(drumView.lastAngle);
                }
                break;
            }
            default: {
                int defaultValue2 = RotatorDrumView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(drumView, "this$0");
                RotatorView view2 = (RotatorView) drumView.binding.rotatorView;
                boolean stepped2 = true;
                float max = view2.getRadiansAngle() + drumView.getChangeStep();
                float maxValue = view2.getMaxValue();
                // Mirror of the lower bound: >= means reaching the maximum exactly suppresses the
                // callback, and 2.8 + 0.5 against 3.0 clamps to 3.0.
                if (max >= maxValue) {
                    max = view2.getMaxValue();
                    stepped2 = false;
                }
                view2.setRadiansAngle(max);
                if (stepped2) {
                    drumView.getOnDraggingStopped().invoke(drumView.lastAngle);
                }
                break;
            }
        }
    }
}
