package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Replacement for net.cachapa.expandablelayout.ExpandableLayout (not served by any registry here):
 * a FrameLayout whose height follows an expansion fraction from 0 (collapsed) to 1 (expanded),
 * animated or at once. Only the members the app calls.
 */
public class ExpandableLayout extends FrameLayout {

    public static final int COLLAPSED = 0;
    public static final int COLLAPSING = 1;
    public static final int EXPANDING = 2;
    public static final int EXPANDED = 3;

    private static final long DURATION_MS = 300;

    private float expansion;
    private int state = COLLAPSED;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    /**
     * Ignores attrs, so it always starts collapsed and gone; the library reads el_expanded,
     * el_duration and android:orientation from XML.
     */
    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public int getState() {
        return state;
    }

    public boolean isExpanded() {
        return state == EXPANDING || state == EXPANDED;
    }

    public void setExpanded(boolean expand) {
        setExpanded(expand, true);
    }

    public void setExpanded(boolean expand, boolean animate) {
        if (expand == isExpanded()) {
            return;
        }
        float target = expand ? 1f : 0f;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!animate) {
            setExpansion(target);
            return;
        }
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(a -> setExpansion((Float) a.getAnimatedValue()));
        state = expand ? EXPANDING : COLLAPSING;
        animator.start();
    }

    private void setExpansion(float value) {
        expansion = value;
        if (value == 0f) {
            state = COLLAPSED;
        } else if (value == 1f) {
            state = EXPANDED;
        }
        setVisibility(state == COLLAPSED ? GONE : VISIBLE);
        requestLayout();
    }

    /**
     * Only height is scaled here; the library scales width instead when its orientation is
     * horizontal.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), Math.round(height * expansion));
    }
}
