package animators;

import android.animation.ValueAnimator;

import rotator.RotatorGestureListener;

/**
 * Update listeners of the settle animations, chosen by kind. Kind 1: the rotator's settle
 * (RotatorGestureListener.settleTo) turns the rotator to each animated angle.
 */
public final class SettleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object owner;
    public final int kind;

    public SettleUpdateListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.kind) {
            case 1:
            default:
                ((RotatorGestureListener) this.owner).view.setRadiansAngle(((Float) animator.getAnimatedValue()).floatValue());
                break;
        }
    }
}
