/*
 * Turns touches on a RotatorView into rotation through a GestureDetector that calls back into this
 * listener. onDown stops any settle animation, onScroll turns the view by the horizontal scroll
 * distance and enters DRAGGING, and onFling projects the angle from the velocity, snaps it to the
 * nearest mark and animates there with settleTo. scrollState and settleAnimator carry the phase
 * and running animation between callbacks.
 */
package rotator;

import android.animation.ValueAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.custom.rotator.RotatorView;


import animators.SettleUpdateListener;
import kotlin.math.MathKt;

public final class RotatorGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * One interpolator shared by every settle animation; factor 2.5 makes the turn slow sharply
     * near the target.
     */
    public static final DecelerateInterpolator SETTLE_INTERPOLATOR = new DecelerateInterpolator(2.5f);

    public final GestureDetector gestureDetector;

    public MotionEvent lastEvent;

    public boolean longPressed;

    public ScrollState scrollState;

    public ValueAnimator settleAnimator;

    public final RotatorView view;

    public RotatorGestureListener(RotatorView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.scrollState = ScrollState.SCROLL_STATE_IDLE;
        this.gestureDetector = new GestureDetector(view.getContext(), this);
    }

    /** A touch of the rotator goes to its gesture detector (RotatorView.onTouchEvent). */
    public final void processTouch(MotionEvent event) {
        this.gestureDetector.onTouchEvent(event);
    }

    public final void cancelSettle() {
        // Outside SETTLING nothing changes; cancelling runs the animator's registered cancel and
        // end listeners, as ValueAnimator does.
        if (this.scrollState != ScrollState.SCROLL_STATE_SETTLING) {
            return;
        }
        ValueAnimator valueAnimator = this.settleAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.view.setDragging(false);
    }

    public final void settleTo(float targetAngle) {
        ScrollState settling = ScrollState.SCROLL_STATE_SETTLING;
        if (this.scrollState != settling) {
            this.scrollState = settling;
        }
        float currentAngle = this.view.getRadiansAngle();
        // one second of animation per radian left to turn
        long duration = (long) (Math.abs(currentAngle - targetAngle) * 1000L);
        // The cast truncates, so a gap under 0.001 rad gives 0 ms: the state goes straight to IDLE
        // and the angle stays where it is. Example: 1.0 to 0.5236 takes 476 ms.
        if (duration == 0) {
            ScrollState idle = ScrollState.SCROLL_STATE_IDLE;
            if (this.scrollState != idle) {
                this.scrollState = idle;
            }
            this.view.setDragging(false);
            return;
        }
        this.settleAnimator = ValueAnimator.ofFloat(currentAngle, targetAngle);
        ValueAnimator animator = this.settleAnimator;
        if (animator != null) {
            animator.setDuration(duration);
            animator.setInterpolator(SETTLE_INTERPOLATOR);
            animator.addUpdateListener(new SettleUpdateListener(this, 1));
            animator.addListener(new androidx.appcompat.widget.d_2(this, 8));
            animator.start();
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onDown(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Returning true is what makes GestureDetector deliver the following scroll and fling; a
        // new touch also interrupts any settle in progress.
        cancelSettle();
        this.lastEvent = e;
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(e1, "e1");
        Intrinsics.checkNotNullParameter(e2, "e2");
        RotatorView rotator = this.view;
        // Velocity in pixels per second times 0.0002 gives radians with the sign inverted, so 5000
        // px/s subtracts 1.0 rad.
        float newAngle = rotator.getRadiansAngle() - (velocityX * 2.0E-4f);
        float marksCount = 6.2831855f / rotator.getMarksCount();
        // Example with 12 marks: the step is 2π/12 ≈ 0.5236, and 1.3 / 0.5236 ≈ 2.48 rounds to 2,
        // snapping to about 1.047.
        float snapTarget = marksCount * MathKt.roundToInt(newAngle / marksCount);
        settleTo(snapTarget);
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final void onLongPress(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        super.onLongPress(e);
        this.lastEvent = e;
        // Only this method sets longPressed, and nothing in this class clears it.
        this.longPressed = true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Intrinsics.checkNotNullParameter(e1, "e1");
        Intrinsics.checkNotNullParameter(e2, "e2");
        RotatorView rotator = this.view;
        // distanceX is the previous minus the current x, so moving the finger left turns the angle
        // up; 50 px adds 0.5 rad.
        rotator.setRadiansAngle(rotator.getRadiansAngle() + (distanceX * 0.01f));
        ScrollState dragging = ScrollState.SCROLL_STATE_DRAGGING;
        if (this.scrollState != dragging) {
            this.scrollState = dragging;
        }
        rotator.setDragging(true);
        return true;
    }
}
