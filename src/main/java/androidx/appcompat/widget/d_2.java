package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import rotator.RotatorGestureListener;
import rotator.ScrollState;

/**
 * The app's animator listeners that the shrinker merged under this name, chosen by kind. Kind 8:
 * the end of the rotator's settle (RotatorGestureListener.settleTo) puts it back to idle and ends
 * the drag, as a settle of no length does.
 */
public final class d_2 extends AnimatorListenerAdapter {
    public final Object owner;
    public final int kind;

    public d_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 8:
            default: {
                RotatorGestureListener listener = (RotatorGestureListener) this.owner;
                if (listener.scrollState != ScrollState.SCROLL_STATE_IDLE) {
                    listener.scrollState = ScrollState.SCROLL_STATE_IDLE;
                }
                listener.view.setDragging(false);
                break;
            }
        }
    }
}
